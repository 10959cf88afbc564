/*
 * Stand-in for the Cocos engine's JS bridge (not the engine's code): there is no JS VM, so the script
 * is logged under this class's tag, showing what the game's JS receives.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = Cocos2dxJavascriptJavaBridge.class.getSimpleName();

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
