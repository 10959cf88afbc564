/*
 * Stand-in for the GDT ad SDK (not Tencent's code): no network, no real ads.
 * Once loaded and given a container, shows a plain ad view in it and counts down to its dismissal.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.StandInAd;
import com.qq.e.comm.util.AdError;

public class SplashAD extends StandInAd {
    private static final long SHOW_MS = 3000;
    private final SplashADListener listener;
    private ViewGroup container;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        super(posId);
        this.listener = listener;
    }

    public void fetchAdOnly() {
        load();
    }

    public void showAd(ViewGroup container) {
        this.container = container;
        if (loaded) {
            later(this::present, 0);
        }
    }

    @Override
    protected void loaded() {
        listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000);
        if (container != null) {
            present();
        }
    }

    @Override
    protected void failed(AdError error) {
        listener.onNoAD(error);
    }

    private void present() {
        container.addView(adView(container.getContext(), 0xFFB71C1C, listener::onADClicked),
                new ViewGroup.LayoutParams(-1, -1));
        listener.onADPresent();
        listener.onADExposure();
        tick(SHOW_MS);
    }

    private void tick(long left) {
        if (left <= 0) {
            listener.onADDismissed();
            return;
        }
        listener.onADTick(left);
        later(() -> tick(left - 1000), 1000);
    }
}
