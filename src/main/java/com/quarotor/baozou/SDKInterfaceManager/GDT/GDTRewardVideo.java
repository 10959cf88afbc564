/*
 * Preloads and shows one rewarded video ad through the GDT SDK, and reports its outcome to a
 * script-side Plugin.Event as JSON. init keeps the activity and starts the first load.
 * loadRewardVideo builds the ad with a listener that updates the shared static flags isLoading,
 * isLoad and isShow, and showRewardVideo uses those flags to show the ad, refuse the call or start
 * a load. The stored event is answered only once: with ec 0 from onReward, or with ec -1 from
 * onADClose or onError when no reward came first. Closing the ad drops it and starts the next load
 * straight away.
 */
package com.quarotor.baozou.SDKInterfaceManager.GDT;

import android.app.Activity;
import android.util.Log;

import com.quarotor.baozou.SDKInterfaceManager.AdParameter;
import com.quarotor.baozou.SDKInterfaceManager.ToastManager;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import org.cocos2dx.javascript.Plugin;

public class GDTRewardVideo {
    private static final String TAG = GDTRewardVideo.class.getSimpleName();
    /**
     * Holds the ad from the latest load. It is set to null on close and replaced by the next load.
     */
    private static RewardVideoAD rewardAd;
    /**
     * Holds the single pending caller. While it is set, every new show request is refused with ec
     * -3.
     */
    private static Plugin.Event event = null;
    /**
     * This field is public, unlike the others here. Every load and show call uses it as the ad's
     * activity.
     */
    public static Activity showActivity = null;
    /**
     * This flag is never assigned in this class, so it stays false and showToast only logs.
     */
    private static boolean isToast;
    /**
     * isLoad means an ad is ready and is cleared on show. isLoading blocks overlapping loads.
     * isShow lasts from the show call until onADClose.
     */
    private static boolean isLoad = false;
    private static boolean isLoading = false;
    private static boolean isShow = false;
    private static boolean isShowedTX = false;
    private static boolean isClickedTX = false;

    public static void init(Activity activity) {
        showActivity = activity;
        loadRewardVideo();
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

    public static void loadRewardVideo() {
        if (!isLoad && !isLoading) {
            isLoading = true;
            showToast("预加载GDT全屏视频广告", ToastManager.LENGTH_SHORT);
            rewardAd = new RewardVideoAD(showActivity, AdParameter.GDTRewardVideoCode, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    Log.e(GDTRewardVideo.TAG, "广告加载成功");
                    GDTRewardVideo.isLoad = true;
                    // Clearing isLoading here, or in onError, is what allows the next load to
                    // start.
                    GDTRewardVideo.isLoading = false;
                }

                @Override
                public void onVideoCached() {
                    Log.e(GDTRewardVideo.TAG, "视频素材缓存成功");
                }

                @Override
                public void onADShow() {
                    Log.e(GDTRewardVideo.TAG, "激励视频广告页面展示");
                    if (!GDTRewardVideo.isShowedTX) {
                        GDTRewardVideo.isShowedTX = true;
                    }
                }

                @Override
                public void onADExpose() {
                    Log.e(GDTRewardVideo.TAG, "激励视频广告曝光");
                }

                @Override
                public void onReward() {
                    Log.e(GDTRewardVideo.TAG, "激励视频广告激励发放");
                    // The event is nulled after ec 0 so that onADClose does not send a second, ec
                    // -1, answer for the same show.
                    if (GDTRewardVideo.event != null) {
                        GDTRewardVideo.event.cb("{\"ec\":0,\"msg\":\"播放成功\"}");
                        GDTRewardVideo.event = null;
                    }
                }

                @Override
                public void onADClick() {
                    Log.e(GDTRewardVideo.TAG, "激励视频广告被点击");
                    if (!GDTRewardVideo.isClickedTX) {
                        GDTRewardVideo.isClickedTX = true;
                    }
                }

                @Override
                public void onVideoComplete() {
                    Log.e(GDTRewardVideo.TAG, "广告视频素材播放完毕");
                }

                @Override
                public void onADClose() {
                    Log.e(GDTRewardVideo.TAG, "激励视频广告被关闭");
                    // isShow is cleared before the reload. The reload passes its guard because
                    // isLoad was cleared at show time.
                    GDTRewardVideo.rewardAd = null;
                    GDTRewardVideo.isShow = false;
                    GDTRewardVideo.loadRewardVideo();
                    if (GDTRewardVideo.event != null) {
                        GDTRewardVideo.event.cb("{\"ec\":-1,\"msg\":\"没有播放完成\"}");
                        GDTRewardVideo.event = null;
                    }
                }

                @Override
                public void onError(AdError adError) {
                    GDTRewardVideo.showToast("广点通激励视频广告加载失败,error:" + adError, ToastManager.LENGTH_SHORT);
                    GDTRewardVideo.isLoad = false;
                    GDTRewardVideo.isLoading = false;
                    // Answering here means a failure after showing does not leave the caller
                    // waiting, and later shows are not blocked with ec -3.
                    if (GDTRewardVideo.event != null) {
                        GDTRewardVideo.event.cb("{\"ec\":-1,\"msg\":\"没有播放完成\"}");
                        GDTRewardVideo.event = null;
                    }
                }
            });
            // The listener reports the result later, through onADLoad or onError.
            rewardAd.loadAD();
        } else {
            showToast("已经预加载过GDT全屏视频广告了", ToastManager.LENGTH_SHORT);
        }
    }

    private static void sendReward() {
    }

    public static void showRewardVideo(Plugin.Event newEvent) {
        if (event != null) {
            if (newEvent != null) {
                newEvent.cb("{\"ec\":-3,\"msg\":\"上一回调还没处理\"}");
            }
        } else if (isShow) {
            showToast("GDT激励视频已经在显示中", ToastManager.LENGTH_SHORT);
            if (newEvent != null) {
                newEvent.cb("{\"ec\":-3,\"msg\":\"上一回调还没处理\"}");
            }
        } else if (isLoad) {
            // Only this branch keeps newEvent. Every other branch answers it at once.
            event = newEvent;
            // These flags are reset so that each showing records its own exposure and click.
            isShowedTX = false;
            isClickedTX = false;
            showToast("显示GDT激励视频广告", ToastManager.LENGTH_SHORT);
            isShow = true;
            rewardAd.showAD(showActivity);
            // The shown ad is spent. Clearing isLoad lets the reload in onADClose begin.
            isLoad = false;
        } else {
            showToast("未预加载GDT激励广告，现在预加载", ToastManager.LENGTH_SHORT);
            // The caller still gets ec -2 now, and may retry once onADLoad has fired.
            loadRewardVideo();
            if (newEvent != null) {
                newEvent.cb("{\"ec\":-2,\"msg\":\"广告没加载到\"}");
            }
        }
    }
}
