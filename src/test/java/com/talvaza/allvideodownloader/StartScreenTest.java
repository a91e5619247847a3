/*
 * Exercises the start screen through start, which clears both config lists and serves config and
 * settings with interad_duration "0" plus each test's changes. It then follows the app from the
 * splash to this screen and waits until the serial AsyncTask queue has run past the screen's fetch
 * tasks. Tests check the tile groups for each game mode, the ad slots for each mode, tap-to-start
 * and back navigation, the local ad grid, and the delayed game screen. Intents started by the app
 * are taken one at a time from the application shadow, and server reports are checked by counting
 * lines in the server log.
 */
package com.talvaza.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.startapp.android.publish.ads.banner.Mrec;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class StartScreenTest extends ScreenTestBase {
    /**
     * Tiles shown or hidden together by check_oddgamemode; EVEN follows check_evengamemode and
     * THREE follows check_threegamemode.
     */
    static final int[] ODD = {R.id.btngame1, R.id.game2, R.id.game5, R.id.ic_golddigger};
    static final int[] EVEN = {R.id.btngame2, R.id.btn_playquizes1, R.id.ic_chhotabheem, R.id.game3};
    static final int[] THREE = {R.id.btngame3, R.id.game1, R.id.game4, R.id.ic_gamemeee};

    /**
     * A start screen (fresh config lists, so a second one in a test reads its own config) whose
     * fetch tasks have finished. interad_duration "0" makes its game thread wait until
     * interrupted, so it never opens the game screen during a later check.
     */
    static VDODWN_Start_Activity start(Object... changes) throws Exception {
        VDODWN_Splash_Screen.xnsvideo_data.clear();
        Snaptube_MyApplication.xnsvideo_data.clear();
        Object[] all = new Object[changes.length + 2];
        all[0] = "interad_duration";
        all[1] = "0";
        System.arraycopy(changes, 0, all, 2, changes.length);
        VDODWN_Start_Activity start = startScreen(all);
        final AtomicBoolean done = new AtomicBoolean();
        // SERIAL_EXECUTOR runs its tasks one after another, so done becomes true only after the
        // tasks queued there before it have run; runFor(100) then lets their results reach the
        // main looper.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        waitUntil("the start screen's fetch tasks", done::get);
        runFor(100);
        return start;
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * A failure names the resource entry of the first tile whose visibility differs, for example
     * btngame1.
     */
    static void assertGroup(Activity activity, int[] ids, int visibility) {
        for (int id : ids) {
            assertEquals(activity.getResources().getResourceEntryName(id), visibility,
                    activity.findViewById(id).getVisibility());
        }
    }

    /**
     * The run value makes each URL new for each run, so a cached image from an earlier run never
     * replaces a request.
     */
    static String image(String name, String run) {
        return "https://adservice.example/images/" + name + ".png?run=" + run;
    }

    /**
     * Counts lines of the form "/images/<name>.png run=<run> ". The trailing space keeps run 12
     * from also matching lines of run 123.
     */
    static int requests(String name, String run) throws Exception {
        return serverLines("/images/" + name + ".png run=" + run + " ");
    }

    @Test
    public void tilesShowTheirConfigImagesAndTheBigCardRotatesEveryTwoSecondsUntilDestroyed() throws Exception {
        // URLs of this run only, so the server log shows this test's requests despite Picasso's cache
        final String run = "" + System.nanoTime();
        // Each of these twelve config keys gets an image URL that is unique to this run.
        String[] names = {"btn1", "btn2", "btn3", "btn4", "btn5", "squarecard_1", "squarecard_2",
            "squarecard_3", "bigcard_1", "bigcard_2", "bigcard_3", "bigcard_4"};
        Object[] changes = new Object[names.length * 2];
        for (int i = 0; i < names.length; i++) {
            changes[2 * i] = names[i];
            changes[2 * i + 1] = image(names[i], run);
        }
        final VDODWN_Start_Activity start = start(changes);
        final int[] tiles = {R.id.btngame1, R.id.btngame2, R.id.btngame3, R.id.game1, R.id.game2,
            R.id.game3, R.id.game4, R.id.game5};
        waitUntil("the tile images", () -> {
            for (int id : tiles) {
                if (((ImageView) start.findViewById(id)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        // The tiles read these six keys, while btn1 and btn4 must never be requested.
        for (String used : new String[] {"btn2", "btn3", "btn5", "squarecard_1", "squarecard_2", "squarecard_3"}) {
            assertTrue(used, requests(used, run) >= 1);
        }
        assertEquals(0, requests("btn1", run) + requests("btn4", run));

        final ImageView card = start.btn_playquizes1;
        // The rotation is checked by request order: bigcard_1, then bigcard_2 while bigcard_4 is
        // still unrequested, then bigcard_4. After that the card must show the very Bitmap it
        // first had, while bigcard_3 has never been requested.
        waitUntil("bigcard_1", () -> requests("bigcard_1", run) == 1 && card.getDrawable() != null);
        final Bitmap first = ((BitmapDrawable) card.getDrawable()).getBitmap();
        waitUntil("bigcard_2", () -> requests("bigcard_2", run) == 1);
        assertEquals(0, requests("bigcard_4", run));
        waitUntil("bigcard_4", () -> requests("bigcard_4", run) == 1);
        waitUntil("bigcard_1 again", () -> card.getDrawable() != null
                && ((BitmapDrawable) card.getDrawable()).getBitmap() == first);
        assertEquals(0, requests("bigcard_3", run));

        // A further screen built directly must add exactly one live Timer thread to those already
        // running, and destroying it must end that thread.
        Set<Thread> before = timers();
        ActivityController<VDODWN_Start_Activity> again = Robolectric.buildActivity(VDODWN_Start_Activity.class).setup();
        loaded(again.get());
        destroyEndsTimers(again, before);
    }

    @Test
    public void gameModesShowTheirTileGroupsAndOffHidesThem() throws Exception {
        VDODWN_Start_Activity start = start("check_oddgamemode", "off", "check_evengamemode", "gamezop",
                "check_threegamemode", "off");
        assertGroup(start, ODD, View.GONE);
        assertGroup(start, EVEN, View.VISIBLE);
        assertGroup(start, THREE, View.GONE);
        // With the odd group off, clicking its tile starts nothing.
        start.findViewById(R.id.btngame1).performClick();
        assertNull(nextStarted());

        start = start("check_oddgamemode", "qureka", "check_evengamemode", "off", "check_threegamemode", "three");
        assertGroup(start, ODD, View.VISIBLE);
        assertGroup(start, EVEN, View.GONE);
        assertGroup(start, THREE, View.VISIBLE);
    }

    @Test
    public void eachTileOpensItsGroupModesUrlInACustomTab() throws Exception {
        VDODWN_Start_Activity start = start("check_oddgamemode", "gamezop", "check_evengamemode", "qureka",
                "check_threegamemode", "three");
        // groups[g] pairs with urls[g]: ODD opens gamezop_url, EVEN opens qureka_url and THREE
        // opens three_url, matching the modes set above.
        int[][] groups = {ODD, EVEN, THREE};
        String[] urls = {"gamezop_url", "qureka_url", "three_url"};
        for (int g = 0; g < groups.length; g++) {
            for (int id : groups[g]) {
                start.findViewById(id).performClick();
                Intent tab = nextStarted();
                String tile = start.getResources().getResourceEntryName(id);
                // Every tile must send ACTION_VIEW to the browser package, carrying the shipped
                // URL and colorPrimary as the toolbar colour extra.
                assertEquals(tile, Intent.ACTION_VIEW, tab.getAction());
                assertEquals(tile, "com.android.chrome", tab.getPackage());
                assertEquals(tile, shippedEntry(0).getString(urls[g]), tab.getDataString());
                assertEquals(tile, start.getColor(R.color.colorPrimary),
                        tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
            }
        }
    }

    @Test
    public void nativeAdSlotFollowsStartOneNativeMode() throws Exception {
        final VDODWN_Start_Activity fb = start("startonenativemode", "fb");
        // The fb native view counts as shown once its title view exists; its container then holds
        // two children.
        waitUntil("the fb native ad", () -> fb.findViewById(R.id.native_ad_title) != null);
        assertEquals("fb-startone-native", ((TextView) fb.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(2, ((LinearLayout) fb.findViewById(R.id.native_ad_container)).getChildCount());

        final VDODWN_Start_Activity admob = start("startonenativemode", "admob");
        // The admob template's first child shows the native id, which proves that the shipped
        // admob_nativeid reached AdConfig.ADMOB_NATIVE_AD.
        waitUntil("the admob native ad", () -> admob.template.getVisibility() == View.VISIBLE);
        assertEquals(shippedEntry(0).getString("admob_nativeid"), AdConfig.ADMOB_NATIVE_AD);
        assertEquals(AdConfig.ADMOB_NATIVE_AD, ((TextView) admob.template.getChildAt(0)).getText().toString());

        final VDODWN_Start_Activity appnext = start("startonenativemode", "appnext");
        waitUntil("the appnext native ad", () -> appnext.nativeAdView.getVisibility() == View.VISIBLE);
        // In appnext mode the native view becomes visible with this title, and the progress bar is
        // hidden once it has loaded.
        assertEquals("fb-startone-native", ((TextView) appnext.findViewById(R.id.na_title)).getText().toString());
        assertEquals(View.GONE, appnext.findViewById(R.id.progressBar).getVisibility());

        VDODWN_Start_Activity off = start("startonenativemode", "off");
        // With the mode off, the whole native layout is gone.
        assertEquals(View.GONE, off.findViewById(R.id.startonenativelayout).getVisibility());
    }

    @Test
    public void bannerAndStartAppFollowTheirModes() throws Exception {
        // These static SDK fields keep their values across tests, so they are reset first; with
        // all three modes off they must stay untouched.
        StartAppSDK.lastInitAppId = null;
        StartAppAd.autoInterstitialEnabled = false;
        VDODWN_Start_Activity start = start("startonebannermode", "off", "startappmode", "off",
                "startappnativemode", "off");
        assertEquals(View.GONE, start.findViewById(R.id.startonebannerlayout).getVisibility());
        assertNull(StartAppSDK.lastInitAppId);
        assertFalse(StartAppAd.autoInterstitialEnabled);
        assertEquals(View.GONE, start.findViewById(R.id.mainLayout).getVisibility());

        // The fb banner adds one AdView to adViewContainer, the start mode initialises the SDK
        // with the shipped startappid and enables auto interstitials, and mainLayout holds one
        // Mrec.
        start = start("startonebannermode", "fb", "startappmode", "start", "startappnativemode", "start");
        RelativeLayout fbSlot = start.findViewById(R.id.adViewContainer);
        assertEquals(1, fbSlot.getChildCount());
        assertTrue(fbSlot.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(shippedEntry(0).getString("startappid"), StartAppSDK.lastInitAppId);
        assertTrue(StartAppAd.autoInterstitialEnabled);
        RelativeLayout mainLayout = start.findViewById(R.id.mainLayout);
        assertEquals(View.VISIBLE, mainLayout.getVisibility());
        assertEquals(1, mainLayout.getChildCount());
        assertTrue(mainLayout.getChildAt(0) instanceof Mrec);

        // The admob banner places one AdView in l_adview.
        start = start("startonebannermode", "admob");
        LinearLayout admobSlot = start.findViewById(R.id.l_adview);
        assertEquals(1, admobSlot.getChildCount());
        assertTrue(admobSlot.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        start = start("startonebannermode", "appnext");
        assertEquals(View.VISIBLE, start.findViewById(R.id.banner1).getVisibility());
    }

    @Test
    public void tapToStartOpensStartTwoOnlineAndOnlyToastsOffline() throws Exception {
        VDODWN_Start_Activity start = start("tatostartmode", "off");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Clearing the active network makes the screen look offline, so the tap must only toast
        // and start nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        start.findViewById(R.id.lin_start1).performClick();
        assertEquals("Connect Internet", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // Restoring the saved network info brings the screen back online; start-two must then open
        // with FLAG_ACTIVITY_CLEAR_TOP set.
        shadowOf(cm).setActiveNetworkInfo(online);
        start.findViewById(R.id.lin_start1).performClick();
        VDODWN_Start_Two_Activity two = next(VDODWN_Start_Two_Activity.class);
        assertTrue((two.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void tapToStartShowsTheLoadedInterstitialOfEachModeThenOpensStartTwo() throws Exception {
        // start waits for the fetch tasks, so the interstitial is loaded before the tap. next then
        // waits until the closed ad lets start-two open.
        for (String mode : new String[] {"fb", "admob", "appnext"}) {
            VDODWN_Start_Activity start = start("tatostartmode", mode);
            start.findViewById(R.id.lin_start1).performClick();
            // the ad is showing: start-two opens only when it closes
            assertNull(mode, nextStarted());
            next(VDODWN_Start_Two_Activity.class);
        }
    }

    @Test
    public void tapAndBackLeadOnWithoutAnAdWhenTheSettingsFailed() throws Exception {
        for (String mode : new String[] {"appnext", "admob"}) {
            VDODWN_Splash_Screen.xnsvideo_data.clear();
            // Config succeeds but settings answer with success 0, so the splash still leads on
            // while the start screen gets no settings.
            serveConfig("config", "splashmode", "off", "tatostartmode", mode, "taptostartbackmode", mode);
            serve("settings", "{\"success\":0}");
            splash(true);
            // The log is cleared after the splash, so only this round's "Response : " line can end
            // the wait.
            ShadowLog.clear();
            VDODWN_Start_Activity start = next(VDODWN_Start_Activity.class);
            // once the unsuccessful settings answer has come, no interstitial and no game thread exist
            waitUntil("the settings answer", () -> ShadowLog.getLogsForTag("Response : ").stream()
                    .anyMatch(log -> log.msg.equals("{\"success\":0}")));
            // Without settings, the tap opens start-two at once and back opens the exit screen at
            // once.
            start.findViewById(R.id.lin_start1).performClick();
            assertEquals(VDODWN_Start_Two_Activity.class.getName(), nextStarted().getComponent().getClassName());
            start.onBackPressed();
            assertEquals(VDODWN_AdViewExit.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void backWithModeOffOpensTheExitScreen() throws Exception {
        VDODWN_Start_Activity start = start("taptostartbackmode", "off");
        start.onBackPressed();
        // With the mode off, back opens the exit screen and keeps the start screen open.
        assertFalse(start.isFinishing());
        next(VDODWN_AdViewExit.class);
    }

    @Test
    public void moreAppsOpensTheStorePageAndShareOffersATextChooser() throws Exception {
        VDODWN_Start_Activity start = start();
        start.findViewById(R.id.moree).performClick();
        Intent more = nextStarted();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(shippedEntry(0).getString("moreapps"), more.getDataString());

        start.findViewById(R.id.share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + PACKAGE));
    }

    @Test
    public void localAdGridShowsTheAppsAndACellClickReportsAndOpensTheStore() throws Exception {
        // check_localad is served as a boolean true, not a string; the grid then holds seven apps
        // in three columns.
        VDODWN_Start_Activity start = start("check_localad", true);
        RecyclerView grid = start.findViewById(R.id.ad_recycle_view);
        assertEquals(7, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Measuring and laying out at 1080 by 2000 creates the view holders. With three columns,
        // positions 0 to 2 share one row top and position 3 starts a lower row.
        grid.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        AdViewHolder cell = (AdViewHolder) grid.findViewHolderForAdapterPosition(1);
        assertEquals("App Two", cell.appname.getText().toString());
        assertEquals(cell.itemView.getTop(), grid.findViewHolderForAdapterPosition(2).itemView.getTop());
        assertTrue(grid.findViewHolderForAdapterPosition(3).itemView.getTop() > cell.itemView.getTop());

        final String click = "count click " + PACKAGE + " -> com.example.apptwo adtype 1";
        // The click report is counted before the tap, and the wait requires exactly one more line,
        // so an earlier report cannot satisfy it.
        final int clicks = serverLines(click);
        cell.itemView.performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.apptwo", store.getDataString());
        waitUntil("the click report", () -> serverLines(click) == clicks + 1);
    }

    @Test
    public void installIsReportedOnlyByTheFirstStartScreen() throws Exception {
        String install = "count install " + PACKAGE;
        // Two start screens in the same test give one install line in total: the first screen
        // reports it and the second must not.
        int before = serverLines(install);
        start("check_localad", true);
        assertEquals(before + 1, serverLines(install));
        start("check_localad", true);
        assertEquals(before + 1, serverLines(install));
    }

    @Test
    public void gameScreenOpensAfterTheDelayUnlessTheUserLeft() throws Exception {
        // The game screen should open 2000 ms after start with no tap; nothing may have started
        // before that.
        Object[] game = {"chkintergamead", "gamezop", "interad_duration", "2000", "tatostartmode", "off"};
        start(game);
        assertNull(nextStarted());
        next(VD_LoadImageActivity.class);

        VDODWN_Start_Activity left = start(game);
        left.findViewById(R.id.lin_start1).performClick();
        assertEquals(VDODWN_Start_Two_Activity.class.getName(), nextStarted().getComponent().getClassName());
        // 2500 ms is longer than the 2000 ms delay, so no game screen after leaving for start-two
        // shows that the pending open was dropped.
        runFor(2500);
        assertNull(nextStarted());

        start(game).findViewById(R.id.btngame1).performClick();
        assertEquals("com.android.chrome", nextStarted().getPackage());
        // After the tile click, a separately built screen is destroyed before its delay ends and
        // must not open the game screen either.
        ActivityController<VDODWN_Start_Activity> closed = Robolectric.buildActivity(VDODWN_Start_Activity.class).setup();
        loaded(closed.get());
        closed.pause().stop().destroy();
        runFor(2500);
        assertNull(nextStarted());
    }
}
