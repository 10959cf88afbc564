/*
 * Stand-in for the GDT ad SDK (not Tencent's code): no network, no real ads.
 * What the stand-in ads share: callbacks posted to the main thread, the load and show rules and the ad's view.
 */
package com.qq.e.comm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

public abstract class StandInAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    protected boolean loaded = false;

    protected StandInAd(String posId) {
        this.posId = posId;
    }

    protected void later(Runnable callback, long delayMs) {
        main.postDelayed(callback, delayMs);
    }

    /**
     * A load succeeds only once the SDK has an app id and the ad has a position id.
     */
    protected void load() {
        later(() -> {
            if (GDTADManager.getInstance().hasAppId() && posId != null && !posId.isEmpty()) {
                loaded = true;
                loaded();
            } else {
                failed(new AdError(4001, "缺少AppId或广告位ID"));
            }
        }, 0);
    }

    /**
     * An ad shows only once it has loaded; otherwise the SDK reports an error and shows nothing.
     */
    protected boolean canShow() {
        if (!loaded) {
            later(() -> failed(new AdError(4014, "广告未加载，不能展示")), 0);
        }
        return loaded;
    }

    protected abstract void loaded();

    protected abstract void failed(AdError error);

    /**
     * A plain solid view with the word 广告; a tap on it runs onTap.
     */
    protected static TextView adView(Context context, int color, Runnable onTap) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextSize(48);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> onTap.run());
        return view;
    }

    /**
     * Shows the ad in a full-screen Dialog; its dismissal (back key) runs onClose.
     */
    protected Dialog showDialog(Activity activity, Runnable onTap, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(adView(activity, 0xFF0D47A1, onTap));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}
