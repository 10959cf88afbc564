/*
 * Stand-in for the GDT ad SDK (not Tencent's code): no network, no real ads.
 * The full-screen video is a plain Dialog that the player closes (back key).
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.StandInAd;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD extends StandInAd {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        super(posId);
        this.listener = listener;
    }

    public void loadFullScreenAD() {
        load();
    }

    public void showFullScreenAD(Activity activity) {
        if (!canShow()) {
            return;
        }
        showDialog(activity, () -> {
            listener.onADClicked();
            listener.onADLeftApplication();
        }, listener::onADClosed);
        later(() -> {
            listener.onADOpened();
            listener.onADExposure();
        }, 0);
    }

    @Override
    protected void loaded() {
        listener.onADReceive();
        listener.onVideoCached();
    }

    @Override
    protected void failed(AdError error) {
        listener.onNoAD(error);
    }
}
