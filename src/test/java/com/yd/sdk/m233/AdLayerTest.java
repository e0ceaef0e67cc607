/*
 * Robolectric tests of the ad layer under the facade: banner reshowing and close counting, a show
 * after a failed SDK init, the no-network dialog, and placement lookup by key. They count
 * MetaAdApi log lines and record banner listener calls in the events field. The banner close count
 * is static in ProxyBanner, so its test resets it by reflection; without that, later tests in the
 * same JVM would find banners stopped.
 */
package com.yd.sdk.m233;

import static com.oo.AppStart.launch;
import static com.oo.AppStart.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.InitCallback;
import com.oo.sdk.BusinessAd;
import com.oo.sdk.proxy.IBannerAd;
import com.oo.sdk.proxy.listener.IBannerProxyListener;
import com.oo.sdk.utils.PlacementIdUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    /**
     * Record of banner listener calls for one test, one space-terminated word each, compared as a
     * whole string.
     */
    private final StringBuilder events = new StringBuilder();

    /**
     * Counts matches of part, read as a regex; the limit of -1 keeps trailing empty pieces, so a
     * match at the very end still counts. Example: "xaxa" split on "a" gives x, x and an empty
     * piece, so 3 - 1 = 2.
     */
    private static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    @Test
    public void bannerReshowsEveryMinuteHidesAndStopsAfterFiveCloses() throws Exception {
        launch();
        IBannerAd banner = ProxyAd.getInstance().getBannerProxyAd();
        banner.setBannerListener(new IBannerProxyListener() {
            @Override
            public void showBanner() {
                events.append("show ");
            }

            @Override
            public void closeBanner() {
                events.append("close ");
            }
        });
        BusinessAd.getInstance().showBanner();
        // Sixty seconds of looper time runs one timed reshow, so the first show plus one reshow
        // give two log lines.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(2, count(log(), "show banner 999000002"));
        banner.hideBanner();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // a hidden banner is not shown again
        assertEquals(2, count(log(), "show banner 999000002"));
        for (int i = 0; i < 5; i++) { // the fifth close ends the banner
            banner.hideBanner();
            banner.showBanner();
        }
        // Two earlier shows plus four from the loop: the first loop hide finds the banner already
        // hidden and adds no close, and the fifth close stops the last show, so 2 + 4 = 6.
        assertEquals(6, count(log(), "show banner 999000002"));
        // Every close is followed by a show except the fifth.
        assertEquals("show show close show close show close show close show close ", events.toString());
        Field closes = ProxyBanner.class.getDeclaredField("closeBannerCnt"); // static: let later tests show banners
        closes.setAccessible(true);
        // setInt takes a null target only because the field is static.
        closes.setInt(null, 0);
    }

    @Test
    public void showBeforeInitFailsAndEndsTheReward() throws Exception {
        launch();
        // An empty app key makes MetaAdApi.init fail and clear the initialized flag on the shared
        // singleton, undoing the launch's successful init.
        MetaAdApi.get().init(RuntimeEnvironment.getApplication(), "", new InitCallback() {
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFailed(int errCode, String errMsg) {
                events.append("init failed ");
            }
        });
        // The reward show is refused with "uninitialized verification", and that failure must
        // leave isPlayReward false.
        BusinessAd.getInstance().showReward(null);
        assertEquals("init failed ", events.toString());
        assertTrue(log().contains("MetaAdApi: onAdShowFailed： uninitialized verification"));
        assertFalse(BusinessAd.isPlayReward);
    }

    @Test
    public void networkDialogShowsWithoutNetworkAndRetryRechecks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Removing the active network before launch makes the app start offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The retry button is found by name in the app package, the same lookup that
        // IdentifierGetter wraps.
        dialog.findViewById(activity.getResources().getIdentifier("bt_retry", "id", activity.getPackageName())).performClick();
        assertFalse(dialog.isShowing());
        // With the network still absent, 4 s of looper time after retry must bring up a new dialog
        // instance that is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void placementsByKeyAndAbsentKeyGivesEmptyMap() {
        Context context = RuntimeEnvironment.getApplication();
        // Placements are grouped under a key; a key with no parsable entry logs a parse error and
        // yields an empty map rather than null.
        assertEquals("M233_APP_KEY", PlacementIdUtil.getPlacements(context, "m233").get("app_key"));
        assertTrue(PlacementIdUtil.getPlacements(context, "absent").isEmpty());
        assertTrue(log().contains("AdSdk: getPlacementIdMap: parse json error -> absent"));
    }
}
