/*
 * Walks the app under Robolectric from the splash through the start screen to the start-two
 * screen, using served config. It then checks start-two's game tiles, ad modes, local ad grid,
 * links and offline handling, and where each tap leads. start serves one key/value array as
 * "config" and the same array plus settings-only pairs as "settings", runs the splash and returns
 * the loaded start screen. startTwo taps that screen's lin_start1 and takes the start-two activity
 * that follows. Outgoing intents are read from the application shadow's queue, so tests drain it
 * before a tap to make the next started() belong to that tap.
 */
package com.talvaza.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.Arrays;
import java.util.Set;

import com.talvaza.allvideodownloader.activity.Snaptube_MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartTwoScreenTest extends ScreenTestBase {
    /**
     * Base of the card image URLs; a test appends a file name plus a nanoTime stamp so that its
     * own fetches can be counted apart from any earlier ones.
     */
    static final String IMAGES = "https://adservice.example/images/";

    /**
     * Like startScreen, with tap-to-start "off" and a game delay of "0" (it ends only when a tap or
     * back interrupts it) before the changes; settingsOnly changes only settings (start-two, exit).
     */
    static VDODWN_Start_Activity start(Object[] settingsOnly, Object... changes) throws Exception {
        // Defaults come first and the test's pairs after them. For example, changes of
        // {"interad_duration", "60000"} give an array that holds interad_duration twice, 0 and
        // then 60000.
        Object[] config = join(new Object[] {"splashmode", "off", "tatostartmode", "off", "interad_duration", "0"},
                changes);
        serveConfig("config", config);
        // The settings endpoint receives every config pair plus settingsOnly, so keys such as
        // bigcard_1 or chkintergamead are served there alone.
        serveConfig("settings", join(config, settingsOnly));
        splash(true);
        return loaded(next(VDODWN_Start_Activity.class));
    }

    /** Taps the start screen's tap-to-start and creates start-two from the app's intent. */
    static VDODWN_Start_Two_Activity startTwo(Object... changes) throws Exception {
        // No settings-only pairs are passed, and next() then expects start-two to be the activity
        // that the click started.
        start(new Object[0], changes).findViewById(R.id.lin_start1).performClick();
        return next(VDODWN_Start_Two_Activity.class);
    }

    /**
     * Returns a new array holding a's items followed by b's. copyOf pads the tail with nulls,
     * which arraycopy then fills. Either input may be empty, e.g. join({k, v}, {}) is {k, v}.
     */
    static Object[] join(Object[] a, Object[] b) {
        Object[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    /**
     * Removes and returns the oldest intent queued on Robolectric's application shadow, or null
     * once the queue is empty, so every call consumes one entry.
     */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The empty loop body is enough because each started() call already removes an intent;
     * afterwards only intents from later actions are seen.
     */
    static void drainStarted() {
        while (started() != null) {
        }
    }

    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * Assumes that the content view's first child is a ViewGroup whose first child is the title
     * TextView; another layout throws ClassCastException or NullPointerException.
     */
    static CharSequence title(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText();
    }

    @Test
    public void tilesLoadTheirImagesTheCardRotatesUntilDestroyedAndGroupsFollowTheirModes() throws Exception {
        // A unique query stamp, so the server counts below see only the image requests made by
        // this test.
        final String t = "t=" + System.nanoTime();
        VDODWN_Start_Activity start = start(new Object[] {"bigcard_1", IMAGES + "bigcard_1.png?" + t,
                "bigcard_2", IMAGES + "bigcard_2.png?" + t, "bigcard_4", IMAGES + "bigcard_4.png?" + t},
                "check_oddgamemode", "off", "check_evengamemode", "qureka", "check_threegamemode", "three");
        start.findViewById(R.id.lin_start1).performClick();
        final VDODWN_Start_Two_Activity two = next(VDODWN_Start_Two_Activity.class);

        // Card 2 is fetched while card 1 already has one fetch and card 4 has none. Card 4
        // follows, so the big card goes through its images in turn (1, 2, then 4) rather than
        // fetching them all at once.
        waitUntil("the second card", () -> serverLines("/images/bigcard_2.png " + t) == 1);
        assertEquals(1, serverLines("/images/bigcard_1.png " + t));
        assertEquals(0, serverLines("/images/bigcard_4.png " + t));
        waitUntil("the third card", () -> serverLines("/images/bigcard_4.png " + t) == 1);
        // Every tile's ImageView must end up holding a drawable.
        for (int id : new int[] {R.id.btngame1, R.id.btngame2, R.id.btngame3, R.id.game1, R.id.game2,
                R.id.game3, R.id.game4, R.id.game5, R.id.btn_playquizes1}) {
            waitUntil("the tile image", () -> ((ImageView) two.findViewById(id)).getDrawable() != null);
        }

        // With check_oddgamemode off these tiles are GONE, while the tiles checked below stay
        // VISIBLE under the qureka and three modes.
        for (int id : new int[] {R.id.btngame3, R.id.game2, R.id.btn_playquizes1, R.id.game5}) {
            assertEquals(View.GONE, shown(two, id));
        }
        for (int id : new int[] {R.id.gamesope, R.id.game3, R.id.btngame1, R.id.btngame2, R.id.game1, R.id.game4}) {
            assertEquals(View.VISIBLE, shown(two, id));
        }
        // Clears the intent queue so that each started() below sees only the intent of the click
        // just before it.
        drainStarted();
        // The qureka tile opens qureka_url from the first shipped entry as an ACTION_VIEW intent
        // aimed at Chrome's package.
        two.findViewById(R.id.gamesope).performClick();
        Intent tab = started();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(shippedEntry(0).getString("qureka_url"), tab.getDataString());
        two.findViewById(R.id.game4).performClick();
        assertEquals(shippedEntry(0).getString("three_url"), started().getDataString());
        // btngame3 is one of the hidden tiles, and its click queues no intent.
        two.findViewById(R.id.btngame3).performClick();
        assertNull(started());

        // Records the threads alive before a fresh start-two is set up, and passes that set to
        // destroyEndsTimers together with the new activity. This covers the rotation that must
        // stop once the activity is destroyed.
        Set<Thread> before = timers();
        destroyEndsTimers(Robolectric.buildActivity(VDODWN_Start_Two_Activity.class).setup(), before);
    }

    @Test
    public void showsTheAdsOfEachModeAndTheTapInterstitialBeforeTheMainScreen() throws Exception {
        // Each round serves one mode for the native, banner and tap-interstitial settings. The
        // "off" round only checks that both ad layouts are GONE and then skips the tap.
        for (String mode : new String[] {"fb", "admob", "appnext", "off"}) {
            // Both static xnsvideo_data collections are emptied so that a round cannot reuse data
            // loaded for the previous mode.
            VDODWN_Splash_Screen.xnsvideo_data.clear();
            Snaptube_MyApplication.xnsvideo_data.clear();
            VDODWN_Start_Two_Activity two = startTwo("starttwonativemode", mode, "starttwobannermode", mode,
                    "taptostarttwomode", mode);
            // Gives posted ad callbacks 300 ms to run before the views are checked.
            runFor(300);
            if (mode.equals("fb")) {
                ViewGroup nativeBanner = two.findViewById(R.id.native_banner_ad_container);
                assertEquals(1, nativeBanner.getChildCount());
                // The native ad's title must equal fb_starttwonativead from the first shipped
                // entry.
                assertEquals(shippedEntry(0).getString("fb_starttwonativead"),
                        ((TextView) nativeBanner.findViewById(R.id.native_ad_title)).getText().toString());
                assertEquals(1, ((ViewGroup) two.findViewById(R.id.adViewContainer)).getChildCount());
            } else if (mode.equals("admob")) {
                assertEquals(View.VISIBLE, shown(two, R.id.my_template));
                assertEquals(shippedEntry(0).getString("admob_nativeid"),
                        ((TextView) two.template.getChildAt(0)).getText().toString());
                assertEquals(1, ((ViewGroup) two.findViewById(R.id.l_adview)).getChildCount());
            } else if (mode.equals("appnext")) {
                assertEquals(View.VISIBLE, shown(two, R.id.banner));
                assertEquals(View.VISIBLE, shown(two, R.id.banner1));
            } else {
                assertEquals(View.GONE, shown(two, R.id.starttwonativelayout));
                assertEquals(View.GONE, shown(two, R.id.starttwobannerlay));
                continue;
            }
            drainStarted();
            // The tap shows the interstitial first, so nothing is queued at once; the mode string
            // names the failing round. next() then expects the main screen once the ad hands over.
            two.findViewById(R.id.lin_start).performClick();
            assertNull(mode, started());
            next(Snaptube_MainActivity.class);
        }
    }

    @Test
    public void tapToStartOpensTheMainScreenAndCancelsTheGameDelay() throws Exception {
        // A 60000 ms game delay would keep the delay thread alive for a minute unless the tap ends
        // it.
        final VDODWN_Start_Two_Activity two = startTwo("taptostarttwomode", "off", "interad_duration", "60000");
        two.findViewById(R.id.lin_start).performClick();
        Snaptube_MainActivity main = next(Snaptube_MainActivity.class);
        assertEquals(main.getString(R.string.title_main), title(main).toString());
        assertTrue((main.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The delay thread must end after the tap, which the 60000 ms delay alone would not allow
        // for a minute.
        waitUntil("the game delay to end", () -> !two.thread.isAlive());
    }

    @Test
    public void backReturnsToTheStartScreenAndPrivacyOpensThePolicy() throws Exception {
        VDODWN_Start_Two_Activity two = startTwo();
        drainStarted();
        // The privacy link opens the privacypolicy URL from the first shipped entry as an
        // ACTION_VIEW intent.
        two.findViewById(R.id.policy).performClick();
        Intent policy = started();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(shippedEntry(0).getString("privacypolicy"), policy.getDataString());

        // Back must lead to a newly created start screen that finishes loading.
        two.onBackPressed();
        loaded(next(VDODWN_Start_Activity.class));
    }

    @Test
    public void showsTheLocalAdGridAndReportsAClickBeforeOpeningTheStore() throws Exception {
        final VDODWN_Start_Two_Activity two = startTwo();
        // The grid counts as ready once its adapter holds 7 items and at least one cell is laid
        // out; the getChildAt(0) below needs that cell.
        waitUntil("the ad grid", () -> two.ad_recycle_view != null && two.ad_recycle_view.getAdapter() != null
                && two.ad_recycle_view.getAdapter().getItemCount() == 7 && two.ad_recycle_view.getChildCount() > 0);
        assertEquals(3, ((GridLayoutManager) two.ad_recycle_view.getLayoutManager()).getSpanCount());
        View cell = two.ad_recycle_view.getChildAt(0);
        assertEquals("App One", ((TextView) cell.findViewById(R.id.appname)).getText().toString());

        // The exact server line for a click on the first app with adtype=1. The count taken before
        // the click lets the check look only for the one extra line that this click adds.
        final String report = "POST ads.example /prank_adservice/updatedownloadcount.php frompackagename=" + PACKAGE
                + " clickedpackagename=com.example.appone adtype=1 ";
        final int before = serverLines(report);
        drainStarted();
        cell.performClick();
        assertEquals("market://details?id=com.example.appone", started().getDataString());
        waitUntil("the click report", () -> serverLines(report) == before + 1);
    }

    @Test
    public void opensTheGameScreenOnceTheDelayHasPassed() throws Exception {
        // With the qureka inter-game mode and a 300 ms delay, start-two opens the game screen by
        // itself once the delay passes, without any tap on start-two.
        start(new Object[] {"chkintergamead", "qureka", "interad_duration", "300"})
                .findViewById(R.id.lin_start1).performClick();
        next(VDODWN_Start_Two_Activity.class);
        VD_LoadImageActivity game = next(VD_LoadImageActivity.class);
        assertEquals(game.getString(R.string.title_load_image), title(game).toString());

        // This time the delay is 1500 ms, leaving room to leave start-two before it runs out.
        final VDODWN_Start_Two_Activity left = startTwo("chkintergamead", "qureka", "interad_duration", "1500");
        // Waits until the delay thread has been started, so that the click below falls within the
        // delay.
        waitUntil("the game delay", () -> left.thread.getState() != Thread.State.NEW);
        left.findViewById(R.id.btn_playquizes1).performClick();
        assertEquals("com.android.chrome", started().getPackage());
        // 2000 ms covers the whole 1500 ms delay; because the quiz tile already left start-two, no
        // game screen may be started.
        runFor(2000);
        assertNull(started());
    }

    @Test
    public void offlineItShowsNoAdsAndTheTapOnlyToasts() throws Exception {
        start(new Object[0]).findViewById(R.id.lin_start1).performClick();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is removed before next() takes up start-two, so start-two runs
        // offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        VDODWN_Start_Two_Activity two = next(VDODWN_Start_Two_Activity.class);
        assertEquals("Connect Internet", ShadowToast.getTextOfLatestToast());
        // NEW means the game delay thread was created but never started.
        assertEquals(Thread.State.NEW, two.thread.getState());
        runFor(300);
        // After 300 ms offline, the admob template is still hidden and no banner has been added.
        assertEquals(View.GONE, shown(two, R.id.my_template));
        assertEquals(0, ((ViewGroup) two.findViewById(R.id.adViewContainer)).getChildCount());
        // Resetting the toast record makes the last assertion prove that the tap showed its own
        // Connect Internet toast.
        ShadowToast.reset();
        drainStarted();
        two.findViewById(R.id.lin_start).performClick();
        assertNull(started());
        assertEquals("Connect Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withAdsInactiveTheTapOpensTheMainScreenInEachAdMode() throws Exception {
        // start-two then creates no interstitial and no game thread
        AdConfig.isActive_adMob = false;
        // With ads inactive, the tap queues the main screen intent at once in both modes, with no
        // interstitial before it.
        for (String mode : new String[] {"admob", "appnext"}) {
            VDODWN_Splash_Screen.xnsvideo_data.clear();
            Snaptube_MyApplication.xnsvideo_data.clear();
            VDODWN_Start_Two_Activity two = startTwo("taptostarttwomode", mode);
            drainStarted();
            two.findViewById(R.id.lin_start).performClick();
            assertEquals(Snaptube_MainActivity.class.getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void anUnfilledInterstitialOrAFailedAdListStillLeadsOnWithoutAGrid() throws Exception {
        // The get12adsnew response reports success 0, so that ad list fails.
        serve("get12adsnew", "{\"success\":0}");
        final String lists = "POST ads.example /prank_adservice/getalladsnew.php";
        final int before = serverLines(lists);
        // An empty fb interstitial id gives an interstitial that cannot fill.
        final VDODWN_Start_Two_Activity two = startTwo("taptostarttwomode", "fb", "fb_taptostarttwointer", "");
        // Two getalladsnew requests must arrive after the start; the count taken before keeps
        // earlier requests out.
        waitUntil("the ad list requests", () -> serverLines(lists) == before + 2);
        runFor(300);
        // With the ad lists failed, no ad grid view is ever set up.
        assertNull(two.ad_recycle_view);
        drainStarted();
        two.findViewById(R.id.lin_start).performClick();
        // The unfilled interstitial does not block the tap, and the main screen intent is queued
        // straight away.
        assertEquals(Snaptube_MainActivity.class.getName(), started().getComponent().getClassName());
    }
}
