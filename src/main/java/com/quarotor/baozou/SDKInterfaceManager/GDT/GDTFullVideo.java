/*
 * Preloads and shows one full-screen interstitial ad through the GDT SDK, and reports the outcome
 * to a script-side Plugin.Event as a JSON string. init stores the activity and starts the first
 * load. loadFullVideo builds the ad with a listener whose callbacks set the shared static flags
 * isLoading, isLoad and isShow. showFullVideo reads those flags to show the ad, refuse the call or
 * start a load. Closing an ad drops it and starts the next load at once, so an ad is usually
 * waiting for the next show.
 */
package com.quarotor.baozou.SDKInterfaceManager.GDT;

import android.app.Activity;
import android.util.Log;

import com.quarotor.baozou.SDKInterfaceManager.AdParameter;
import com.quarotor.baozou.SDKInterfaceManager.ToastManager;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.cocos2dx.javascript.Plugin;

public class GDTFullVideo {
    private static final String TAG = GDTFullVideo.class.getSimpleName();
    /**
     * Holds the ad from the latest load. It is set to null on close and replaced by the next
     * loadFullVideo.
     */
    private static UnifiedInterstitialAD fullAd;
    /**
     * Holds the caller waiting for a result. There is at most one, and it is cleared once it has
     * been answered.
     */
    private static Plugin.Event event = null;
    private static Activity showActivity = null;
    /**
     * This flag is never assigned in this class, so it stays false and showToast only logs.
     */
    private static boolean isToast;
    /**
     * isLoad means a received ad is ready to show, and it is cleared when that ad is shown.
     * isLoading blocks a second load while one is pending. isShow runs from the show call until
     * onADClosed.
     */
    private static boolean isLoad = false;
    private static boolean isLoading = false;
    private static boolean isShow = false;
    /**
     * These record whether the current showing was clicked or exposed, and showFullVideo resets
     * them before each show.
     */
    private static boolean isClickedTX = false;
    private static boolean isShowedTX = false;

    public static void init(Activity activity) {
        showActivity = activity;
        loadFullVideo();
    }

    private static void showToast(String text, int length) {
        Log.e(TAG, text);
        if (isToast) {
            ToastManager.makeText(text, length);
        }
    }

    public static boolean getIsLoad() {
        return isLoad;
    }

    public static boolean getIsShow() {
        return isShow;
    }

    /**
     * Does nothing when an ad is already loaded or still loading, so fullAd is never replaced
     * before its load has ended in onADReceive or onNoAD.
     */
    public static void loadFullVideo() {
        if (!isLoad && !isLoading) {
            isLoading = true;
            showToast("预加载GDT全屏视频广告", ToastManager.LENGTH_SHORT);
            fullAd = new UnifiedInterstitialAD(showActivity, AdParameter.GDTFullVideoCode, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    Log.e(GDTFullVideo.TAG, "广告加载成功回调，表示广告相关的资源已经加载完毕");
                    // Loading ends either here or in onNoAD. Both clear isLoading, so a later
                    // loadFullVideo can start again.
                    GDTFullVideo.isLoad = true;
                    GDTFullVideo.isLoading = false;
                }

                @Override
                public void onVideoCached() {
                    Log.e(GDTFullVideo.TAG, "视频素材下载完成");
                }

                @Override
                public void onNoAD(AdError adError) {
                    GDTFullVideo.showToast("广点通插屏广告加载失败,error:" + adError, ToastManager.LENGTH_SHORT);
                    GDTFullVideo.isLoad = false;
                    GDTFullVideo.isLoading = false;
                }

                @Override
                public void onADOpened() {
                    Log.e(GDTFullVideo.TAG, "广告展开时回调");
                }

                @Override
                public void onADExposure() {
                    Log.e(GDTFullVideo.TAG, "广告曝光时回调");
                    if (!GDTFullVideo.isShowedTX) {
                        GDTFullVideo.isShowedTX = true;
                    }
                }

                @Override
                public void onADClicked() {
                    Log.e(GDTFullVideo.TAG, "广告点击时回调");
                    if (!GDTFullVideo.isClickedTX) {
                        GDTFullVideo.isClickedTX = true;
                    }
                }

                @Override
                public void onADLeftApplication() {
                    Log.e(GDTFullVideo.TAG, "广告点击离开应用时回调");
                }

                @Override
                public void onADClosed() {
                    Log.e(GDTFullVideo.TAG, "广告关闭时回调");
                    // isLoad was already cleared at show time, so the reload passes its guard and
                    // begins straight away.
                    GDTFullVideo.fullAd = null;
                    GDTFullVideo.loadFullVideo();
                    GDTFullVideo.isShow = false;
                    // No other callback here answers the event, so a stored event can only ever
                    // get ec -1.
                    if (GDTFullVideo.event != null) {
                        GDTFullVideo.event.cb("{\"ec\":-1,\"msg\":\"没有播放完成\"}");
                        GDTFullVideo.event = null;
                    }
                }
            });
            // The result arrives later, through the listener callbacks above.
            fullAd.loadFullScreenAD();
            return;
        }
        showToast("已经预加载过GDT全屏视频广告了", ToastManager.LENGTH_SHORT);
    }

    private static void sendReward() {
    }

    /**
     * Checked in order: an unanswered event or an ad still showing gives ec -3; a loaded ad is
     * shown; otherwise a load starts, unless one is running, and ec -2 is returned.
     */
    public static void showFullVideo(Plugin.Event newEvent) {
        if (event != null) {
            if (newEvent != null) {
                newEvent.cb("{\"ec\":-3,\"msg\":\"上一回调还没处理\"}");
            }
        } else if (isShow) {
            showToast("GDT全屏视频已经在显示中", ToastManager.LENGTH_SHORT);
            if (newEvent != null) {
                newEvent.cb("{\"ec\":-3,\"msg\":\"上一回调还没处理\"}");
            }
        } else if (isLoad) {
            // Stored so onADClosed can answer it. A null newEvent leaves event null, so later calls
            // are not blocked.
            event = newEvent;
            isClickedTX = false;
            isShowedTX = false;
            showToast("显示GDT全屏视频广告", ToastManager.LENGTH_SHORT);
            isShow = true;
            fullAd.showFullScreenAD(showActivity);
            // The shown ad is spent. Clearing isLoad lets the reload in onADClosed pass its guard.
            isLoad = false;
        } else {
            // The load starts before the caller is told ec -2, so a later call may find an ad
            // ready.
            loadFullVideo();
            showToast("未预加载全屏广告", ToastManager.LENGTH_SHORT);
            if (newEvent != null) {
                newEvent.cb("{\"ec\":-2,\"msg\":\"广告没加载到\"}");
            }
        }
    }
}
