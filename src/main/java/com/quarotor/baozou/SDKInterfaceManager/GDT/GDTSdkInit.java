/*
 * Registers the app ID from AdParameter with the GDT SDK's shared manager, for the given context.
 */
package com.quarotor.baozou.SDKInterfaceManager.GDT;

import android.content.Context;

import com.quarotor.baozou.SDKInterfaceManager.AdParameter;
import com.qq.e.comm.managers.GDTADManager;

public class GDTSdkInit {
    public static void initSdk(Context context) {
        GDTADManager.getInstance().initWith(context, AdParameter.GDTAppId);
    }
}
