/*
 * Stand-in for the GDT ad SDK (not Tencent's code): no network, no real ads.
 * Keeps the app id that the stand-in ads need before they load.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public void initWith(Context context, String appId) {
        this.appId = appId;
    }

    public boolean hasAppId() {
        return appId != null && !appId.isEmpty();
    }
}
