package org.cocos2dx.javascript;

import com.quarotor.baozou.SDKInterfaceManager.GDT.GDTFullVideo;
import com.quarotor.baozou.SDKInterfaceManager.GDT.GDTRewardVideo;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The JS bridge. The game's JS calls the static methods through jsb.reflection.callStaticMethod
 * with the name of a JS function, and an Event hands the JSON result back to that function.
 */
public class Plugin {
    public static Plugin inst;
    public Cocos2dxActivity act;

    public Plugin(Cocos2dxActivity act) {
        this.act = act;
        inst = this;
    }

    public static class Event {
        private final String callback;

        public Event(String callback) {
            this.callback = callback;
        }

        public void cb(final String result) {
            inst.act.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(callback + "(" + result + ")"));
        }
    }

    /**
     * A null or empty callback gives a null event: the GDT classes then answer nothing.
     */
    private static Event event(String callback) {
        return callback == null || callback.isEmpty() ? null : new Event(callback);
    }

    public static void showRewardVideo(final String callback) {
        inst.act.runOnUiThread(() -> GDTRewardVideo.showRewardVideo(event(callback)));
    }

    public static void showFullVideo(final String callback) {
        inst.act.runOnUiThread(() -> GDTFullVideo.showFullVideo(event(callback)));
    }
}
