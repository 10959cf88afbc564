/*
 * Shows a GDT splash ad inside a full-screen RelativeLayout laid over the activity's content. init
 * stores the activity. showSplash builds and attaches the container, then calls loadSplash, which
 * creates the SplashAD, fetches it and shows it into layoutContainer. The container is removed
 * from its parent when the ad is dismissed or clicked, which uncovers the content beneath. Unlike
 * the video classes, this class keeps no load state, so each showSplash adds a new container and a
 * new ad.
 */
package com.quarotor.baozou.SDKInterfaceManager.GDT;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.quarotor.baozou.SDKInterfaceManager.AdParameter;
import com.quarotor.baozou.SDKInterfaceManager.ToastManager;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GDTSplash {
    private static final String TAG = GDTSplash.class.getSimpleName();
    /**
     * The listener shares this container and removes it. Each showSplash call replaces it.
     */
    public static RelativeLayout layoutContainer = null;
    private static SplashAD splashAd;
    private static Activity showActivity;

    public static void init(Activity activity) {
        showActivity = activity;
    }

    public static void loadSplash() {
        Log.e(TAG, "加载开屏广告被调用");
        splashAd = new SplashAD(showActivity, AdParameter.GDTSplashVideoCode, new SplashADListener() {
            @Override
            public void onADDismissed() {
                Log.e(GDTSplash.TAG, "广告关闭时调用，可能是用户关闭或者展示时间到");
                ToastManager.makeText("广告关闭时调用，可能是用户关闭或者展示时间到", ToastManager.LENGTH_SHORT);
                // Both checks are needed, because the container may be unset or may already have
                // been removed after a click.
                if (GDTSplash.layoutContainer != null && GDTSplash.layoutContainer.getParent() != null) {
                    ((ViewGroup) GDTSplash.layoutContainer.getParent()).removeView(GDTSplash.layoutContainer);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e(GDTSplash.TAG, "广告加载失败,error:" + adError);
                ToastManager.makeText("广点通开屏广告加载失败,error:" + adError, ToastManager.LENGTH_SHORT);
            }

            @Override
            public void onADPresent() {
                Log.e(GDTSplash.TAG, "广告成功展示时调用");
                ToastManager.makeText("广告成功展示时调用", ToastManager.LENGTH_SHORT);
            }

            @Override
            public void onADClicked() {
                Log.e(GDTSplash.TAG, "广告被点击时调用");
                if (GDTSplash.layoutContainer != null) {
                    ((ViewGroup) GDTSplash.layoutContainer.getParent()).removeView(GDTSplash.layoutContainer);
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                Log.e(GDTSplash.TAG, "倒计时回调，返回广告还将被展示的剩余时间，单位是 ms:" + millisUntilFinished);
            }

            @Override
            public void onADExposure() {
                Log.e(GDTSplash.TAG, "广告曝光时调用");
                ToastManager.makeText("广告曝光时调用", ToastManager.LENGTH_SHORT);
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                Log.e(GDTSplash.TAG, "广告加载成功的回调," + expireTimestamp);
            }
        }, 0);
        // Fetching and showing run back to back into layoutContainer, so it must already be
        // attached, which showSplash does before calling here.
        splashAd.fetchAdOnly();
        splashAd.showAd(layoutContainer);
    }

    public static void showSplash() {
        Log.e(TAG, "显示开屏");
        ToastManager.makeText("显示GDT开屏广告", ToastManager.LENGTH_LONG);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutContainer = new RelativeLayout(showActivity);
        layoutContainer.setLayoutParams(layoutParams);
        layoutContainer.setVisibility(View.VISIBLE);
        // addContentView puts the container above the existing content instead of replacing it.
        showActivity.addContentView(layoutContainer, layoutParams);
        // The size is read right after adding, before any layout pass, so it usually reports 0,0.
        ToastManager.makeText(layoutContainer.getWidth() + "," + layoutContainer.getHeight(), ToastManager.LENGTH_SHORT);
        Log.e(TAG, "开屏广告容器尺寸：" + layoutContainer.getWidth() + "," + layoutContainer.getHeight());
        loadSplash();
    }
}
