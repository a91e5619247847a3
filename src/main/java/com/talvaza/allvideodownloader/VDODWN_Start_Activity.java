/*
 * Builds the home screen shown after the splash and drives all of its ads and game links from the
 * first entry of VDODWN_Splash_Screen.xnsvideo_data. onCreate loads tile images with Picasso,
 * rotates the big card on a Timer, then waits for the application's loadStartAds callback. Only
 * that callback picks the native, banner and interstitial network for each slot from mode strings,
 * sets which game tiles show, and starts a delayed thread that opens VD_LoadImageActivity. The
 * tap-to-start button and the back key show a loaded interstitial first or navigate directly, and
 * every path that leaves the screen interrupts that shared thread. When check_localad is set,
 * setupClickListeners also registers a close receiver, reports the first launch and fetches three
 * house-ad lists from HOST_URL on AsyncTasks, which fill a shared success flag and lists and then
 * build a three-column grid.
 */
package com.talvaza.allvideodownloader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.ads.banner.Mrec;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class VDODWN_Start_Activity extends Activity {
    /**
     * Boolean key in the SharedPreferences file named after the package; checkFirstLaunch reads it
     * and sets it to true.
     */
    private final static String INSTALL_PREF = "install_pref_infius";
    /**
     * Broadcast action that CloseActionReceiver reacts to by finishing this activity.
     */
    public static final String ACTION_CLOSE = "ACTION_CLOSE";
    /**
     * Only created and registered when check_localad is true, so it stays null otherwise and
     * onDestroy skips unregistering.
     */
    private CloseActionReceiver firstReceiver;
    /**
     * Base address joined with a script name by each of the four HTTP POST helpers: loadStartAds,
     * loadExitAds, loadInterstitialAds and reportInstall/updateDownloadCount.
     */
    public static final String HOST_URL = "https://adservice.example/prank_adservice/";
    /**
     * Starts at -1 so the first timer tick increments it to 0 and shows cardone[0] first.
     */
    private int position = -1;
    /**
     * Holds the "success" value of whichever fetch task parsed a response last; showStartAdGrid
     * builds the grid only when it is 1. It stays 0 if every request fails before parsing.
     */
    int success = 0;
    /**
     * Appnext interstitial for the tap-to-start button; created only when tatostartmode is
     * "appnext", otherwise null and the button navigates directly.
     */
    public Interstitial interstitial_Ad;
    /**
     * Appnext interstitial for the back key; created only when taptostartbackmode is "appnext".
     */
    Interstitial interstitial_Ad2;
    BannerView bannerView1;
    MediaView mediaView;
    NativeAdView nativeAdView;
    ImageView imageView ;
    TextView textView ;
    Button button ;
    ProgressBar progressBar;
    private NativeAd nativeAd;
    /**
     * Animated game icons, each shown, hidden and clicked together with the tile group set by one
     * of the three game-mode strings.
     */
    GifImageView ic_chhotabheem,ic_gamemeee,ic_golddigger;
    // Replaced by the game-screen thread once the ads have loaded; until then interrupting this
    // unstarted placeholder does nothing.
    Thread thread = new Thread();
    /**
     * Drives the big-card rotation; cancelled in onDestroy so no tick reaches the destroyed views.
     */
    Timer timer;
    RelativeLayout startappnatieve_mainLayout;
    /**
     * Same value as REQUEST_CODE_ASK_PERMISSIONS, so onRequestPermissionsResult matches the
     * request made by requestStoragePermissions.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    TextView rating,description;
    /**
     * AdMob native template; made visible only when an AdMob native ad arrives.
     */
    Snaptube_TemplateView template;
    RecyclerView ad_recycle_view;
    /**
     * House ads for the grid, filled on a background thread by loadStartAds and read on the main
     * thread by showStartAdGrid and the adapter.
     */
    ArrayList<AdData> arrAdDataStart = new ArrayList<>();
    /**
     * Filled by loadExitAds and handed to AdData so the exit screen can read it.
     */
    ArrayList<AdData> arrAdDataExit = new ArrayList<>();
    /**
     * Filled by loadInterstitialAds from the same endpoint as the exit list and handed to AdData.
     */
    ArrayList<AdData> arrAdDataInterstitial = new ArrayList<>();
    private ImageView more,share;
    /**
     * AdMob start interstitial; created by initAdMobStartInterstitial but loaded only when
     * isActive_adMob and ADMOB_FETCH_IDS are both true.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * AdMob back interstitial, the counterpart of mInterstitialAd used by onBackPressed.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd2;
    ColorDrawable background;
    /**
     * Facebook start interstitial; its dismissal opens VDODWN_Start_Two_Activity.
     */
    private InterstitialAd interstitialAd;
    /**
     * Facebook back interstitial; its dismissal opens VDODWN_AdViewExit.
     */
    private InterstitialAd fbinterstitialAd1;
    Random ran, ran1, ran2, card1, square1, square2, square3, square4,square5;
   ImageView btngame1,btngame2,btngame3,btn_playquizes1,game1,game2,game3,game4,game5;
    /**
     * Assigned to this in onCreate after loadStartAds is requested; checkFirstLaunch,
     * hasStoragePermission, the fetch helpers and the adapter read it.
     */
    private Context mContext;
    private LinearLayout nativeAdContainer, adView;
    ImageView btnTapToStart;
    /**
     * Same object as mContext, kept as an Activity for ActivityCompat.requestPermissions.
     */
    private Activity activity;
    private SharedPreferences pref;
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    ScrollView scrollView;
    /**
     * Field initializers read xnsvideo_data.get(0) when the activity object is built, so the
     * splash screen must already have stored at least one entry or construction throws
     * IndexOutOfBoundsException.
     */
    String [] squarecard1 = {VDODWN_Splash_Screen.xnsvideo_data.get(0).squarecard_1};
    String [] squarecard2 = {VDODWN_Splash_Screen.xnsvideo_data.get(0).squarecard_2};
    String [] squarecard3 = {VDODWN_Splash_Screen.xnsvideo_data.get(0).squarecard_3};
    /**
     * squarecard4 and squarecard5 reuse the squarecard_1 and squarecard_2 values, so game4 and
     * game5 show the same images as game1 and game2.
     */
    String [] squarecard4 = {VDODWN_Splash_Screen.xnsvideo_data.get(0).squarecard_1};
    String [] squarecard5 = {VDODWN_Splash_Screen.xnsvideo_data.get(0).squarecard_2};
    /**
     * Each button array holds one URL, so the random index picked for it in onCreate is always 0.
     */
    String []btnone ={VDODWN_Splash_Screen.xnsvideo_data.get(0).btn2};
    String []btntwo ={VDODWN_Splash_Screen.xnsvideo_data.get(0).btn3};
    String []btnthree ={VDODWN_Splash_Screen.xnsvideo_data.get(0).btn5};
    /**
     * Three image URLs that the timer shows in turn on btn_playquizes1.
     */
    String []cardone={VDODWN_Splash_Screen.xnsvideo_data.get(0).bigcard_1,VDODWN_Splash_Screen.xnsvideo_data.get(0).bigcard_2,VDODWN_Splash_Screen.xnsvideo_data.get(0).bigcard_4};

    // Returns the stored flag and sets it, so only the first call returns false
    private boolean checkFirstLaunch() {
        // The preferences file is named after the package, and commit() writes synchronously so
        // the flag is stored before the method returns.
        final SharedPreferences pref = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        boolean firstRun = pref.getBoolean(INSTALL_PREF, false);
        if (!firstRun) {
            // Written only when the flag is still false, so later calls do no write at all.
            pref.edit().putBoolean(INSTALL_PREF, true).commit();
        }
        return firstRun;
    }

    /**
     * Returns true when either storage permission is granted, so a device holding only read access
     * is not asked again.
     */
    private boolean hasStoragePermission() {
        int writePermission = androidx.core.content.ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = androidx.core.content.ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Example: write denied and read granted gives true, and onCreate skips the request.
        return (writePermission == PackageManager.PERMISSION_GRANTED || readPermission == PackageManager.PERMISSION_GRANTED);
    }
    /**
     * Last response body from reportInstall or updateDownloadCount, written on a worker thread and
     * only logged.
     */
    String result = "";

    /**
     * Asks for both storage permissions in one dialog; the outcome arrives in
     * onRequestPermissionsResult with code 1.
     */
    private void requestStoragePermissions() {
        androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.taptostart);
        template = findViewById(R.id.my_mid_template);
        scrollView = findViewById(R.id.scrollView);
        // Starts the scroll view at its top.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        nativeAdView = findViewById(R.id.na_view);
        progressBar=findViewById(R.id.progressBar);
        imageView = findViewById(R.id.na_icon);
        textView = findViewById(R.id.na_title);
        mediaView = findViewById(R.id.na_media);
        button =findViewById(R.id.install);
        rating=findViewById(R.id.rating);
        description=findViewById(R.id.description);
        // Appnext is set up before any Appnext interstitial, native ad or banner is created in the
        // ad callback below.
        Appnext.init(this);
        startappnatieve_mainLayout=findViewById(R.id.mainLayout);


        btngame1=findViewById(R.id.btngame1);
        btngame2=findViewById(R.id.btngame2);
        btngame3=findViewById(R.id.btngame3);
        btn_playquizes1 = findViewById(R.id.btn_playquizes1);
        game1 = findViewById(R.id.game1);
        game2 = findViewById(R.id.game2);
        game3 = findViewById(R.id.game3);
        game4 = findViewById(R.id.game4);
        game5 = findViewById(R.id.game5);
        ic_chhotabheem = findViewById(R.id.ic_chhotabheem);
        ic_gamemeee = findViewById(R.id.ic_gamemeee);
        ic_golddigger = findViewById(R.id.ic_golddigger);
        // Each Random picks an index into its own array; with one-element arrays every index is 0,
        // and only cardone has more than one entry.
        ran = new Random();
        int x1 = ran.nextInt(btnone.length);

        ran1 = new Random();
        int x2 = ran1.nextInt(btntwo.length);
        ran2 = new Random();
        int x3 = ran2.nextInt(btnthree.length);
        card1 = new Random();
        card1.nextInt(cardone.length);
        square1 = new Random();
        int square_1 = square1.nextInt(squarecard1.length);
        square2 = new Random();
        int square_2 = square2.nextInt(squarecard2.length);
        square3 = new Random();
        int square_3 = square3.nextInt(squarecard3.length);
        square4 = new Random();
        int square_4 = square4.nextInt(squarecard4.length);
        square5 = new Random();
        int square_5 = square5.nextInt(squarecard5.length);


        // Cycles the big card image every two seconds
        timer = new Timer();
        // Delay 0 and period 2000 ms run the first tick at once; the Timer's own thread cannot
        // touch views, so each tick hops to the UI thread before Picasso loads the image.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        // Wraps around the three cards: position goes -1, 0, 1, 2, 0, 1, and so
                        // on, one step every 2000 ms.
                        position++;
                        if (position >= cardone.length)
                            position = 0;
                        Picasso.with(getApplicationContext()).load(cardone[position]).into(btn_playquizes1);
                    }
                });
            }
        }, 0, 2000);

        // These eight loads run once, before any config-driven visibility is applied, so hidden
        // tiles still fetch their images.
        Picasso.with(getApplicationContext()).load(btnone[x1]).into(btngame1);
        Picasso.with(getApplicationContext()).load(btntwo[x2]).into(btngame2);
        Picasso.with(getApplicationContext()).load(btnthree[x3]).into(btngame3);
        Picasso.with(getApplicationContext()).load(squarecard1[square_1]).into(game1);
        Picasso.with(getApplicationContext()).load(squarecard2[square_2]).into(game2);
        Picasso.with(getApplicationContext()).load(squarecard3[square_3]).into(game3);
        Picasso.with(getApplicationContext()).load(squarecard4[square_4]).into(game4);
        Picasso.with(getApplicationContext()).load(squarecard5[square_5]).into(game5);


        ((Snaptube_MyApplication) getApplication()).loadStartAds(new Snaptube_MyApplication.AdLoadListener() {
            @Override
            public void onAdsLoaded() {
                // Connectivity is checked when the callback fires; offline, a toast is shown and
                // every ad slot, the game-tile visibility and the delayed thread are skipped.
                if(isNetworkAvailable())
                {
                // Picks the network for the first native slot; "off" hides its layout and any
                // other value leaves the layout untouched with nothing loaded.
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).startonenativemode.equals("fb")) {
                    loadFbNativeAd();
                }
              else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).startonenativemode.equals("admob")) {
                    loadAdMobNativeAd();
                }
              else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).startonenativemode.equals("appnext")) {
                    loadAppnextNativeAd();
                }
              else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).startonenativemode.equals("off")) {
                    findViewById(R.id.startonenativelayout).setVisibility(View.GONE);
                }

                // Same choice for the banner slot, read from startonebannermode.
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).startonebannermode.equals("fb")) {
                    loadFbBannerAd();
                } else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).startonebannermode.equals("admob")) {
                    loadAdMobBanner();
                } else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).startonebannermode.equals("appnext")) {
                    loadAppnextBanner();
                } else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).startonebannermode.equals("off")) {
                    findViewById(R.id.startonebannerlayout).setVisibility(View.GONE);
                }




                // Prepares the interstitial that the tap-to-start button shows; with an unmatched
                // value no ad object is created and the button navigates directly.
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).tatostartmode.equals("fb")) {
                    loadFbStartInterstitial();
                } else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).tatostartmode.equals("admob")) {
                    initAdMobStartInterstitial();
                } else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).tatostartmode.equals("appnext")) {
                    loadAppnextStartInterstitial();
                }

               // The odd group is btngame1, game2, game5 and ic_golddigger; "off" hides all four,
               // and "gamezop", "qureka" and "three" all show them. The click handlers read the
               // same string to pick the URL.
               if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("off")) {
                    btngame1.setVisibility(View.GONE);
                    game2.setVisibility(View.GONE);
                    game5.setVisibility(View.GONE);
                    ic_golddigger.setVisibility(View.GONE);
                }
               else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    btngame1.setVisibility(View.VISIBLE);
                    game2.setVisibility(View.VISIBLE);
                    game5.setVisibility(View.VISIBLE);
                    ic_golddigger.setVisibility(View.VISIBLE);
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    btngame1.setVisibility(View.VISIBLE);
                    game2.setVisibility(View.VISIBLE);
                    game5.setVisibility(View.VISIBLE);
                    ic_golddigger.setVisibility(View.VISIBLE);
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    btngame1.setVisibility(View.VISIBLE);
                    game2.setVisibility(View.VISIBLE);
                    game5.setVisibility(View.VISIBLE);
                    ic_golddigger.setVisibility(View.VISIBLE);
                }

                // The even group is btngame2, btn_playquizes1, ic_chhotabheem and game3, which
                // includes the rotating big card.
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("off")) {
                    btngame2.setVisibility(View.GONE);
                    btn_playquizes1.setVisibility(View.GONE);
                    ic_chhotabheem.setVisibility(View.GONE);
                    game3.setVisibility(View.GONE);
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                    btngame2.setVisibility(View.VISIBLE);
                    btn_playquizes1.setVisibility(View.VISIBLE);
                    ic_chhotabheem.setVisibility(View.VISIBLE);
                    game3.setVisibility(View.VISIBLE);
                }
               else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                    btngame2.setVisibility(View.VISIBLE);
                    btn_playquizes1.setVisibility(View.VISIBLE);
                    ic_chhotabheem.setVisibility(View.VISIBLE);
                    game3.setVisibility(View.VISIBLE);
                }
               else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                    btngame2.setVisibility(View.VISIBLE);
                    btn_playquizes1.setVisibility(View.VISIBLE);
                    ic_chhotabheem.setVisibility(View.VISIBLE);
                    game3.setVisibility(View.VISIBLE);
                }

                // The third group is btngame3, game1, game4 and ic_gamemeee.
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("off")) {
                    btngame3.setVisibility(View.GONE);
                    game1.setVisibility(View.GONE);
                    game4.setVisibility(View.GONE);
                    ic_gamemeee.setVisibility(View.GONE);
                }
               else  if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                    btngame3.setVisibility(View.VISIBLE);
                    game1.setVisibility(View.VISIBLE);
                    game4.setVisibility(View.VISIBLE);
                    ic_gamemeee.setVisibility(View.VISIBLE);
                }
               else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                    btngame3.setVisibility(View.VISIBLE);
                    game1.setVisibility(View.VISIBLE);
                    game4.setVisibility(View.VISIBLE);
                    ic_gamemeee.setVisibility(View.VISIBLE);
                }
               else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                    btngame3.setVisibility(View.VISIBLE);
                    game1.setVisibility(View.VISIBLE);
                    game4.setVisibility(View.VISIBLE);
                    ic_gamemeee.setVisibility(View.VISIBLE);
                }

                // With "start" an Mrec banner is added centred at the top of mainLayout; any value
                // other than "start" or "off" leaves the layout as inflated with no banner.
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).startappnativemode.equals("start")) {
                    startappnatieve_mainLayout.setVisibility(View.VISIBLE);
                    Mrec mrec = new Mrec(VDODWN_Start_Activity.this);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    startappnatieve_mainLayout.addView(mrec, params);
                } else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).startappnativemode.equals("off")) {
                    startappnatieve_mainLayout.setVisibility(View.GONE);
                }
                // Prepares the interstitial that onBackPressed shows, chosen the same way as the
                // start interstitial.
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).taptostartbackmode.equals("fb")) {
                    loadFbBackInterstitial();
                } else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).taptostartbackmode.equals("admob")) {
                    initAdMobBackInterstitial();
                } else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).taptostartbackmode.equals("appnext")) {
                    loadAppnextBackInterstitial();
                }
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).startappmode.equals("start")) {
                    // Sets up the StartApp SDK with the AdConfig app id and turns on its automatic
                    // interstitials, only when startappmode is "start".
                    StartAppSDK.init(VDODWN_Start_Activity.this, AdConfig.STARTAPPAD, false);
                    StartAppAd.enableAutoInterstitial();
                }


                // Opens the game ad screen once the configured delay has passed
                thread= new Thread()
                {
                    @Override
                    public void run() {
                        try {
                            synchronized (this)
                            {
                                // Example: "5000" makes the thread sleep five seconds and then
                                // post the launch to the UI thread. An interrupt from any
                                // navigation path ends the wait with InterruptedException, so the
                                // launch is skipped.
                                wait(Integer.parseInt(VDODWN_Splash_Screen.xnsvideo_data.get(0).interad_duration));
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run()
                                    {
                                        // All three game modes open the same activity; any other
                                        // chkintergamead value ends the thread without opening
                                        // anything.
                                        if (VDODWN_Splash_Screen.xnsvideo_data.get(0).chkintergamead.equals("gamezop")) {
                                            Intent intent = new Intent(VDODWN_Start_Activity.this, VD_LoadImageActivity.class);
                                            startActivity(intent);
                                        } else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).chkintergamead.equals("qureka")) {
                                            Intent intent = new Intent(VDODWN_Start_Activity.this, VD_LoadImageActivity.class);
                                            startActivity(intent);
                                        }
                                        else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).chkintergamead.equals("three")) {
                                            Intent intent = new Intent(VDODWN_Start_Activity.this, VD_LoadImageActivity.class);
                                            startActivity(intent);
                                        }

                                    }

                                });
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };
                // Replaces the placeholder thread; from here on the interrupts in the click paths
                // and in onDestroy reach this waiting thread.
                thread.start();
            }
                else
                {
                    // Offline start: the toast is the only visible result, and no ads are
                    // configured.
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }

             @Override
             public void onAdsFailed()
             {

             }
         });



        // Set after the loadStartAds request but before the permission check and
        // setupClickListeners, both of which read mContext or activity.
        mContext = this;
        activity = this;

        // Asks only on API levels above Lollipop, where runtime permissions apply from Marshmallow
        // on, and only when neither storage permission is held.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && !hasStoragePermission()) {
            requestStoragePermissions();
        }

        // Wires the start, more and share buttons, and when check_localad is true also starts the
        // install report and the three ad fetches.
        setupClickListeners();

        // Every tile in the odd group uses this same dispatch on check_oddgamemode; "off" or an
        // unknown value makes the click do nothing.
        btngame1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop"))
                {
                    openGamezop();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka"))
                {
                    openQureka();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("three"))
                {
                    openThreeGame();
                }
            }
        });
        // Same odd-group dispatch as btngame1.
        game2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {

                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop"))
                {
                    openGamezop();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka"))
                {
                    openQureka();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("three"))
                {
                    openThreeGame();
                }
            }
        });
        // Same odd-group dispatch as btngame1.
        game5.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop"))
                {
                    openGamezop();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka"))
                {
                    openQureka();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("three"))
                {
                    openThreeGame();
                }
            }
        });
        // Same odd-group dispatch as btngame1.
        ic_golddigger.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop"))
                {
                    openGamezop();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("qureka"))
                {
                    openQureka();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_oddgamemode.equals("three"))
                {
                    openThreeGame();
                }
            }
        });
        // Every tile in the even group dispatches on check_evengamemode in the same way.
        btngame2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop"))
                {
                    openGamezop();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("qureka"))
                {
                    openQureka();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("three"))
                {
                    openThreeGame();
                }
            }
        });
        // The rotating big card belongs to the even group and opens the URL for that mode.
        btn_playquizes1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop"))
                {
                    openGamezop();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("qureka"))
                {
                    openQureka();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("three"))
                {
                    openThreeGame();
                }
            }
        });
        // Same even-group dispatch as btngame2.
        ic_chhotabheem.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop"))
                {
                    openGamezop();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("qureka"))
                {
                    openQureka();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("three"))
                {
                    openThreeGame();
                }
            }
        });
        // Same even-group dispatch as btngame2.
        game3.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("gamezop"))
                {
                    openGamezop();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("qureka"))
                {
                    openQureka();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_evengamemode.equals("three"))
                {
                    openThreeGame();
                }
            }
        });
        // Every tile in the third group dispatches on check_threegamemode in the same way.
        btngame3.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop"))
                {
                    openGamezop();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("qureka"))
                {
                    openQureka();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("three"))
                {
                    openThreeGame();
                }
            }
        });
        // Same third-group dispatch as btngame3.
        game1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop"))
                {
                    openGamezop();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("qureka"))
                {
                    openQureka();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("three"))
                {
                    openThreeGame();
                }
            }
        });
        // Same third-group dispatch as btngame3.
        game4.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop"))
                {
                    openGamezop();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("qureka"))
                {
                    openQureka();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("three"))
                {
                    openThreeGame();
                }
            }
        });
        // Same third-group dispatch as btngame3.
        ic_gamemeee.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("gamezop"))
                {
                    openGamezop();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("qureka"))
                {
                    openQureka();
                }
                else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_threegamemode.equals("three"))
                {
                    openThreeGame();
                }
            }
        });
    }
    @SuppressLint("NewApi")
    public void openGamezop()
    {
        // Stops the delayed game-screen thread first, so it cannot open VD_LoadImageActivity on
        // top of the page being opened.
        thread.interrupt();
        Intent actionIntent = new Intent(Intent.ACTION_VIEW);
        Bundle bundle = new Bundle();
        // A SESSION extra, even with a null binder, marks the ACTION_VIEW intent as a custom-tab
        // request; the two extras after it set the toolbar colour and allow instant apps.
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        actionIntent.putExtras(bundle);
        actionIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(VDODWN_Start_Activity.this, R.color.colorPrimary));
        actionIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // Wraps the intent with null launch options, and those options are passed to startActivity
        // below.
        CustomTabsLaunchParams customIntent = new CustomTabsLaunchParams(actionIntent, null);
        // Pins the intent to the Chrome package; if no activity there handles it,
        // ContextCompat.startActivity throws ActivityNotFoundException, and nothing here catches
        // it.
        customIntent.intent.setPackage("com.android.chrome");
        customIntent.intent.setData(Uri.parse(VDODWN_Splash_Screen.xnsvideo_data.get(0).gamezop_url));
        ContextCompat.startActivity(VDODWN_Start_Activity.this, customIntent.intent, customIntent.options);
    }

    @SuppressLint("NewApi")
    public void openQureka()
    {
        // Same custom-tab launch as openGamezop, but with qureka_url.
        thread.interrupt();
        Intent actionIntent = new Intent(Intent.ACTION_VIEW);
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        actionIntent.putExtras(bundle);
        actionIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(VDODWN_Start_Activity.this, R.color.colorPrimary));
        actionIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsLaunchParams customIntent = new CustomTabsLaunchParams(actionIntent, null);
        customIntent.intent.setPackage("com.android.chrome");
        customIntent.intent.setData(Uri.parse(VDODWN_Splash_Screen.xnsvideo_data.get(0).qureka_url));
        ContextCompat.startActivity(VDODWN_Start_Activity.this, customIntent.intent, customIntent.options);
    }

    public void openThreeGame()
    {
        // Same custom-tab launch as openGamezop, but with three_url.
        thread.interrupt();
        Intent actionIntent = new Intent(Intent.ACTION_VIEW);
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        actionIntent.putExtras(bundle);
        actionIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(VDODWN_Start_Activity.this, R.color.colorPrimary));
        actionIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsLaunchParams customIntent = new CustomTabsLaunchParams(actionIntent, null);
        customIntent.intent.setPackage("com.android.chrome");
        customIntent.intent.setData(Uri.parse(VDODWN_Splash_Screen.xnsvideo_data.get(0).three_url));
        ContextCompat.startActivity(VDODWN_Start_Activity.this, customIntent.intent, customIntent.options);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the card rotation so Picasso is not asked to load into views of a finished
        // activity.
        timer.cancel();
        // Cancels a still-pending delayed launch of VD_LoadImageActivity.
        thread.interrupt();
        // The receiver exists only if check_localad was true in setupClickListeners; unregistering
        // one that was never registered would throw.
        if (firstReceiver != null) {
            unregisterReceiver(firstReceiver);
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only for request code 1, and only on Marshmallow and later, where
        // Settings.canDrawOverlays exists.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Settings.canDrawOverlays(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the back key never closes this screen by itself;
        // it shows the back interstitial or opens VDODWN_AdViewExit, and offline it only shows a
        // toast.
        if(isNetworkAvailable())
        {
            // In AdMob mode a loaded ad is shown and its onAdClosed opens the exit screen; with
            // ADMOB_FETCH_IDS false or no ad loaded, the exit screen opens at once.
            if (VDODWN_Splash_Screen.xnsvideo_data.get(0).taptostartbackmode.equals("admob")) {
            if (AdConfig.ADMOB_FETCH_IDS) {
                if (mInterstitialAd2 != null && mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                } else {
                    thread.interrupt();
                    startActivity(new Intent(this, VDODWN_AdViewExit.class));
                }
            } else {
                thread.interrupt();
                startActivity(new Intent(this, VDODWN_AdViewExit.class));
            }
        } else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).taptostartbackmode.equals("fb")) {
            if (fbinterstitialAd1 != null && fbinterstitialAd1.isAdLoaded()) {
                fbinterstitialAd1.show();
            } else {
                thread.interrupt();
                startActivity(new Intent(this, VDODWN_AdViewExit.class));
            }
        } else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).taptostartbackmode.equals("appnext")) {
            if (interstitial_Ad2 != null && interstitial_Ad2.isAdLoaded()) {
                interstitial_Ad2.showAd();
            } else {
                thread.interrupt();
                startActivity(new Intent(this, VDODWN_AdViewExit.class));
            }
        } else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).taptostartbackmode.equals("off")) {
            thread.interrupt();
            startActivity(new Intent(this, VDODWN_AdViewExit.class));
        }
        }
        else {
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Binds house-ad entries into grid cells; the list passed in is the activity's own
     * arrAdDataStart, not a copy.
     */
    public class AdListAdapter extends RecyclerView.Adapter<AdViewHolder> {

        ArrayList<AdData> data = new ArrayList<AdData>();
        int layoutResourceId;
        Context context;

        public AdListAdapter(Context context, ArrayList<AdData> data) {
            this.data = data;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public void onBindViewHolder(AdViewHolder holder, int position) {
            // Loads the icon URL with Picasso through the activity's mContext and shows the name
            // at 12 sp.
            AdData adData = data.get(position);
            Picasso.with(mContext).load(adData.getAppIcon()).into(holder.appicon);
            holder.appname.setText(adData.getAppName());
            holder.appname.setTextSize(12);
        }

        @Override
        public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates without attaching to the parent (false), as RecyclerView attaches the view
            // itself.
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.status_adview_listitem, parent, false);
            return new AdViewHolder(view);
        }
    }

    private void loadFbNativeAd() {
        // The placement id comes from fb_startonenativead of the first splash entry.
        nativeAd = new NativeAd(this, VDODWN_Splash_Screen.xnsvideo_data.get(0).fb_startonenativead);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Inflates only when the callback is for the ad held in nativeAd, so a callback
                // for any other ad instance is ignored.
                if (nativeAd != null && nativeAd == ad) {
                    inflateFbNativeAd(nativeAd);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @SuppressLint("WrongConstant")
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }

    /**
     * Adds the Facebook layout to native_ad_container and fills it from the ad, then registers
     * only the title and call-to-action button as clickable.
     */
    private void inflateFbNativeAd(NativeAd ad) {
        // Detaches any views registered earlier before the new layout is registered at the end of
        // this method.
        ad.unregisterView();
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        adView = (LinearLayout) inflater.inflate(R.layout.snaptube_unitad_fb, nativeAdContainer, false);
        nativeAdContainer.addView(adView);
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        // The AdChoices view goes in at index 0 of the same container, so it sits above the
        // inflated ad layout.
        adChoicesContainer.addView(new AdChoicesView(this, ad, true), 0);
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    public void loadFbBannerAd()
    {
        // Adds a 320x50 Facebook banner to adViewContainer; any exception, such as a missing
        // container, is swallowed and leaves the slot empty.
        try {
            RelativeLayout adContainer =findViewById(R.id.adViewContainer);
            AdView adView = new AdView(this, VDODWN_Splash_Screen.xnsvideo_data.get(0).fb_startonebannerad, AdSize.BANNER_320_50);
            adContainer.addView(adView);
            adView.loadAd();
        }
        catch (Exception e)
        {
        }
    }
    public  void loadFbStartInterstitial()
    {
        // The listener is set before loadAd, so dismissal is handled for the first ad as well.
        interstitialAd = new InterstitialAd(this,VDODWN_Splash_Screen.xnsvideo_data.get(0).fb_tatostartinter);
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Either value of check_localad leads to the same steps: cancel the delayed
                    // thread and open VDODWN_Start_Two_Activity with CLEAR_TOP.
                    if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_localad) {
                        thread.interrupt();
                        Intent intent = new Intent(VDODWN_Start_Activity.this, VDODWN_Start_Two_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        thread.interrupt();
                        Intent intent = new Intent(VDODWN_Start_Activity.this, VDODWN_Start_Two_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    // Requests a fresh ad after dismissal so a later tap on start can show one
                    // again.
                    interstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // Load errors go to the empty onError, so interstitialAd stays not loaded and the
            // start button navigates without an ad.
            interstitialAd.loadAd();
        }
        catch (Exception e)
        {

        }
    }
    public  void loadFbBackInterstitial()
    {
        // Back-key counterpart of loadFbStartInterstitial, using fb_taptostartbackinter.
        fbinterstitialAd1 = new InterstitialAd(this, VDODWN_Splash_Screen.xnsvideo_data.get(0).fb_taptostartbackinter);
        try {
            fbinterstitialAd1.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Both branches cancel the delayed thread and open VDODWN_AdViewExit without
                    // CLEAR_TOP.
                    if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_localad) {
                        thread.interrupt();
                        Intent intent = new Intent(VDODWN_Start_Activity.this, VDODWN_AdViewExit.class);
                        startActivity(intent);
                    } else {
                        thread.interrupt();
                        Intent intent = new Intent(VDODWN_Start_Activity.this, VDODWN_AdViewExit.class);
                        startActivity(intent);
                    }
                    // Reloads so a later back press can show an ad again.
                    fbinterstitialAd1.loadAd();
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            fbinterstitialAd1.loadAd();
        }
        catch (Exception e)
        {

        }
    }

    public void loadAdMobNativeAd()
    {
        // Unlike the other native loaders, the AdMob unit id comes from AdConfig rather than from
        // the splash data.
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener()
        {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The template becomes visible only once an ad has arrived, with the styles built
                // from the background field.
                template.setVisibility(View.VISIBLE);
                TemplateStyle.Builder styles = new TemplateStyle.Builder();
                styles.setBackground(background);
                TemplateStyle styles1 = styles.build();
                template.setStyles(styles1);
                template.setNativeAd(unifiedNativeAd);
            }
        });
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        builder.build().loadAd(adRequest);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both request codes are 1, so this matches the dialog opened by
        // requestStoragePermissions; the grant branch takes no action.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                }
            }
        }
    }

    /**
     * Returns true only when there is an active network that reports itself both available and
     * connected.
     */
    public boolean isNetworkAvailable() {
        boolean isInternetAvailable = false;
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo, as in airplane mode, short-circuits to false before either
            // method is called.
            isInternetAvailable = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
        } catch (Exception e) {
            // Any failure in the lookup is logged and the method returns the initial false.
            Log.e("Connectivity Exception", e.getMessage());
        }

        return isInternetAvailable;
    }
    /**
     * Nothing is requested unless both isActive_adMob and ADMOB_FETCH_IDS are true. onAdClosed()
     * cancels the delayed launch, moves to VDODWN_Start_Two_Activity and requests the next ad.
     */
    public void initAdMobStartInterstitial()
    {
        // The object is created even when isActive_adMob is false; it then never loads, isLoaded
        // stays false, and the start button navigates directly.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    mInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            // Either check_localad value leads to the same steps: cancel the
                            // delayed thread and open VDODWN_Start_Two_Activity with CLEAR_TOP.
                            if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_localad) {
                                thread.interrupt();
                                Intent intent = new Intent(VDODWN_Start_Activity.this, VDODWN_Start_Two_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            } else {
                                thread.interrupt();
                                Intent intent = new Intent(VDODWN_Start_Activity.this, VDODWN_Start_Two_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                            // Preloads the next interstitial on the same object so a later tap can
                            // show one.
                            requestAdMobStartInterstitial();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                        }
                    });
                    // First load request, made only after the unit id and listener are set.
                    requestAdMobStartInterstitial();
                }
            } catch (Exception e) {

            }
        }
    }
    /**
     * Builds a request carrying a test-device entry and loads it into mInterstitialAd, so the
     * caller must have created mInterstitialAd first.
     */
    private void requestAdMobStartInterstitial() {
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        com.google.android.gms.ads.AdRequest adRequest = builder.build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Back counterpart of initAdMobStartInterstitial: onAdClosed() opens VDODWN_AdViewExit and
     * requests the next ad.
     */
    public void initAdMobBackInterstitial()
    {
        // Created in every case, so the isLoaded check in onBackPressed never meets null after
        // this runs.
        mInterstitialAd2 = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    mInterstitialAd2.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    mInterstitialAd2.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            // Both branches cancel the delayed thread and open VDODWN_AdViewExit.
                            if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_localad) {
                                thread.interrupt();
                                Intent intent = new Intent(VDODWN_Start_Activity.this, VDODWN_AdViewExit.class);
                                startActivity(intent);
                            } else {
                                thread.interrupt();
                                Intent intent = new Intent(VDODWN_Start_Activity.this, VDODWN_AdViewExit.class);
                                startActivity(intent);
                            }
                            // Preloads the next back interstitial after one is closed.
                            requestAdMobBackInterstitial();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                        }
                    });
                    requestAdMobBackInterstitial();
                }
            } catch (Exception e) {

            }
        }
    }
    /**
     * Same request builder as requestAdMobStartInterstitial, but loading into mInterstitialAd2.
     */
    private void requestAdMobBackInterstitial() {
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        com.google.android.gms.ads.AdRequest adRequest = builder.build();
        mInterstitialAd2.loadAd(adRequest);
    }

    public void loadAdMobBanner()
    {
        try {
            // With ADMOB_FETCH_IDS false nothing is created and the l_adview slot stays empty.
            if (AdConfig.ADMOB_FETCH_IDS) {
                // The banner view is built on the application context, given the AdConfig unit id
                // and the standard BANNER size, and starts loading before it is added to l_adview.
                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(getApplicationContext());
                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                adView.setAdUnitId(AdConfig.ADMOB_BANNER_AD);
                adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                adView.loadAd(adRequest);
                LinearLayout adLayout = findViewById(R.id.l_adview);
                adLayout.addView(adView);
            }

        } catch (Exception e) {
        }
    }

   public void loadAppnextStartInterstitial()
    {
        // The Appnext placement id is read from fb_tatostartinter, the same field the Facebook
        // start interstitial uses.
        interstitial_Ad = new Interstitial(this, VDODWN_Splash_Screen.xnsvideo_data.get(0).fb_tatostartinter);
        // Loading starts before the callbacks are attached; the close callback is set right after,
        // on the main thread.
        interstitial_Ad.loadAd();
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                // The close callback navigates only when check_localad is true; otherwise closing
                // the ad leaves the user on this screen.
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_localad) {
                    thread.interrupt();
                    Intent intent = new Intent(VDODWN_Start_Activity.this, VDODWN_Start_Two_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
        // Load errors are ignored, so isAdLoaded stays false and the start button navigates
        // directly.
        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint("WrongConstant")
            @Override
            public void adError(String s) {
            }
        });
    }
    public void loadAppnextBackInterstitial()
    {
        // The placement id is read from fb_taptostartbackinter, which is shared with the Facebook
        // back interstitial.
        interstitial_Ad2 = new Interstitial(this, VDODWN_Splash_Screen.xnsvideo_data.get(0).fb_taptostartbackinter);
        interstitial_Ad2.loadAd();
        interstitial_Ad2.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                // Unlike the start interstitial, closing this ad always cancels the thread and
                // opens the exit screen, whatever check_localad holds.
                thread.interrupt();
                Intent intent = new Intent(VDODWN_Start_Activity.this, VDODWN_AdViewExit.class);
                startActivity(intent);
            }
        });
        interstitial_Ad2.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint("WrongConstant")
            @Override
            public void adError(String s) {
            }
        });
    }
    public void loadAppnextNativeAd()
    {
        // The placement id is read from fb_startonenativead; the ad fills the na_* views found in
        // onCreate.
        com.appnext.nativeads.NativeAd ad = new com.appnext.nativeads.NativeAd(this,VDODWN_Splash_Screen.xnsvideo_data.get(0).fb_startonenativead);
        ad.setPrivacyPolicyColor(0);
        ad.setAdListener(new com.appnext.nativeads.NativeAdListener() {
            @Override
            public void adImpression(com.appnext.nativeads.NativeAd ad) {
                super.adImpression(ad);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onError(com.appnext.nativeads.NativeAd ad, AppnextError error) {
                super.onError(ad, error);
                // On error only the spinner is hidden, and nativeAdView keeps its inflated
                // visibility.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(com.appnext.nativeads.NativeAd ad, AppnextAdCreativeType appnextAdCreativeType) {
                super.onAdLoaded(ad, appnextAdCreativeType);
                // Shows the ad view and hides the spinner before filling the icon, title, media,
                // rating and description.
                nativeAdView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // setting the ad icon
                ad.downloadAndDisplayImage(getApplicationContext(), imageView, ad.getIconURL());

                // setting the ad title
                textView.setText(ad.getAdTitle());

                //setting the media view
                ad.setMediaView(mediaView);

                rating.setText(ad.getStoreRating());
                description.setText(ad.getAdDescription());

                // setting the click listeners
                ad.registerClickableViews(nativeAdView);

                // setting up the creative view
                ad.setNativeAdView(nativeAdView);
            }

            @Override
            public void onAdClicked(com.appnext.nativeads.NativeAd ad) {
                super.onAdClicked(ad);
            }
        });
        // Requests static-cached creatives of any type, limiting video to short, low-quality
        // clips.
        ad.loadAd(new NativeAdRequest()
                .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                .setCreativeType(NativeAdRequest.CreativeType.ALL)
                .setVideoLength(NativeAdRequest.VideoLength.SHORT)
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW)
        );
    }
    public void loadAppnextBanner()
    {
try {
    // Uses the banner view from the layout rather than creating one, and gives it the placement
    // from fb_startonebannerad.
    bannerView1 = findViewById(R.id.banner1);
    bannerView1.setPlacementId(VDODWN_Splash_Screen.xnsvideo_data.get(0).fb_startonebannerad);
    // The load starts before the listener is set, and its onError only defers to the default
    // handling; any exception, such as a missing banner1 view, is swallowed.
    bannerView1.loadAd(new BannerAdRequest());
    bannerView1.setVisibility(View.VISIBLE);
    bannerView1.setBannerListener(new BannerListener() {
        @Override
        public final void onError(AppnextError error) {
            super.onError(error);
        }
    });
}
catch (Exception e)
{
}
    }

    /**
     * Wires the start, more and share buttons, then the check_localad-only house-ad setup; called
     * from onCreate after mContext is set.
     */
    private void setupClickListeners() {
        btnTapToStart = findViewById(R.id.lin_start1);
        btnTapToStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rules as onBackPressed, but the target is VDODWN_Start_Two_Activity with
                // CLEAR_TOP, and the ad that may show is the start interstitial.
                if(isNetworkAvailable())
                {
                // In AdMob mode the ad is shown only when ADMOB_FETCH_IDS is true and it has
                // loaded; its onAdClosed then does the navigation.
                if (VDODWN_Splash_Screen.xnsvideo_data.get(0).tatostartmode.equals("admob")) {
                    if (AdConfig.ADMOB_FETCH_IDS) {
                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            thread.interrupt();
                            Intent intent = new Intent(VDODWN_Start_Activity.this, VDODWN_Start_Two_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    } else {
                        thread.interrupt();
                        Intent intent = new Intent(VDODWN_Start_Activity.this, VDODWN_Start_Two_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                } else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).tatostartmode.equals("fb")) {
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        thread.interrupt();
                        Intent intent = new Intent(VDODWN_Start_Activity.this, VDODWN_Start_Two_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                } else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).tatostartmode.equals("appnext")) {
                    if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                        interstitial_Ad.showAd();
                    } else {
                        thread.interrupt();
                        Intent intent = new Intent(VDODWN_Start_Activity.this, VDODWN_Start_Two_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                } else if (VDODWN_Splash_Screen.xnsvideo_data.get(0).tatostartmode.equals("off")) {
                    thread.interrupt();
                    Intent intent = new Intent(VDODWN_Start_Activity.this, VDODWN_Start_Two_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }


        });
        more = findViewById(R.id.moree);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If no app handles the MOREAPPS address, the catch retries through a chooser
                    // built on the same intent.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.MOREAPPS)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.MOREAPPS)), null));
                }
            }
        });
        share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Shares a plain-text message with a store link built from this package name;
                    // any failure is swallowed and the tap does nothing.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String app_url = " ";
                    app_url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + app_url + "\n\n");
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });
        // Everything in this block depends on check_localad; when it is false there is no close
        // receiver, no install report and no house-ad grid.
        if (VDODWN_Splash_Screen.xnsvideo_data.get(0).check_localad){
        IntentFilter firstFilter = new IntentFilter(ACTION_CLOSE);
        firstReceiver = new CloseActionReceiver();
        // Registered here and unregistered in onDestroy, so another screen can close this one by
        // broadcasting ACTION_CLOSE.
        registerReceiver(firstReceiver, firstFilter);

        // checkFirstLaunch returns false only on its first call ever, so the install report is
        // sent once per install; on later launches it returns true and the report is skipped.
        if (!checkFirstLaunch()) {
            new ReportInstallTask().execute();
        }
        // The three fetches run as separate AsyncTasks, and each one calls showStartAdGrid when it
        // finishes.
        new StartFetchTask().execute();
        new ExitFetchTask().execute();
        new InterstitialFetchTask().execute();
    }
    }

    /**
     * Finishes the activity when a broadcast with ACTION_CLOSE arrives; the action check guards
     * against any other action reaching it.
     */
    class CloseActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("FirstReceiver", "FirstReceiver");
            if (intent.getAction().equals(ACTION_CLOSE)) {
                finish();
            }
        }
    }

    /**
     * doInBackground runs the blocking HTTP call on a worker thread; onPostExecute runs on the
     * main thread, where the grid can touch views.
     */
    private class StartFetchTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... voids) {
            loadStartAds();
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            showStartAdGrid();
        }
    }

    /**
     * Fills the exit list but still calls showStartAdGrid, which reads arrAdDataStart and the
     * shared success flag.
     */
    private class ExitFetchTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... voids) {
            loadExitAds();
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            showStartAdGrid();
        }
    }

    /**
     * Fills the interstitial list and then also calls showStartAdGrid.
     */
    private class InterstitialFetchTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... voids) {
            loadInterstitialAds();
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            showStartAdGrid();
        }
    }

    /**
     * Called up to three times, once after each fetch; it builds the grid only when the last
     * parsed success is 1 and the start list is not empty.
     */
    private void showStartAdGrid() {

        boolean isDataProper = false;
        // Example: if the start fetch returned 5 items and a later fetch set success to 1, the
        // grid is built with 5 cells; with 0 items, onNoStartAds runs.
        if (success == 1 && arrAdDataStart.size() > 0) {
            isDataProper = true;
        }
        if (isDataProper) {
            ad_recycle_view = findViewById(R.id.ad_recycle_view);
            ad_recycle_view.setHasFixedSize(true);
            // Freezing the layout stops scrolling and layout passes inside the grid, so it lays
            // out once with the adapter set below.
            ad_recycle_view.setLayoutFrozen(true);
            // Three columns laid out vertically, so 5 items fill one full row and two cells of the
            // next.
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ad_recycle_view.setLayoutManager(mLayoutManager);
            AdListAdapter adtAdapter = new AdListAdapter(mContext, arrAdDataStart);
            ad_recycle_view.setAdapter(adtAdapter);
            // A tap opens the store page for the tapped entry and also counts the click on the
            // server.
            RecyclerItemClickSupport.addTo(ad_recycle_view).setOnItemClickListener(new RecyclerItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, int position, View v) {
                    openMarketApp(arrAdDataStart.get(position).getAppName(), arrAdDataStart.get(position).getPackageName());
                }
            });

        } else {
            // Does nothing, so without data the grid area simply stays empty.
            onNoStartAds();
        }
    }

    private void onNoStartAds(){
    }

    /**
     * Runs on a worker thread: POSTs the package name as form data, then parses {"success",
     * "data":[{app_name, package_name, app_icon}]}.
     */
    private void loadStartAds() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(HOST_URL + "get12adsnew.php");
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", mContext.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity entity = response.getEntity();
            String str_response = EntityUtils.toString(entity);
            Log.i("Response : ", "" + str_response);

            JSONObject jObj = new JSONObject(str_response);
            // A network or parse error skips this line, so success keeps the value written by
            // another fetch or its initial 0.
            success = jObj.getInt("success");
            if (success == 1) {
                JSONArray details = jObj.getJSONArray("data");
                // A missing key in any item throws JSONException, which ends the loop; items added
                // before it stay in the list.
                for (int i = 0; i < details.length(); i++) {
                    JSONObject c = details.getJSONObject(i);
                    String app_name = c.getString("app_name");
                    String package_name = c.getString("package_name");
                    String app_icon = c.getString("app_icon");
                    AdData itemData = new AdData();
                    itemData.setAppName(app_name);
                    itemData.setPackageName(package_name);
                    itemData.setAppIcon(app_icon);
                    arrAdDataStart.add(itemData);
                    // Hands the same list object to AdData on every pass, so AdData and this
                    // activity share one list.
                    AdData.setStartAdData(arrAdDataStart);
                }
            }

        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        }
    }
    /**
     * Same request and parsing as loadStartAds, but against getalladsnew.php and into
     * arrAdDataExit.
     */
    private void loadExitAds() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(HOST_URL + "getalladsnew.php");
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", mContext.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity entity = response.getEntity();
            String str_response = EntityUtils.toString(entity);
            Log.i("Response : ", "" + str_response);

            JSONObject jObj = new JSONObject(str_response);
            success = jObj.getInt("success");
            if (success == 1) {
                JSONArray details = jObj.getJSONArray("data");
                for (int i = 0; i < details.length(); i++) {
                    JSONObject c = details.getJSONObject(i);
                    String app_name = c.getString("app_name");
                    String package_name = c.getString("package_name");
                    String app_icon = c.getString("app_icon");
                    AdData itemData = new AdData();
                    itemData.setAppName(app_name);
                    itemData.setPackageName(package_name);
                    itemData.setAppIcon(app_icon);
                    arrAdDataExit.add(itemData);
                    AdData.setExitAdData(arrAdDataExit);
                }
            }
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        }
    }
    /**
     * Uses the same getalladsnew.php endpoint as loadExitAds and stores the result separately in
     * arrAdDataInterstitial; the 11 is only the initial list capacity.
     */
    private void loadInterstitialAds() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(HOST_URL + "getalladsnew.php");
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(11);
            nameValuePairs.add(new BasicNameValuePair("packagename", mContext.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity entity = response.getEntity();
            String str_response = EntityUtils.toString(entity);
            Log.i("Response : ", "" + str_response);

            JSONObject jObj = new JSONObject(str_response);
            success = jObj.getInt("success");

            if (success == 1) {
                JSONArray details = jObj.getJSONArray("data");
                for (int i = 0; i < details.length(); i++) {
                    JSONObject c = details.getJSONObject(i);
                    String app_name = c.getString("app_name");
                    String package_name = c.getString("package_name");
                    String app_icon = c.getString("app_icon");

                    AdData itemData = new AdData();
                    itemData.setAppName(app_name);
                    itemData.setPackageName(package_name);
                    itemData.setAppIcon(app_icon);
                    arrAdDataInterstitial.add(itemData);
                    AdData.setInterstitialAdData(arrAdDataInterstitial);
                }
            }

        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        }
    }
    /**
     * Sends the package name to updatedownloadcount.php; the response is only kept in result and
     * logged, and any IO failure is swallowed.
     */
    private void reportInstall() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(HOST_URL + "updatedownloadcount.php");

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("packagename", mContext.getPackageName()));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity entity = response.getEntity();
            result = EntityUtils.toString(entity);

            Log.i("Response : ", "" + result);
        } catch (ClientProtocolException e) {

        } catch (IOException e) {
        }
    }

    /**
     * Starts the click-count task first, which runs on its own, then opens the store app; if no
     * app handles market:, it falls back to the store web address.
     */
    private void openMarketApp(String app_name, String package_name) {
        new UpdateDownloadCountTask().execute(package_name);
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
        } catch (ActivityNotFoundException anfe) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + package_name)));
        }
    }

    /**
     * Receives the clicked package as its first argument and sends it to the count script off the
     * main thread.
     */
    private class UpdateDownloadCountTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(String... packageNames) {
            String package_name = packageNames[0];
            updateDownloadCount(package_name);
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Runs reportInstall once on a worker thread; setupClickListeners starts it only on the first
     * launch.
     */
    private class ReportInstallTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... voids) {
            reportInstall();
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Posts this app's package, the clicked package and a fixed adtype value to the same script
     * that reportInstall uses.
     */
    private void updateDownloadCount(String clicked_package_name) {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(HOST_URL + "updatedownloadcount.php");

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("frompackagename", mContext.getPackageName()));
            nameValuePairs.add(new BasicNameValuePair("clickedpackagename", clicked_package_name));
            nameValuePairs.add(new BasicNameValuePair("adtype", "1"));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity entity = response.getEntity();
            result = EntityUtils.toString(entity);

            Log.i("Response : ", "" + result);
        } catch (ClientProtocolException e) {

        } catch (IOException e) {
        }
    }

    /**
     * Holds one house-ad entry: name, package and icon URL, each defaulting to an empty string
     * until set.
     */
    public static class AdData {
        /**
         * The static setters replace these lists with the activity's own lists, so after a fetch
         * the AdData lists and the activity's lists are the same objects.
         */
        public static ArrayList<AdData> arrAdDataStart = new ArrayList<>();
        public static ArrayList<AdData> arrAdDataInterstitial = new ArrayList<>();
        public static ArrayList<AdData> arrAdDataExit = new ArrayList<>();
        String app_name = "";
        String package_name = "";
        String app_icon = "";

        public String getAppIcon() {
            return app_icon;
        }

        public String getAppName() {
            return app_name;
        }

        public String getPackageName() {
            return package_name;
        }

        public void setAppIcon(String app_icon) {
            this.app_icon = app_icon;
        }

        public void setAppName(String app_name) {
            this.app_name = app_name;
        }

        public void setPackageName(String package_name) {
            this.package_name = package_name;
        }

        /**
         * Stores the reference, not a copy; later additions by the fetch loop are visible through
         * AdData as well.
         */
        public static void setStartAdData(ArrayList<AdData> arrData) {
            arrAdDataStart = arrData;
        }
        /**
         * Returns whatever list setExitAdData last stored, or the empty initial list if no exit
         * fetch has succeeded.
         */
        public static ArrayList<AdData> getExitAdData() {
            return arrAdDataExit;
        }
        public static void setExitAdData(ArrayList<AdData> arrData) {
            arrAdDataExit = arrData;
        }
        /**
         * Like the other setters, it stores the given reference rather than a copy.
         */
        public static void setInterstitialAdData(ArrayList<AdData> arrData) {
            arrAdDataInterstitial = arrData;
        }
    }


}
