package com.quarotor.baozou.SDKInterfaceManager;

import android.os.Looper;
import android.widget.Toast;

import org.cocos2dx.javascript.Plugin;

/**
 * Debug toasts show only while isShow is true; otherwise every call does nothing.
 */
public class ToastManager {
    /**
     * These values are passed straight to Toast.makeText as its duration.
     */
    public static final int LENGTH_LONG = 1;
    public static final int LENGTH_SHORT = 0;
    private static boolean isShow = false;

    public static void setIsShow(boolean isShow2) {
        isShow = isShow2;
    }

    public static boolean getIsShow() {
        return isShow;
    }

    public static void makeText(final String text, final int length) {
        if (isShow) {
            // Toasts need a Looper on the worker thread that shows them
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    Looper.prepare();
                    Toast.makeText(Plugin.inst.act, text, length).show();
                    Looper.loop();
                }
            }.start();
        }
    }

    /**
     * Adds a null or not-null suffix to text and toasts it, only while isShow is true.
     */
    public static void judgeObjectNull(Object obj, String text, final int length) {
        if (isShow) {
            if (obj == null) {
                text += "为null";
            } else if (obj != null) {
                text += "不为null";
            }
            final String finalText = text;
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    Looper.prepare();
                    Toast.makeText(Plugin.inst.act, finalText, length).show();
                    Looper.loop();
                }
            }.start();
        }
    }
}
