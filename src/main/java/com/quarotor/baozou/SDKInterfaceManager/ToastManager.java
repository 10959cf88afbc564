/*
 * Shows toasts on the activity held by Plugin.inst, but only while the static isShow switch is on.
 */
package com.quarotor.baozou.SDKInterfaceManager;

import android.widget.Toast;

import org.cocos2dx.javascript.Plugin;

public class ToastManager {
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    /**
     * The switch is off by default, so makeText and judgeObjectNull do nothing until
     * setIsShow(true) is called.
     */
    private static boolean isShow = false;

    public static void setIsShow(boolean show) {
        isShow = show;
    }

    public static boolean getIsShow() {
        return isShow;
    }

    public static void makeText(final String text, final int length) {
        if (isShow) {
            // Shown from the UI thread, whose Looper toasts need, so no thread is left looping
            Plugin.inst.act.runOnUiThread(() -> Toast.makeText(Plugin.inst.act, text, length).show());
        }
    }

    /**
     * Adds a null or not-null suffix to text and toasts it, using the same switch and UI-thread
     * path as makeText.
     */
    public static void judgeObjectNull(Object obj, String text, final int length) {
        if (isShow) {
            if (obj == null) {
                text += "为null";
            } else if (obj != null) {
                text += "不为null";
            }
            // A final copy is needed because text is reassigned, and a lambda may capture only
            // effectively final locals.
            final String finalText = text;
            Plugin.inst.act.runOnUiThread(() -> Toast.makeText(Plugin.inst.act, finalText, length).show());
        }
    }
}
