package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quarotor.baozou.SDKInterfaceManager.GDT.GDTSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the app in its host here, Robolectric (mvn test -Dtest=AppLauncher), and plays the host's part:
 * calls the JS bridge as the game's JS would and closes each ad as a player would. The log goes to stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        while (GDTSplash.layoutContainer.getParent() != null) {
            idle(1);
        }
        Plugin.showRewardVideo("onRewardVideo");
        idle(10);
        ShadowDialog.getLatestDialog().onBackPressed();
        idle(1);
        Plugin.showFullVideo("onFullVideo");
        idle(1);
        ShadowDialog.getLatestDialog().onBackPressed();
        idle(1);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
