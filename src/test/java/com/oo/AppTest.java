/*
 * Robolectric tests that launch the whole app through AppStart and check the shared Android log,
 * the WebView's registered bridges and global ad state. Each test drives one entry point: the
 * embedded web server, the JavaToJs or DemoH5GamJavascriptLocalObj bridge, native onJniCall names,
 * the process lifecycle, or the more-games screen. It then asserts on lines logged by MetaAdApi,
 * MobileAds and the app's own tags. Video callbacks are posted to the main looper, so idle() must
 * run before asserting on what they log.
 */
package com.oo;

import static com.oo.AppStart.idle;
import static com.oo.AppStart.launch;
import static com.oo.AppStart.log;
import static com.oo.AppStart.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.oo.sdk.BusinessAd;
import com.oo.sdk.utils.PlacementIdUtil;
import com.umeng.commonsdk.UMConfigure;
import com.yanzhenjie.andserver.Server;
import com.yanzhenjie.andserver.website.BasicWebsite;

import demo.activity.BrowserActivity;
import demo.activity.Html5GooglePlayActivity;
import demo.util.DemoH5GamJavascriptLocalObj;
import demo.util.ServerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Reads the whole response as UTF-8; try-with-resources closes the stream even if reading
     * throws.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void appStartServesPageAndInitsServices() throws Exception {
        Server server = ServerManager.getServerManager().getServer();
        // Polls up to 100 times, 50 ms apart (about 5 s), for the server to run; if it never does,
        // the fetch below fails instead of this loop.
        for (int i = 0; i < 100 && !server.isRunning(); i++) {
            Thread.sleep(50);
        }
        String page = fetch("http://127.0.0.1:8080/");
        assertTrue(page.contains("<html>"));
        // The root path and index.html must serve the same page text.
        assertEquals(page, fetch("http://127.0.0.1:8080/index.html"));
        assertEquals("UMENG_APP_KEY", com.umeng.commonsdk.utils.UMUtils.getAppkey(RuntimeEnvironment.getApplication()));
        assertEquals("233", com.umeng.commonsdk.utils.UMUtils.getChannel(RuntimeEnvironment.getApplication()));
        assertFalse(log().contains("UMConfigure"));
        assertTrue(log().contains("MobileAds: initialize"));
        // Worked cases of the path helpers: trimSlash strips slashes at both ends (//a/b// gives
        // a/b), and getHttpPath adds one leading slash only when it is absent.
        assertEquals("a/b", BasicWebsite.trimSlash("//a/b//"));
        assertEquals("/a", BasicWebsite.getHttpPath("a"));
        assertEquals("/a", BasicWebsite.getHttpPath("/a"));
    }

    @Test
    public void gameScreenLoadsPageBridgesAndLoadingCover() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof YdActivity);
        WebView webView = webView(activity);
        assertEquals(BrowserActivity.GAME_URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getJavascriptInterface("JavaToJs") instanceof JavaToJs);
        assertNotNull(shadowOf(webView).getJavascriptInterface("DemoH5GamJavascriptLocalObj"));
        assertTrue(log().contains("AdSdk: MyMetaAd onInitSuccess"));

        // Child index 1 is taken as the loading cover, with the WebView at index 0, so inserting
        // another view before it breaks this check.
        View cover = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        assertEquals(View.VISIBLE, cover.getVisibility());
        // idleFor advances the paused main looper's clock and runs posts that fall due within 3000
        // ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.GONE, cover.getVisibility());
    }

    @Test
    public void pageMessagesReachTheAds() throws Exception {
        JavaToJs bridge = (JavaToJs) shadowOf(webView(launch())).getJavascriptInterface("JavaToJs");
        // The returned map is live: the puts below change the config that later bridge calls read,
        // with no relaunch.
        Map<String, String> other = PlacementIdUtil.getOtherPlacements(RuntimeEnvironment.getApplication());
        // Drops the launch's lines, so contains() only sees what these messages log.
        ShadowLog.clear();
        // A message is a command name with its argument after &; MYLog logs the argument in
        // brackets under the ydgame tag.
        bridge.onMessage("MYLog&hello");
        assertTrue(log().contains("ydgame: JS Log: [hello]"));

        bridge.onMessage("ShowInterstitialAd");
        assertTrue(log().contains("show interstitial 999000003"));

        // a full video in its cool-down (it starts at init) is refused
        bridge.onMessage("ShowFullAd");
        assertFalse(log().contains("show video"));

        other.put("video_cool_time", "-1"); // no cool-down
        // The rewarded show sets isPlayReward at once, while MetaAdApi queues onAdReward and
        // onAdClose on the main looper.
        bridge.onMessage("ShowRewardedAd");
        assertTrue(BusinessAd.isPlayReward);
        // While the reward is still playing, ShowFullAd is refused even with no cool-down; the
        // check names the full-video slot because the reward already logged its own video line.
        bridge.onMessage("ShowFullAd");
        assertFalse(log().contains("show video 999000001"));
        // Running the queued reward and close ends the reward and resets isPlayReward.
        idle();
        assertFalse(BusinessAd.isPlayReward);
        assertTrue(log().contains("MetaAdApi: onAdReward"));

        // the slot follows the config switch; on close an interstitial, then a new cool-down
        other.put("switch_full_reward_ad", "false");
        ShadowLog.clear();
        bridge.onMessage("ShowFullAd");
        idle();
        String shown = log();
        assertTrue(shown.contains("show video 999000001"));
        // The interstitial line must come after the video line, since it is shown from the video's
        // close.
        assertTrue(shown.indexOf("show interstitial 999000003") > shown.indexOf("show video 999000001"));
        // A 60000 ms cool-down, started by that close, refuses the next ShowFullAd.
        other.put("video_cool_time", "60000");
        ShadowLog.clear();
        bridge.onMessage("ShowFullAd");
        assertFalse(log().contains("show video"));

        other.put("video_cool_time", "-1");
        other.put("switch_full_reward_ad", "true");
        // With the switch true, ShowFullAd logs the same slot that ShowRewardedAd uses.
        bridge.onMessage("ShowFullAd");
        assertTrue(log().contains("show video 999000000"));
        idle();
    }

    @Test
    public void nativeCallsReachTheAds() throws Exception {
        YdActivity activity = (YdActivity) launch();
        // Cool-down off and switch false, so every video call below shows and ShowFullScreen logs
        // its own slot.
        PlacementIdUtil.getOtherPlacements(activity).put("video_cool_time", "-1");
        PlacementIdUtil.getOtherPlacements(activity).put("switch_full_reward_ad", "false");
        // Pairs of native call name and the MetaAdApi show line it must produce; ShowRewarVideoAd
        // and ShowMistakeRewardAd both map to the rewarded slot.
        String[][] calls = {{"ShowBanner", "banner 999000002"}, {"ShowRewarVideoAd", "video 999000000"},
                {"ShowInsert", "interstitial 999000003"}, {"ShowFullScreen", "video 999000001"},
                {"ShowMistakeRewardAd", "video 999000000"}};
        for (String[] call : calls) {
            // Clearing per call stops one call's lines from satisfying the next check; the call
            // name serves as the assertion message.
            ShadowLog.clear();
            activity.onJniCall(call[0]);
            // Runs the queued reward and close for the video calls before the log is read.
            idle();
            assertTrue(call[0], log().contains("ydgame: callJava: " + call[0]));
            assertTrue(call[0], log().contains("MetaAdApi: show " + call[1]));
        }
    }

    @Test
    public void demoBridgeReachesAdsAndToast() throws Exception {
        DemoH5GamJavascriptLocalObj bridge = (DemoH5GamJavascriptLocalObj)
                shadowOf(webView(launch())).getJavascriptInterface("DemoH5GamJavascriptLocalObj");
        // Each bridge method is checked against MetaAdApi's show line, and showToast must raise a
        // real Toast.
        bridge.showRewardAd();
        assertTrue(log().contains("MetaAdApi: show video 999000000"));
        bridge.showOInsterAd();
        assertTrue(log().contains("MetaAdApi: show interstitial 999000003"));
        bridge.showToast("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        idle();
    }

    @Test
    public void appOpenAdShownWhenProcessComesToForeground() throws Exception {
        launch();
        // The cast lets the test push process lifecycle events directly, with no activity
        // transitions.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        for (int i = 0; i < 2; i++) { // the first start loads an ad if none is loaded yet
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
        // The app-open ad loads and shows synchronously here, so the loaded, show and dismissed
        // lines are all present right after the loop.
        assertTrue(log().contains("AppOpenManager: app open ad loaded: <ADMOB_APP_OPEN_UNIT_ID_1>"));
        assertTrue(log().contains("MobileAds: show app open ad <ADMOB_APP_OPEN_UNIT_ID_1> over YdActivity"));
        assertTrue(log().contains("AppOpenManager: app open ad dismissed"));
    }

    @Test
    public void moreGamesLoadsThePlayPage() {
        Activity activity = Robolectric.buildActivity(Html5GooglePlayActivity.class).setup().get();
        // Finds the WebView through the compiled R id of the app package.
        WebView webView = activity.findViewById(mivafen.race.sun.R.id.web_layout);
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://play.google.com/store/apps/dev"));
    }
}
