/*
 * Checks that the launcher screen fetches its config and always leads on to the start screen. Each
 * test serves config and settings with a chosen splashmode, builds the splash with or without
 * storage permissions, and then follows the app to the start screen. It waits until that screen's
 * settings have loaded so their answer cannot reach a later step. The tests cover the permission
 * request on current SDKs and its absence on Lollipop, how the config entry fills xnsvideo_data
 * and AdConfig, and each splash ad mode with and without an interstitial id.
 */
package com.talvaza.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

public class SplashScreenTest extends ScreenTestBase {

    @Test
    public void asksForStoragePermissionFinishesOnRefusalAndFetchesOnGrant() throws Exception {
        // splash(false) grants nothing, so the screen itself must ask for WRITE_EXTERNAL_STORAGE,
        // under request code 1.
        serveBoth("splashmode", "off");
        VDODWN_Splash_Screen refused = splash(false);
        ShadowActivity.PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The denial is delivered straight to the activity with the same code and permissions, and
        // the splash is expected to finish.
        refused.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());

        // A second splash gets the grant through the first request's permission array, and the
        // config fetch must then lead to the start screen.
        VDODWN_Splash_Screen granted = splash(false);
        granted.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        loaded(next(VDODWN_Start_Activity.class));
        // A non-empty list shows that the config was fetched and parsed only after the grant.
        assertFalse(VDODWN_Splash_Screen.xnsvideo_data.isEmpty());
    }

    @Test
    public void onLollipopItFetchesAndMovesOnWithoutAskingForStorage() throws Exception {
        serveBoth("splashmode", "off");
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced only while the activity is built and set up, and finally restores it
        // even if setup throws, so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP);
        VDODWN_Splash_Screen splash;
        try {
            splash = splash(false);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertNull(shadowOf(splash).getLastRequestedPermission());
        loaded(next(VDODWN_Start_Activity.class));
    }

    @Test
    public void parsesTheConfigAndMovesOnAtOnceForModeOff() throws Exception {
        serveBoth("splashmode", "off");
        VDODWN_Splash_Screen splash = splash(true);
        loaded(next(VDODWN_Start_Activity.class));
        assertTrue(splash.isFinishing());
        // serveConfig serves a data array of one entry, so exactly one parsed entry is expected.
        assertEquals(1, VDODWN_Splash_Screen.xnsvideo_data.size());
        AdConfig2 entry = VDODWN_Splash_Screen.xnsvideo_data.get(0);
        assertEquals("off", entry.splashmode);
        assertEquals(shippedEntry(0).getString("squarecard_1"), entry.squarecard_1);
        assertEquals(shippedEntry(0).getString("admob_interid"), AdConfig.ADMOB_INTER_AD);
        assertTrue(AdConfig.ADMOB_FETCH_IDS);

        // The list is not cleared before this second splash, so a size of 1 shows that the new
        // fetch did not add to the entry left by the first.
        serveBoth("splashmode", "off", "squarecard_1", "https://adservice.example/images/btn1.png");
        splash(true);
        loaded(next(VDODWN_Start_Activity.class));
        assertEquals(1, VDODWN_Splash_Screen.xnsvideo_data.size());
        assertEquals("https://adservice.example/images/btn1.png", VDODWN_Splash_Screen.xnsvideo_data.get(0).squarecard_1);
    }

    @Test
    public void movesOnAfterTheSplashInterstitialOfEachAdModeClosesOrFails() throws Exception {
        // Each row holds the splashmode, the config key for its interstitial id, and that id; an
        // empty id takes the path where the ad fails.
        String[][] cases = {
                {"fb", "fb_splash_inter", "fb-splash-inter"}, {"fb", "fb_splash_inter", ""},
                {"admob", "admob_interid", "ca-app-pub-stub/inter"}, {"admob", "admob_interid", ""},
                {"appnext", "fb_splash_inter", "appnext-splash"}, {"appnext", "fb_splash_inter", ""}};
        for (String[] c : cases) {
            serveBoth("splashmode", c[0], c[1], c[2]);
            VDODWN_Splash_Screen.xnsvideo_data.clear();
            VDODWN_Splash_Screen splash = splash(true);
            loaded(next(VDODWN_Start_Activity.class));
            // The message names the mode and id, so a failure shows which row broke.
            assertTrue(c[0] + " " + c[2], splash.isFinishing());
        }
    }
}
