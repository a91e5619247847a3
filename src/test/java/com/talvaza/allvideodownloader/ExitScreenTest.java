/*
 * Tests, under Robolectric, the exit screen VDODWN_AdViewExit, which each test reaches by pressing
 * back on a start screen whose taptostartbackmode is "off". Config keys are changed per test
 * through StartTwoScreenTest.start. The tests then check the native ad block, the mainLayout block
 * and the game tiles for each mode, and the rate dialog's 2 s delay. They also check the app grid,
 * fed from the start screen's cache or from the exit screen's own fetch. Finally they follow the
 * exit dialog's No, Yes and thank-you path, which ends by closing the other open screens through a
 * broadcast.
 */
package com.talvaza.allvideodownloader;

import static com.talvaza.allvideodownloader.StartTwoScreenTest.drainStarted;
import static com.talvaza.allvideodownloader.StartTwoScreenTest.shown;
import static com.talvaza.allvideodownloader.StartTwoScreenTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ExitScreenTest extends ScreenTestBase {
    /**
     * Every game view whose visibility follows the game mode; all nine are expected to be visible
     * together or gone together.
     */
    static final int[] TILES = {R.id.btngame1, R.id.btngame2, R.id.btngame3, R.id.btn_playquizes1,
            R.id.game1, R.id.game2, R.id.game3, R.id.game4, R.id.game5};
    /**
     * The server line of one ad list request; counting such lines shows how many lists each screen
     * has asked for.
     */
    static final String LISTS = "POST adservice.example /prank_adservice/getalladsnew.php";

    /** The start screen, reached with the changes and back mode "off". */
    static VDODWN_Start_Activity start(Object... changes) throws Exception {
        return StartTwoScreenTest.start(new Object[0],
                StartTwoScreenTest.join(new Object[] {"taptostartbackmode", "off"}, changes));
    }

    /** Presses back on the start screen and creates the exit screen from the app's intent. */
    static VDODWN_AdViewExit exit(VDODWN_Start_Activity start) throws Exception {
        start.onBackPressed();
        return next(VDODWN_AdViewExit.class);
    }

    /** The thank-you dialog, if one is showing among the dialogs shown since the first "since". */
    static Dialog thanks(int since) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Starts at since, so dialogs shown in an earlier round cannot count. The thank-you dialog
        // is the showing one that has an ok button.
        for (int i = since; i < shown.size(); i++) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.ok) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitForGrid(final VDODWN_AdViewExit exit, final int items) throws Exception {
        // Needs a laid-out child as well as the item count, so that getChildAt(0) returns a cell.
        waitUntil("the exit ad grid", () -> exit.ad_exit_recycle_view != null
                && exit.ad_exit_recycle_view.getAdapter().getItemCount() == items
                && exit.ad_exit_recycle_view.getChildCount() > 0);
    }

    @Test
    public void showsTheTilesAndAdsOfEachMode() throws Exception {
        // Each row gives exitnativeadmode, startappnativemode and the game mode used for all three
        // game keys.
        String[][] modes = {{"fb", "start", "gamezop"}, {"admob", "off", "qureka"}, {"appnext", "start", "three"},
                {"off", "off", "off"}};
        for (String[] m : modes) {
            // Both static lists are emptied so each row starts without the previous row's parsed
            // entries.
            VDODWN_Splash_Screen.xnsvideo_data.clear();
            Snaptube_MyApplication.xnsvideo_data.clear();
            final VDODWN_AdViewExit exit = exit(start("exitnativeadmode", m[0], "startappnativemode", m[1],
                    "check_oddgamemode", m[2], "check_evengamemode", m[2], "check_threegamemode", m[2]));
            // Gives the ad views time to fill before they are checked.
            runFor(300);
            String nativeId = shippedEntry(0).getString("fb_exitnativead");
            if (m[0].equals("fb")) {
                assertEquals(nativeId, text(exit, R.id.native_ad_title));
            } else if (m[0].equals("admob")) {
                assertEquals(View.VISIBLE, shown(exit, R.id.my_mid_template));
                assertEquals(shippedEntry(0).getString("admob_nativeid"),
                        ((TextView) exit.template.getChildAt(0)).getText().toString());
            } else if (m[0].equals("appnext")) {
                assertEquals(View.VISIBLE, shown(exit, R.id.na_view));
                assertEquals(View.GONE, shown(exit, R.id.progressBar));
                assertEquals(nativeId, text(exit, R.id.na_title));
            } else {
                assertEquals(View.GONE, shown(exit, R.id.exitnativelayout));
            }
            ViewGroup startApp = exit.findViewById(R.id.mainLayout);
            boolean mrec = m[1].equals("start");
            // Mode "start" puts exactly one view in the mainLayout block; any other mode here
            // leaves it gone and empty.
            assertEquals(mrec ? View.VISIBLE : View.GONE, startApp.getVisibility());
            assertEquals(mrec ? 1 : 0, startApp.getChildCount());
            for (int id : TILES) {
                assertEquals(m[2], m[2].equals("off") ? View.GONE : View.VISIBLE, shown(exit, id));
            }
            if (!m[2].equals("off")) {
                // The tile is tapped only after its image has loaded. Earlier activity starts are
                // drained first, so started() returns the tab intent.
                waitUntil("a tile image", () -> ((ImageView) exit.findViewById(R.id.game5)).getDrawable() != null);
                drainStarted();
                exit.findViewById(R.id.game5).performClick();
                Intent tab = started();
                assertEquals("com.android.chrome", tab.getPackage());
                assertEquals(shippedEntry(0).getString(m[2] + "_url"), tab.getDataString());
            }
        }
    }

    @Test
    public void theRateDialogComesTwoSecondsAfterCreationRatesAndClosesAndNotAfterLeaving() throws Exception {
        final VDODWN_AdViewExit exit = exit(start());
        long created = SystemClock.uptimeMillis();
        assertNull(exit.rate_dialog);
        waitUntil("the rate dialog", () -> exit.rate_dialog != null);
        long after = SystemClock.uptimeMillis() - created;
        // The 200 ms margin allows for the wait's polling while still pinning the delay at 2 s.
        assertTrue(String.valueOf(after), after >= 2000 && after < 2200);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate == exit.rate_dialog && rate.isShowing());
        drainStarted();
        rate.findViewById(R.id.rating).performClick();
        Intent market = started();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + PACKAGE, market.getDataString());
        rate.findViewById(R.id.ic_close).performClick();
        assertFalse(rate.isShowing());

        // an exit screen left within two seconds
        Set<Thread> before = timers();
        ActivityController<VDODWN_AdViewExit> left = Robolectric.buildActivity(VDODWN_AdViewExit.class).setup();
        // This screen is destroyed before its 2 s delay ends, so 2.2 s later it must still have no
        // rate dialog.
        destroyEndsTimers(left, before);
        runFor(2200);
        assertNull(left.get().rate_dialog);
    }

    @Test
    public void theExitAdGridShowsTheCachedAppsAndReportsAClick() throws Exception {
        VDODWN_Start_Activity start = start();
        // Waits until the start screen has cached five exit apps, then makes every later list
        // fetch unsuccessful. The five-item grid can then only come from that cache.
        waitUntil("the cached exit ads", () -> VDODWN_Start_Activity.AdData.getExitAdData().size() == 5);
        serve("getalladsnew", "{\"success\":0}");
        VDODWN_AdViewExit exit = exit(start);
        waitForGrid(exit, 5);
        View cell = exit.ad_exit_recycle_view.getChildAt(0);
        assertEquals("App Eight", ((TextView) cell.findViewById(R.id.appname)).getText().toString());

        // The exit grid's click report carries adtype=2 along with this app's package and the
        // tapped app's package.
        final String report = "POST adservice.example /prank_adservice/updatedownloadcount.php frompackagename="
                + PACKAGE + " clickedpackagename=com.example.appeight adtype=2 ";
        final int before = serverLines(report);
        drainStarted();
        cell.performClick();
        assertEquals("market://details?id=com.example.appeight", started().getDataString());
        waitUntil("the click report", () -> serverLines(report) == before + 1);
    }

    @Test
    public void withNothingCachedItFetchesTheExitAdsItselfAndShowsNoGridOnFailure() throws Exception {
        serve("getalladsnew", "{\"success\":0}");
        final int before = serverLines(LISTS);
        VDODWN_Start_Activity start = start();
        // The start screen asks for two lists. The exit screen, with nothing cached after those
        // failures, then asks for a third.
        waitUntil("the start screen's lists", () -> serverLines(LISTS) == before + 2);
        VDODWN_AdViewExit failed = exit(start);
        waitUntil("the exit screen's list", () -> serverLines(LISTS) == before + 3);
        runFor(300);
        // A failed fetch leaves the grid null rather than empty.
        assertNull(failed.ad_exit_recycle_view);

        serve("getalladsnew", new String(Files.readAllBytes(
                new File(SHIPPED, PACKAGE + "/getalladsnew.json").toPath()), StandardCharsets.UTF_8));
        VDODWN_AdViewExit exit = exit(start);
        waitForGrid(exit, 5);
        // Only one more request is made, by the second exit screen, which shows the five served
        // apps.
        assertEquals(before + 4, serverLines(LISTS));
    }

    @Test
    public void exitDialogNoGoesBackAndYesThanksThenOkClosesTheOpenScreens() throws Exception {
        // exityesmode "off" lets Yes go straight to the thank-you dialog. The second start screen
        // is opened so the broadcast has two screens to close.
        final VDODWN_Start_Activity start = start("exityesmode", "off");
        start.findViewById(R.id.lin_start1).performClick();
        final VDODWN_Start_Two_Activity two = next(VDODWN_Start_Two_Activity.class);
        final VDODWN_AdViewExit exit = exit(start);

        exit.onBackPressed();
        Dialog ask = exit.dialog;
        assertTrue(ask.isShowing());
        // Back cannot dismiss the exit question.
        assertFalse(shadowOf(ask).isCancelable());
        drainStarted();
        ask.findViewById(R.id.btnno).performClick();
        Intent back = started();
        assertEquals(VDODWN_Start_Activity.class.getName(), back.getComponent().getClassName());
        // No returns to the existing start screen, clearing the screens above it, and dismisses
        // the question.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(ask.isShowing());

        exit.onBackPressed();
        exit.dialog.findViewById(R.id.btnyes).performClick();
        assertFalse(exit.dialog.isShowing());
        Dialog thankYou = thanks(0);
        assertNotNull(thankYou);
        thankYou.findViewById(R.id.ok).performClick();
        assertTrue(exit.isFinishing());
        waitUntil("the close broadcast", () -> start.isFinishing() && two.isFinishing());
    }

    @Test
    public void yesShowsTheExitInterstitialOfEachModeBeforeThanking() throws Exception {
        for (String mode : new String[] {"fb", "admob", "appnext"}) {
            VDODWN_Splash_Screen.xnsvideo_data.clear();
            Snaptube_MyApplication.xnsvideo_data.clear();
            final VDODWN_AdViewExit exit = exit(start("exityesmode", mode));
            runFor(300);
            exit.onBackPressed();
            // Counted before Yes, so only dialogs shown from here on are searched. While the
            // interstitial is up, the question stays showing and no thank-you dialog appears until
            // the ad is done.
            final int since = ShadowDialog.getShownDialogs().size();
            exit.dialog.findViewById(R.id.btnyes).performClick();
            assertTrue(mode, exit.dialog.isShowing());
            assertNull(mode, thanks(since));
            waitUntil("the thank-you dialog", () -> thanks(since) != null);
            assertFalse(mode, exit.dialog.isShowing());
        }
    }

    @Test
    public void yesOfflineOnlyToastsAndWithAnUnfilledAdThanksAtOnce() throws Exception {
        // With fb_exityesinter set to "" the fb interstitial stays unfilled, so once the device is
        // online Yes shows the thank-you dialog at once.
        VDODWN_AdViewExit exit = exit(start("exityesmode", "fb", "fb_exityesinter", ""));
        runFor(300);
        exit.onBackPressed();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network counts as offline: Yes only shows a toast and keeps the question
        // up.
        shadowOf(cm).setActiveNetworkInfo(null);
        exit.dialog.findViewById(R.id.btnyes).performClick();
        assertEquals("Connect Internet", ShadowToast.getTextOfLatestToast());
        assertTrue(exit.dialog.isShowing());
        assertNull(thanks(0));

        shadowOf(cm).setActiveNetworkInfo(online);
        exit.dialog.findViewById(R.id.btnyes).performClick();
        assertFalse(exit.dialog.isShowing());
        assertNotNull(thanks(0));
    }

    @Test
    public void theThankYouScreensOkClosesTheStartScreenAndFinishes() throws Exception {
        final VDODWN_Start_Activity start = start();
        // Built directly rather than through the exit dialog, to check that its own ok button
        // finishes it and closes the start screen.
        VDODWN_ThankyouActivity thanks = Robolectric.buildActivity(VDODWN_ThankyouActivity.class).setup().get();
        thanks.findViewById(R.id.ok).performClick();
        assertTrue(thanks.isFinishing());
        waitUntil("the close broadcast", () -> start.isFinishing());
    }
}
