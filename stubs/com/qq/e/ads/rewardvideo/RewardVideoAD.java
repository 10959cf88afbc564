/*
 * Stand-in for the GDT ad SDK (not Tencent's code): no network, no real ads.
 * The video is a plain Dialog that "plays" for PLAY_MS, then rewards; the player closes it (back key).
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;

import com.qq.e.comm.StandInAd;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD extends StandInAd {
    private static final long PLAY_MS = 5000;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        super(posId);
        this.listener = listener;
    }

    public void loadAD() {
        load();
    }

    public void showAD(Activity activity) {
        if (!canShow()) {
            return;
        }
        Dialog dialog = showDialog(activity, listener::onADClick, listener::onADClose);
        later(() -> {
            listener.onADShow();
            listener.onADExpose();
        }, 0);
        later(() -> {
            if (dialog.isShowing()) {
                listener.onVideoComplete();
                listener.onReward();
            }
        }, PLAY_MS);
    }

    @Override
    protected void loaded() {
        listener.onADLoad();
        listener.onVideoCached();
    }

    @Override
    protected void failed(AdError error) {
        listener.onError(error);
    }
}
