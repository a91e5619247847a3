/*
 * Tests, under Robolectric, the application's start-up and its two config fetches: the splash
 * screen's config request and the application's loadStartAds settings request. Each test serves a
 * body for "config" or "settings", opens the splash or calls the loader, and waits for the answer.
 * It then checks the static xnsvideo_data lists, the six AdConfig globals and which activity
 * starts next. Answers are built from the shipped entries, with their global ids rewritten to a
 * prefix so a check can tell which entry each came from.
 */
package com.talvaza.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class ApplicationAndConfigTest extends ScreenTestBase {
    /**
     * The order matches the globals read in assertIds, so key i is the source of global i; for
     * example ID_KEYS[4], startappid, fills AdConfig.STARTAPPAD.
     */
    static final String[] ID_KEYS =
            {"admob_interid", "admob_bannerid", "admob_nativeid", "moreapps", "startappid", "privacypolicy"};

    /** Counts the application's callbacks. */
    static class Calls implements Snaptube_MyApplication.AdLoadListener {
        int loaded;
        int failed;

        @Override
        public void onAdsLoaded() {
            loaded++;
        }

        @Override
        public void onAdsFailed() {
            failed++;
        }
    }

    static Snaptube_MyApplication app() {
        return (Snaptube_MyApplication) RuntimeEnvironment.getApplication();
    }

    static int logs(String... tags) {
        // Sums the captured log lines of each tag; the tests use a rise in this count as the sign
        // that the splash has handled an answer.
        int n = 0;
        for (String tag : tags) {
            n += ShadowLog.getLogsForTag(tag).size();
        }
        return n;
    }

    /** Asks the application for its settings and waits until it has reported on the answer. */
    static Calls load() throws Exception {
        final Calls calls = new Calls();
        app().loadStartAds(calls);
        waitUntil("the settings answer", () -> calls.loaded + calls.failed > 0);
        return calls;
    }

    /** Opens the splash and waits until it has handled the config answer (success or JSON error). */
    static VDODWN_Splash_Screen splashAnswered() throws Exception {
        // Counted before the splash opens, so log lines from splashes opened earlier in the same
        // test cannot end the wait.
        final int before = logs("Responsestart : ", "JsonHttpRH");
        VDODWN_Splash_Screen splash = splash(true);
        waitUntil("the config answer", () -> logs("Responsestart : ", "JsonHttpRH") > before);
        return splash;
    }

    /** A shipped entry whose six global ids are prefix + key. */
    static JSONObject withIds(int shipped, String prefix) throws Exception {
        JSONObject entry = shippedEntry(shipped);
        for (String key : ID_KEYS) {
            entry.put(key, prefix + key);
        }
        return entry;
    }

    static String body(int success, JSONObject... entries) throws Exception {
        // A success value of 0 makes an answer unsuccessful; entries go under "data" in the order
        // given.
        return new JSONObject().put("success", success).put("data", new JSONArray(Arrays.asList(entries)))
                .toString();
    }

    /** First entry "first-" ids, second "second-" ids, third without splashmode. */
    static String missingKeyBody() throws Exception {
        JSONObject broken = shippedEntry(0);
        // A missing key in the third entry ends parsing there, which the tests observe as two
        // entries kept.
        broken.remove("splashmode");
        return body(1, withIds(0, "first-"), withIds(1, "second-"), broken);
    }

    static void assertIds(String prefix) {
        String[] ids = {AdConfig.ADMOB_INTER_AD, AdConfig.ADMOB_BANNER_AD, AdConfig.ADMOB_NATIVE_AD,
            AdConfig.MOREAPPS, AdConfig.STARTAPPAD, AdConfig.PRIVACY_POLICY};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(prefix + ID_KEYS[i], ids[i]);
        }
        assertTrue(AdConfig.ADMOB_FETCH_IDS);
    }

    @Test
    public void appStartCreatesTheDownloadChannelAndInstallsMultiDex() {
        // Start-up must register this channel id with high importance. MultiDex counts as
        // installed once its log shows "Installing application".
        NotificationChannel channel = app().getSystemService(NotificationManager.class)
                .getNotificationChannel("downloadServiceID");
        assertNotNull(channel);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        boolean installed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MultiDex")) {
            installed |= item.msg.equals("Installing application");
        }
        assertTrue(installed);
    }

    @Test
    public void configThatIsNotJsonAppendsTheDefaultEntryAndOpensTheStartScreenOnce() throws Exception {
        serve("config", "not json");
        // Taken before the splash opens, so running until 7500 ms after this time covers the
        // splash's 7 s timer with half a second to spare.
        long opened = System.currentTimeMillis();
        VDODWN_Splash_Screen failed = splash(true);
        loaded(next(VDODWN_Start_Activity.class));
        assertTrue(failed.isFinishing());
        List<AdConfig2> data = VDODWN_Splash_Screen.xnsvideo_data;
        assertEquals(1, data.size());
        assertTrue(data.get(0).check_localad);
        assertEquals("", data.get(0).splashmode);
        assertEquals("", data.get(0).startonenativemode);
        assertEquals("", data.get(0).tatostartmode);
        // The splash's 7 s timer must not open the start screen a second time.
        runFor(7500 - (System.currentTimeMillis() - opened));
        for (Intent intent; (intent = shadowOf(app()).getNextStartedActivity()) != null; ) {
            assertNotEquals(VDODWN_Start_Activity.class.getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void splashMovesOnOnlyByItsTimerWhenTheConfigGivesNoWayOn() throws Exception {
        // t0 comes before all four splashes open. So up to 5 s after t0 none of their timers may
        // have fired, and the start screen seen afterwards must come 7 s or more after t0.
        long t0 = System.currentTimeMillis();
        serveBoth("splashmode", "none");
        VDODWN_Splash_Screen none = splashAnswered();
        List<AdConfig2> data = VDODWN_Splash_Screen.xnsvideo_data;
        // A successful answer whose splashmode is "none" still yields its one entry.
        assertEquals(1, data.size());

        serve("config", missingKeyBody());
        VDODWN_Splash_Screen missingKey = splashAnswered();
        // data is the same static list throughout. It reads 2 here rather than 3, so the earlier
        // entry does not survive the new successful answer. The unsuccessful and broken answers
        // below leave the list as it is.
        assertEquals(2, data.size());
        assertEquals("second-admob_interid", data.get(1).admob_interid);
        assertIds("first-");

        serve("config", body(0, shippedEntry(0)));
        VDODWN_Splash_Screen unsuccessful = splashAnswered();
        serve("config", "{broken}");
        VDODWN_Splash_Screen broken = splashAnswered();
        assertEquals(2, data.size());

        VDODWN_Splash_Screen[] splashes = {none, missingKey, unsuccessful, broken};
        runFor(5000 - (System.currentTimeMillis() - t0));
        assertNull(shadowOf(app()).peekNextStartedActivity());
        // No splash may have finished on the config answer alone.
        for (VDODWN_Splash_Screen splash : splashes) {
            assertFalse(splash.isFinishing());
        }
        VDODWN_Start_Activity start = next(VDODWN_Start_Activity.class);
        assertTrue(System.currentTimeMillis() - t0 >= 7000);
        // Each of the four timers has to finish its own splash, not only the one that opened the
        // start screen.
        waitUntil("every splash's timer", () -> {
            for (VDODWN_Splash_Screen splash : splashes) {
                if (!splash.isFinishing()) {
                    return false;
                }
            }
            return true;
        });
        loaded(start);
    }

    @Test
    public void loadStartAdsFillsTheShippedSettingsInOrderAndReportsOnce() throws Exception {
        Calls calls = load();
        assertEquals(1, calls.loaded);
        assertEquals(0, calls.failed);
        List<AdConfig2> data = Snaptube_MyApplication.xnsvideo_data;
        assertEquals(2, data.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(shippedEntry(i).getString("splashmode"), data.get(i).splashmode);
            assertEquals(shippedEntry(i).getString("check_oddgamemode"), data.get(i).check_oddgamemode);
        }

        // A failed settings fetch reports onAdsFailed once and keeps the two entries from the
        // earlier successful fetch.
        serve("settings", "not json");
        calls = load();
        assertEquals(0, calls.loaded);
        assertEquals(1, calls.failed);
        assertEquals(2, data.size());
    }

    @Test
    public void loadStartAdsStopsAtAMissingKeyTakesIdsFromTheFirstEntryAndFailsUnsuccessfulAnswers()
            throws Exception {
        serve("settings", missingKeyBody());
        Calls calls = load();
        // An entry missing a key makes the load report failure, even though the entries before it
        // are kept and the globals come from the first one.
        assertEquals(0, calls.loaded);
        assertEquals(1, calls.failed);
        List<AdConfig2> data = Snaptube_MyApplication.xnsvideo_data;
        assertEquals(2, data.size());
        assertEquals("second-admob_interid", data.get(1).admob_interid);
        assertIds("first-");

        serve("settings", body(0, shippedEntry(0)));
        calls = load();
        assertEquals(0, calls.loaded);
        assertEquals(1, calls.failed);
        assertEquals(2, data.size());

        // A JSON parse error reaches onFailure(int, Header[], Throwable, JSONObject), as a dead server does.
        serve("settings", "{broken}");
        calls = load();
        assertEquals(0, calls.loaded);
        assertEquals(1, calls.failed);
        assertEquals(2, data.size());
    }
}
