/*
 * Robolectric tests that launch AppActivity, call Plugin's static methods as the game's JS would
 * and close ads by pressing back on the latest dialog. Each check reads what reached the JS from
 * the log lines that evalString writes under the bridge's tag. SDK callbacks are posted to the
 * main looper, so idle advances virtual time to run them in order. Static ad state is reset before
 * every test, because it would otherwise leak from one test into the next.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quarotor.baozou.SDKInterfaceManager.AdParameter;
import com.quarotor.baozou.SDKInterfaceManager.GDT.GDTFullVideo;
import com.quarotor.baozou.SDKInterfaceManager.GDT.GDTRewardVideo;
import com.quarotor.baozou.SDKInterfaceManager.GDT.GDTSplash;
import com.quarotor.baozou.SDKInterfaceManager.ToastManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Only REWARD carries its function name; the other three are appended to the callback name a
     * test passed, so "second" + PENDING matches the script second({...}).
     */
    private static final String REWARD = "onReward({\"ec\":0,\"msg\":\"播放成功\"})";
    private static final String NOT_DONE = "({\"ec\":-1,\"msg\":\"没有播放完成\"})";
    private static final String NOT_LOADED = "({\"ec\":-2,\"msg\":\"广告没加载到\"})";
    private static final String PENDING = "({\"ec\":-3,\"msg\":\"上一回调还没处理\"})";

    /**
     * Robolectric keeps static fields from one test to the next: each test starts as a new process.
     */
    @Before
    public void newProcess() throws Exception {
        for (Class<?> ad : Arrays.asList(GDTRewardVideo.class, GDTFullVideo.class)) {
            for (String field : Arrays.asList("event", "isLoad", "isLoading", "isShow")) {
                Field f = ad.getDeclaredField(field);
                f.setAccessible(true);
                // Boolean fields go back to false and the others to null; the null receiver works
                // only because these fields are static.
                f.set(null, f.getType() == boolean.class ? false : null);
            }
        }
        ToastManager.setIsShow(false);
    }

    private static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The player closes the shown ad with the back key. */
    private static void back() {
        // Dismissing the dialog fires its dismiss listener, which runs the ad's close callback;
        // idle(1) then lets the callbacks posted on close run.
        ShadowDialog.getLatestDialog().onBackPressed();
        idle(1);
    }

    /** What the game's JS has received through the bridge. */
    private static List<String> js() {
        // The tag equals the bridge's simple class name, which evalString uses as its log tag.
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startSetsUpPluginPreloadsVideosAndShowsSplashOverTheGame() {
        AppActivity act = start();
        assertSame(act, Plugin.inst.act);
        assertEquals("com.quarotor.baozou", act.getPackageName());
        assertTrue(GDTRewardVideo.getIsLoad());
        assertTrue(GDTFullVideo.getIsLoad());
        assertSame(act.findViewById(android.R.id.content), GDTSplash.layoutContainer.getParent());
        assertEquals(1, GDTSplash.layoutContainer.getChildCount());
        // The splash counts down from 3000 ms in 1000 ms steps and is dismissed at the 3000 ms
        // mark, so five seconds of idling is enough for the container to be detached.
        idle(5);
        assertNull(GDTSplash.layoutContainer.getParent());
    }

    @Test
    public void tapOnSplashAdRemovesIt() {
        start();
        GDTSplash.layoutContainer.getChildAt(0).performClick();
        assertNull(GDTSplash.layoutContainer.getParent());
        idle(5);
    }

    @Test
    public void rewardVideoAnswersOnceOnRewardAndReloadsAfterClose() {
        start();
        Plugin.showRewardVideo("onReward");
        assertTrue(GDTRewardVideo.getIsShow());
        // Six seconds passes the 5000 ms play time while the dialog is still showing, so the
        // reward fires; the back press that follows must add no second answer.
        idle(6);
        assertEquals(Arrays.asList(REWARD), js());
        back();
        assertEquals(Arrays.asList(REWARD), js());
        assertFalse(GDTRewardVideo.getIsShow());
        assertTrue(GDTRewardVideo.getIsLoad());
    }

    @Test
    public void rewardVideoClosedBeforeRewardAndSecondCallWhilePending() {
        start();
        Plugin.showRewardVideo("first");
        // The second call comes while the first ad is still showing and is expected to get PENDING
        // at once. The back press closes the dialog before 5000 ms, so the delayed reward check
        // finds it not showing and the first call gets NOT_DONE instead.
        Plugin.showRewardVideo("second");
        back();
        idle(6);
        assertEquals(Arrays.asList("second" + PENDING, "first" + NOT_DONE), js());
    }

    @Test
    public void videosShownBeforeTheirLoadAnswerNotLoadedThenShowThePreloadedAd() {
        // create() alone leaves the preload tasks posted with zero delay still queued, so both
        // shows find nothing loaded.
        Robolectric.buildActivity(AppActivity.class).create();
        Plugin.showRewardVideo("reward");
        Plugin.showFullVideo("full");
        // The preloads that create started finish: the rewarded video's, then the full video's.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        Plugin.showRewardVideo("onReward");
        idle(6);
        assertEquals(Arrays.asList("reward" + NOT_LOADED, "full" + NOT_LOADED, REWARD), js());
        back();
        // The full video gives no reward, so closing it is expected to answer NOT_DONE even after
        // a successful load.
        Plugin.showFullVideo("onFull");
        back();
        assertEquals(Arrays.asList("reward" + NOT_LOADED, "full" + NOT_LOADED, REWARD, "onFull" + NOT_DONE), js());
        assertTrue(GDTRewardVideo.getIsLoad());
        assertTrue(GDTFullVideo.getIsLoad());
    }

    @Test
    public void fullVideoAnswersNotDoneOnCloseAndReloads() {
        start();
        Plugin.showFullVideo("onFull");
        Plugin.showFullVideo("second");
        back();
        assertEquals(Arrays.asList("second" + PENDING, "onFull" + NOT_DONE), js());
        assertFalse(GDTFullVideo.getIsShow());
        assertTrue(GDTFullVideo.getIsLoad());
    }

    @Test
    public void fullVideoWithoutCallbackAnswersNothingAndBlocksNoLaterCall() {
        start();
        // An empty callback gives a null event, so nothing is answered, and the test expects it to
        // leave nothing pending for the next call.
        Plugin.showFullVideo("");
        assertTrue(GDTFullVideo.getIsShow());
        back();
        assertEquals(Arrays.asList(), js());
        Plugin.showFullVideo("onFull");
        back();
        assertEquals(Arrays.asList("onFull" + NOT_DONE), js());
    }

    @Test
    public void withoutAppIdNoAdLoads() {
        String appId = AdParameter.GDTAppId;
        // With an empty app id, every load fails with error 4001, so the splash container stays
        // empty and a show answers NOT_LOADED.
        AdParameter.GDTAppId = "";
        try {
            start();
        } finally {
            AdParameter.GDTAppId = appId;
        }
        assertFalse(GDTRewardVideo.getIsLoad());
        assertFalse(GDTFullVideo.getIsLoad());
        assertEquals(0, GDTSplash.layoutContainer.getChildCount());
        Plugin.showRewardVideo("onReward");
        idle(1);
        assertEquals(Arrays.asList("onReward" + NOT_LOADED), js());
    }

    @Test
    public void debugToastsShowOnlyWhileOn() {
        start();
        // Toasts start switched off by the reset in @Before, so this one must not appear.
        ToastManager.makeText("关", 0);
        assertEquals(0, ShadowToast.shownToastCount());
        ToastManager.setIsShow(true);
        ToastManager.makeText("开", 0);
        ToastManager.judgeObjectNull(null, "对象", 0);
        assertTrue(ShadowToast.showedToast("开"));
        assertTrue(ShadowToast.showedToast("对象为null"));
    }
}
