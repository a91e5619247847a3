/*
 * Shows a full-screen splash, fetches an ad configuration from a server, and then either shows one
 * splash interstitial from one of three ad networks or goes straight on to VDODWN_Start_Activity.
 * onCreate checks storage permission first. Once permission is held, or granted through
 * onRequestPermissionsResult, fetchConfig posts the package name and startSplashTimer arms a 7000
 * ms fallback that opens the start screen by itself. A successful reply is parsed into AdConfig2
 * entries kept in the static xnsvideo_data list, and the splashmode of the first entry picks the
 * Facebook, AdMob or Appnext loader, or no ad; a failed request stores a blank entry and leaves at
 * once. tm is cancelled before any reply-driven navigation, and isTimerStarted tells the reply
 * handler whether the fallback has already fired.
 */
package com.talvaza.allvideodownloader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VDODWN_Splash_Screen extends AppCompatActivity {

    /**
     * AdMob interstitial built in loadAdMobInterstitial; its listener's close and load-failure
     * callbacks move on to the start screen.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Facebook interstitial built in loadFacebookInterstitial; set back to null once the user
     * dismisses it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Appnext interstitial created by loadAppnextInterstitial, which passes the first entry's
     * fb_splash_inter value as its id.
     */
    private Interstitial appnextinterstitial;
    /**
     * Config entries from the last reply, or a blank fallback entry after a failed request. Being
     * public and static, the list outlives this activity and other classes can read it. Each
     * loader here reads index 0.
     */
    public static ArrayList<AdConfig2> xnsvideo_data = new ArrayList<>();
    /**
     * Both this and activity are set to this in onCreate before any permission check, because
     * hasStoragePermission uses mContext and requestStoragePermission uses activity.
     */
    private Context mContext;
    private Activity activity;
    /**
     * Transparent, non-cancelable dialog shown while a loaded Facebook interstitial waits 2000 ms
     * before display.
     */
    private Dialog progressDialog;
    private long timer;
    /**
     * Fallback timer from startSplashTimer. It stays null until armed, which happens only after
     * storage permission is held.
     */
    private Timer tm;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the storage request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Written from each parsed entry, so after the loop it holds the last entry's value; the
     * loaders read check_localad from xnsvideo_data instead.
     */
    boolean check_localad;
    /**
     * Set to true on the Timer's own thread when the 7000 ms task runs, and read by the reply
     * handler. volatile makes that write visible there. Reset to false in onCreate and onResume.
     */
    volatile boolean isTimerStarted;
    /**
     * Placement modes read from each config entry. After the parse loop they hold the last entry's
     * values, while each AdConfig2 keeps its own copy.
     */
    String startappnativemode, startappmode, startonenativemode, starttwonativemode,
            exitnativeadmode, homeactnativeadmode, downloadnativeadmode, whastappnativeadmode,
            howtousenativeadmode, startonebannermode, starttwobannermode, gallerybanneradmode,
            howtousebanneradmode, mainbanneradmode, splashmode, tatostartmode, taptostarttwomode,
            taptostartbackmode, sixbtnevenmode, sixbtnoddmode, sixbtnshowingmode, exityesmode,
            watermarkbtnmode, downloadbtnmode;
    /**
     * Client for the single config request that fetchConfig makes.
     */
    AsyncHttpClient client_snaptube = new AsyncHttpClient();
    /**
     * The reply's success flag; the data array is parsed only when it equals 1.
     */
    int success = 0;
    /**
     * Overlay that the AdMob and Appnext paths show during their wait between load and display.
     */
    RelativeLayout admob_showing;

    @SuppressLint("MissingPermission")
    private void loadAdMobInterstitial() {

        try {

            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);

            if (AdConfig.isActive_adMob) {
                mInterstitialAd.setAdUnitId(xnsvideo_data.get(0).admob_interid);
                mInterstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Either value of check_localad builds the same intent, so after the ad
                        // closes the start screen opens in both cases and this activity finishes.
                        if (xnsvideo_data.get(0).check_localad) {
                            Intent intent = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();

                        } else {

                            Intent intent = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();

                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                        if (xnsvideo_data.get(0).check_localad) {
                            Intent intent = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();

                        } else {

                            Intent intent = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();

                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdLoaded() {
                        // The overlay stays visible for 2000 ms before HideAdRunnable hides it and
                        // shows mInterstitialAd.
                        admob_showing.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new HideAdRunnable(), 2000);
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    class HideAdRunnable implements Runnable {
                        @Override
                        public void run() {
                            admob_showing.setVisibility(View.GONE);
                            mInterstitialAd.show();
                        }
                    }

                });
            }
        } catch (Exception e) {

        }
    }


    /**
     * Returns true when either write or read storage is granted; both are not required.
     * onRequestPermissionsResult, by contrast, needs both. Example: write denied and read granted
     * gives true, so the fetch starts without a prompt.
     */
    private boolean hasStoragePermission() {
        int writePermission, readPermission;
        writePermission = androidx.core.content.ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        readPermission = androidx.core.content.ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        return writePermission == PackageManager.PERMISSION_GRANTED || readPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Posts the app's package name as the form field "packagename" and handles the JSON reply
     * asynchronously, so onCreate does not wait for it. The handler ends the splash itself, hands
     * off to an ad loader, or leaves the 7000 ms timer to open the start screen.
     */
    private void fetchConfig() {
        RequestParams params = new RequestParams();
        params.put("packagename", mContext.getPackageName());
        client_snaptube.post("https://adconfig.example/api/config.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String content, Throwable arg3) {
                // Fields that get no setter call here keep whatever defaults AdConfig2 gives them.
                AdConfig2 ad = new AdConfig2();
                ad.setCheckLocalad(true);

                ad.setCheckOddgamemode("");
                ad.setStartappmode("");
                ad.setStartonenativemode("");
                ad.setStarttwonativemode("");
                ad.setHomeactnativeadmode("");
                ad.setDownloadnativeadmode("");
                ad.setWhastappnativeadmode("");
                ad.setGallerybanneradmode("");

                ad.setStartonebannermode("");
                ad.setStarttwobannermode("");

                ad.setExitnativeadmode("");
                ad.setSplashmode("");
                ad.setTatostartmode("");
                ad.setTaptostarttwomode("");
                ad.setTaptostartbackmode("");
                ad.setExityesmode("");
                ad.setSixbtnshowingmode("");
                ad.setWatermarkbtnmode("");
                ad.setDownloadbtnmode("");
                ad.setSixbtnevenmode("");
                ad.setSixbtnExtramode("");
                ad.setStartappid("");

                ad.setAdmobInterid("");
                ad.setAdmobExtraid("");
                ad.setAdmobBannerid("");
                ad.setAdmobNativeid("");

                ad.setFbSixbtneveninter("");
                ad.setFbSixbtnExtrainter("");
                ad.setFbDownloadbtninter("");
                ad.setFbHomeactnativead("");
                ad.setFbDownloadactnativead("");
                ad.setFbWhastappactnativead("");
                ad.setFbGallerybannerad("");
                ad.setFbStartonebannerad("");
                ad.setFbStarttwobannerad("");
                ad.setFbStartonenativead("");
                ad.setFbStarttwonativead("");
                ad.setFbSixbtnshowinginter("");
                ad.setFbWatermarkbtninter("");

                ad.setFbExitnativead("");
                ad.setFbSplashInter("");
                ad.setFbTatostartinter("");
                ad.setFbTaptostartbackinter("");
                ad.setFbTaptostartExtrainter("");
                ad.setFbTaptostarttwointer("");
                ad.setFbExityesinter("");

                ad.setMoreapps("");
                ad.setPrivacypolicy("");

                // Appended without clearing. If an earlier load left entries, get(0) still returns
                // the earlier entry, and this fallback sits after it.
                xnsvideo_data.add(ad);
                // The timer is cancelled before navigating so that its task cannot start
                // VDODWN_Start_Activity a second time 7000 ms after it was armed.
                if (tm != null) {
                    tm.cancel();
                    tm.purge();
                }
                Intent intent = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
                // content is null when the failure has no response body; Log.e rejects a null
                // message.
                Log.e("Response : ", "" + content);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Responsestart : ", response.toString());

                try {
                    // Re-parses the reply's text into a separate JSONObject. getInt throws
                    // JSONException if "success" is absent or not numeric, and that skips the
                    // whole block.
                    JSONObject jsonObj = new JSONObject(String.valueOf(response));
                    success = jsonObj.getInt("success");

                    // Any other success value changes nothing here, so the timer opens the start
                    // screen once its 7000 ms are up.
                    if (success == 1) {


                        JSONArray m_jArry = jsonObj.getJSONArray("data");
                        // Every key read below is required. getString and getBoolean throw
                        // JSONException when a key is absent, and that ends the loop in the catch,
                        // so that entry and any after it are not added. If this happens on entry
                        // 0, clear() has not yet run and the previous list stays as it was.
                        for (int i = 0; i < m_jArry.length(); i++) {

                            JSONObject jo_inside = m_jArry.getJSONObject(i);
                            Log.i("ARRAY : ", "" + jo_inside);


                            check_localad = jo_inside.getBoolean("check_localad");
                            String check_oddgamemode = jo_inside.getString("check_oddgamemode");
                            String check_evengamemode = jo_inside.getString("check_evengamemode");
                            String check_threegamemode = jo_inside.getString("check_threegamemode");

                            String gamezop_url = jo_inside.getString("gamezop_url");
                            String qureka_url = jo_inside.getString("qureka_url");
                            String three_url = jo_inside.getString("three_url");

                            startappmode = jo_inside.getString("startappmode");
                            String startappid = jo_inside.getString("startappid");
                            startappnativemode = jo_inside.getString("startappnativemode");

                            String image1 = jo_inside.getString("image1");
                            String image2 = jo_inside.getString("image2");
                            String image3 = jo_inside.getString("image3");

                            String bigcard_1 = jo_inside.getString("bigcard_1");
                            String bigcard_2 = jo_inside.getString("bigcard_2");
                            String bigcard_3 = jo_inside.getString("bigcard_3");
                            String bigcard_4 = jo_inside.getString("bigcard_4");
                            String squarecard_1 = jo_inside.getString("squarecard_1");
                            String squarecard_2 = jo_inside.getString("squarecard_2");
                            String squarecard_3 = jo_inside.getString("squarecard_3");

                            String btn1 = jo_inside.getString("btn1");
                            String btn2 = jo_inside.getString("btn2");
                            String btn3 = jo_inside.getString("btn3");
                            String btn4 = jo_inside.getString("btn4");
                            String btn5 = jo_inside.getString("btn5");
                            String card1 = jo_inside.getString("card1");
                            String card2 = jo_inside.getString("card2");
                            String card3 = jo_inside.getString("card3");

                            String chkintergamead = jo_inside.getString("chkintergamead");
                            String interad_duration = jo_inside.getString("interad_duration");

                            String admob_interid = jo_inside.getString("admob_interid");
                            String admob_bannerid = jo_inside.getString("admob_bannerid");
                            String admob_nativeid = jo_inside.getString("admob_nativeid");

                            startonenativemode = jo_inside.getString("startonenativemode");
                            String fb_startonenativead = jo_inside.getString("fb_startonenativead");
                            starttwonativemode = jo_inside.getString("starttwonativemode");
                            String fb_starttwonativead = jo_inside.getString("fb_starttwonativead");
                            exitnativeadmode = jo_inside.getString("exitnativeadmode");
                            String fb_exitnativead = jo_inside.getString("fb_exitnativead");
                            homeactnativeadmode = jo_inside.getString("homeactnativeadmode");
                            String fb_homeactnativead = jo_inside.getString("fb_homeactnativead");
                            downloadnativeadmode = jo_inside.getString("downloadnativeadmode");
                            String fb_downloadactnativead = jo_inside.getString("fb_downloadactnativead");
                            whastappnativeadmode = jo_inside.getString("whastappnativeadmode");
                            String fb_whastappactnativead = jo_inside.getString("fb_whastappactnativead");
                            howtousenativeadmode = jo_inside.getString("howtousenativeadmode");
                            String fb_howtousenativead = jo_inside.getString("fb_howtousenativead");

                            startonebannermode = jo_inside.getString("startonebannermode");
                            String fb_startonebannerad = jo_inside.getString("fb_startonebannerad");
                            starttwobannermode = jo_inside.getString("starttwobannermode");
                            String fb_starttwobannerad = jo_inside.getString("fb_starttwobannerad");
                            gallerybanneradmode = jo_inside.getString("gallerybanneradmode");
                            String fb_gallerybannerad = jo_inside.getString("fb_gallerybannerad");
                            howtousebanneradmode = jo_inside.getString("howtousebanneradmode");
                            String fb_howtousebannerad = jo_inside.getString("fb_howtousebannerad");

                            mainbanneradmode = jo_inside.getString("mainbanneradmode");
                            String fb_mainbannerad = jo_inside.getString("fb_mainbannerad");
                            splashmode = jo_inside.getString("splashmode");
                            String fb_splash_inter = jo_inside.getString("fb_splash_inter");
                            tatostartmode = jo_inside.getString("tatostartmode");
                            String fb_tatostartinter = jo_inside.getString("fb_tatostartinter");
                            taptostarttwomode = jo_inside.getString("taptostarttwomode");
                            String fb_taptostarttwointer = jo_inside.getString("fb_taptostarttwointer");
                            taptostartbackmode = jo_inside.getString("taptostartbackmode");
                            String fb_taptostartbackinter = jo_inside.getString("fb_taptostartbackinter");
                            sixbtnevenmode = jo_inside.getString("sixbtnevenmode");
                            String fb_sixbtneveninter = jo_inside.getString("fb_sixbtneveninter");
                            sixbtnoddmode = jo_inside.getString("sixbtnoddmode");
                            String fb_sixbtnoddinter = jo_inside.getString("fb_sixbtnoddinter");
                            sixbtnshowingmode = jo_inside.getString("sixbtnshowingmode");
                            String fb_sixbtnshowinginter = jo_inside.getString("fb_sixbtnshowinginter");
                            watermarkbtnmode = jo_inside.getString("watermarkbtnmode");
                            String fb_watermarkbtninter = jo_inside.getString("fb_watermarkbtninter");
                            exityesmode = jo_inside.getString("exityesmode");
                            String fb_exityesinter = jo_inside.getString("fb_exityesinter");
                            downloadbtnmode = jo_inside.getString("downloadbtnmode");
                            String fb_downloadbtninter = jo_inside.getString("fb_downloadbtninter");

                            String moreapps = jo_inside.getString("moreapps");
                            String privacypolicy = jo_inside.getString("privacypolicy");

                            // Each array element becomes its own AdConfig2. The mode fields used
                            // in its setters were just assigned from this element, so each entry
                            // gets its own values.
                            AdConfig2 ad = new AdConfig2();

                            ad.setCheckLocalad(check_localad);
                            ad.setCheckOddgamemode(check_oddgamemode);
                            ad.setCheckEvengamemode(check_evengamemode);
                            ad.setCheckThreegamemode(check_threegamemode);

                            ad.setGamezopUrl(gamezop_url);
                            ad.setQurekaUrl(qureka_url);
                            ad.setThreeUrl(three_url);

                            ad.setChkintergamead(chkintergamead);
                            ad.setInteradDuration(interad_duration);

                            ad.setImage1(image1);
                            ad.setImage2(image2);
                            ad.setImage3(image3);

                            ad.setBigcard1(bigcard_1);
                            ad.setBigcard2(bigcard_2);
                            ad.setBigcard3(bigcard_3);
                            ad.setBigcard4(bigcard_4);
                            ad.setSquarecard1(squarecard_1);
                            ad.setSquarecard2(squarecard_2);
                            ad.setSquarecard3(squarecard_3);

                            ad.setBtn1(btn1);
                            ad.setBtn2(btn2);
                            ad.setBtn3(btn3);
                            ad.setBtn4(btn4);
                            ad.setBtn5(btn5);
                            ad.setCard1(card1);
                            ad.setCard2(card2);
                            ad.setCard3(card3);

                            ad.setStartappmode(startappmode);
                            ad.setStartappnativemode(startappnativemode);
                            ad.setStartonenativemode(startonenativemode);
                            ad.setStarttwonativemode(starttwonativemode);
                            ad.setHomeactnativeadmode(homeactnativeadmode);
                            ad.setDownloadnativeadmode(downloadnativeadmode);
                            ad.setWhastappnativeadmode(whastappnativeadmode);
                            ad.setHowtousenativeadmode(howtousenativeadmode);
                            ad.setGallerybanneradmode(gallerybanneradmode);
                            ad.setStartonebannermode(startonebannermode);
                            ad.setStarttwobannermode(starttwobannermode);
                            ad.setMainbanneradmode(mainbanneradmode);
                            ad.setHowtousebanneradmode(howtousebanneradmode);
                            ad.setExitnativeadmode(exitnativeadmode);

                            ad.setSplashmode(splashmode);
                            ad.setTatostartmode(tatostartmode);
                            ad.setTaptostarttwomode(taptostarttwomode);
                            ad.setTaptostartbackmode(taptostartbackmode);
                            ad.setExityesmode(exityesmode); // exityesmode
                            ad.setSixbtnshowingmode(sixbtnshowingmode); // six button showing
                            ad.setWatermarkbtnmode(watermarkbtnmode);// watermarkbtnmode
                            ad.setDownloadbtnmode(downloadbtnmode);// downloadbtnmode
                            ad.setSixbtnevenmode(sixbtnevenmode);
                            ad.setSixbtnoddmode(sixbtnoddmode);

                            ad.setStartappid(startappid);

                            ad.setAdmobInterid(admob_interid);
                            ad.setAdmobBannerid(admob_bannerid);
                            ad.setAdmobNativeid(admob_nativeid);

                            ad.setFbSixbtneveninter(fb_sixbtneveninter);
                            ad.setFbSixbtnoddinter(fb_sixbtnoddinter);
                            ad.setFbDownloadbtninter(fb_downloadbtninter);

                            ad.setFbHomeactnativead(fb_homeactnativead);
                            ad.setFbDownloadactnativead(fb_downloadactnativead);
                            ad.setFbWhastappactnativead(fb_whastappactnativead);
                            ad.setFbHowtousenativead(fb_howtousenativead);

                            ad.setFbGallerybannerad(fb_gallerybannerad);
                            ad.setFbStartonebannerad(fb_startonebannerad);
                            ad.setFbStarttwobannerad(fb_starttwobannerad);
                            ad.setFbHowtousebannerad(fb_howtousebannerad);
                            ad.setFbMainbannerad(fb_mainbannerad);
                            ad.setFbStartonenativead(fb_startonenativead);
                            ad.setFbStarttwonativead(fb_starttwonativead);
                            ad.setFbSixbtnshowinginter(fb_sixbtnshowinginter);
                            ad.setFbWatermarkbtninter(fb_watermarkbtninter);

                            ad.setFbExitnativead(fb_exitnativead);
                            ad.setFbSplashInter(fb_splash_inter);
                            ad.setFbTatostartinter(fb_tatostartinter);

                            ad.setFbTaptostartbackinter(fb_taptostartbackinter);
                            ad.setFbTaptostarttwointer(fb_taptostarttwointer);
                            ad.setFbExityesinter(fb_exityesinter);

                            ad.setMoreapps(moreapps); // Aa MoreApps link che
                            ad.setPrivacypolicy(privacypolicy); //aa Privacy Link che

                            // Only the first data entry is copied into the AdConfig globals, and it
                            // replaces the entries of an earlier config load. Later entries are only
                            // appended to xnsvideo_data.
                            if (i == 0) {
                                // clear() runs before the first add, so the list ends with exactly
                                // this reply's entries in array order. For example, a data array
                                // of three objects leaves three entries, with index 0 being the
                                // first object.
                                xnsvideo_data.clear();
                                AdConfig.ADMOB_INTER_AD = admob_interid;
                                AdConfig.ADMOB_BANNER_AD = admob_bannerid;
                                AdConfig.ADMOB_NATIVE_AD = admob_nativeid;
                                AdConfig.MOREAPPS = moreapps;
                                AdConfig.STARTAPPAD = startappid;
                                AdConfig.PRIVACY_POLICY = privacypolicy;
                                AdConfig.ADMOB_FETCH_IDS = true;
                            }

                            xnsvideo_data.add(ad);

                        }

                        // get(0) is this response's first entry (or an earlier load's entry when
                        // the data array is empty).
                        if (xnsvideo_data.get(0).splashmode.equals("fb")) {

                            // For each recognised mode the timer is cancelled first, so it cannot
                            // navigate while the ad loads. The ad is requested only if the timer
                            // has not fired, because otherwise the start screen is already open.
                            // Example: a reply handled after 8000 ms finds isTimerStarted true and
                            // requests no ad.
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted) {
                                loadFacebookInterstitial();
                            }

                        } else if (xnsvideo_data.get(0).splashmode.equals("admob")) {

                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted) {
                                loadAdMobInterstitial();
                            }

                        } else if (xnsvideo_data.get(0).splashmode.equals("appnext")) {

                            // Chosen by splashmode "appnext"; like the two branches above, it
                            // cancels tm and then defers to the loader's callbacks.
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted) {
                                loadAppnextInterstitial();
                            }

                        } else if (xnsvideo_data.get(0).splashmode.equals("off")) {

                            // "off" opens the start screen immediately unless the timer already
                            // did. A splashmode that matches none of the four strings leaves tm
                            // running, so the start screen opens when the 7000 ms task fires.
                            if (tm != null) {
                                tm.cancel();
                                tm.purge();
                            }
                            if (!isTimerStarted) {
                                Intent intent = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                finish();
                            }
                        }

                    }
                } catch (JSONException e) {
                    // A JSONException is only printed. tm is left as it was, so if it had not been
                    // cancelled yet, the timer still leads on to the start screen.
                    e.printStackTrace();
                }

            }


            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }


    /**
     * Asks for both storage permissions in one system dialog. The answer arrives in
     * onRequestPermissionsResult under PERMISSION_REQUEST_CODE, and until then neither the fetch
     * nor the timer has started.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(activity, new String[]
                {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, PERMISSION_REQUEST_CODE);
    }


    /**
     * Loads a Facebook interstitial with the first entry's fb_splash_inter id, built on the
     * application context. Once it loads, a loading dialog appears and the ad is shown 2000 ms
     * later. A dismissal or any ad error opens the start screen and finishes this activity.
     */
    public void loadFacebookInterstitial() {
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this.getApplicationContext(), xnsvideo_data.get(0).fb_splash_inter);

        interstitialAd.loadAd();

        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback

                    if (xnsvideo_data.get(0).check_localad) {
                        Intent intent = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();

                    } else {

                        Intent intent = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();

                    }

                    // Drops the reference after the dismissal. The activity has already been
                    // finished above, so the ad is not used again.
                    interstitialAd = null;
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback

                    if (xnsvideo_data.get(0).check_localad) {
                        Intent intent = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();

                    } else {

                        Intent intent = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();

                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded: show a loading dialog, then the ad after a short delay
                    progressDialog = new Dialog(VDODWN_Splash_Screen.this);
                    // The transparent window background leaves only the fb_loading layout's
                    // content visible. setCancelable(false) keeps a back press from closing the
                    // dialog during the wait.
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.setContentView(R.layout.fb_loading);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // The 2000 ms wait runs on a new thread so the main thread stays free to draw
                    // the dialog. dismiss() sits outside the try, so the dialog closes after
                    // show() whether show() returned or threw.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                interstitialAd.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            progressDialog.dismiss();
                        }
                    }).start();

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });

        } catch (Exception e) {

            Log.d("Chack290", "Error Aave Che");
        }

    }

    /**
     * Creates an Appnext interstitial with the first entry's fb_splash_inter value as its id,
     * registers the click, close, error and load callbacks, and then starts the load. Closing the
     * ad or an error opens the start screen. A successful load shows the overlay for 3000 ms and
     * then the ad.
     */
    public void loadAppnextInterstitial() {

        appnextinterstitial = new Interstitial(this, xnsvideo_data.get(0).fb_splash_inter);

        try {
            appnextinterstitial.setOnAdClickedCallback(new OnAdClicked() {
                @Override
                public void adClicked() {
                }
            });
            appnextinterstitial.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {

                    // Both values of check_localad build the same intent, so closing the Appnext
                    // ad always opens the start screen and finishes this activity.
                    if (xnsvideo_data.get(0).check_localad) {
                        Intent intent = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();

                    } else {

                        Intent intent = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();

                    }
                }
            });
            appnextinterstitial.setOnAdErrorCallback(new OnAdError() {
                @Override
                public void adError(String error) {

                    if (xnsvideo_data.get(0).check_localad) {
                        Intent intent = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();

                    } else {

                        Intent intent = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();

                    }

                }
            });

            appnextinterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                @Override
                public void adLoaded(String bannerId, AppnextAdCreativeType appnextAdCreativeType) {
                    // The overlay stays for 3 * 1000 = 3000 ms, one second longer than the AdMob
                    // path's 2000 ms, before it hides and showAd() runs.
                    admob_showing.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            admob_showing.setVisibility(View.GONE);
                            appnextinterstitial.showAd();
                        }
                    }, 3 * 1000);

                }
            });

            // Called after every callback above is set, so each is in place when the load reports
            // back.
            appnextinterstitial.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Arms a one-shot 7000 ms fallback. If nothing else has opened the start screen by then, the
     * task does so from the Timer's background thread. It sets isTimerStarted first, so a config
     * reply handled later skips its ad. A reply handled before then cancels tm, and the task never
     * runs. Example: a reply after 1500 ms with splashmode "fb" cancels tm and loads the Facebook
     * ad, and the start screen opens when that ad is dismissed.
     */
    public void startSplashTimer() {
        TimerTask tt1 = new TimerTask() {
            public void run() {
                isTimerStarted = true;
                Intent intent = new Intent(VDODWN_Splash_Screen.this, VDODWN_Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        };

        tm = new Timer();
        tm.schedule(tt1, 7000);
    }


    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes first. The
        // fullscreen flag hides the status bar for the splash.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splesh);


        // Looked up before any ad path can run, because the AdMob and Appnext load callbacks show
        // and hide this view.
        admob_showing = findViewById(R.id.admob_showing);

        // These fields must be set before the permission check below, which uses both. The timer
        // flag starts false.
        mContext = this;
        activity = this;
        isTimerStarted = false;

        try {


            // Up to and including LOLLIPOP, storage access is granted at install, so the config is
            // fetched and the timer started without asking.
            if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)) {
                // Example: on an API level above LOLLIPOP with read granted and write denied, the
                // fetch starts at once. With both denied, the system dialog is shown and this
                // screen waits for the answer.
                if (hasStoragePermission()) {

                    fetchConfig();
                    startSplashTimer();
                } else {
                    requestStoragePermission();
                }
            } else {
                fetchConfig();
                startSplashTimer();
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    fetchConfig();
                    startSplashTimer();
                } else {

                    finish();
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        isTimerStarted = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the fallback timer's thread, and a pending timer of a screen that was left.
        if (tm != null) {
            tm.cancel();
        }
    }

}
