/*
 * Runs a start screen that shows image tiles for web game pages, rotates a large promo image,
 * loads banner, native and interstitial ads from the network named in the shared config, and leads
 * on to the main screen. Almost every choice comes from the first entry of
 * Snaptube_MyApplication.xnsvideo_data, which is read at field initialization and again on each
 * click, so that list must already hold an entry before this activity is constructed. onCreate
 * loads the images, picks the ad networks, and starts a delayed thread that can open
 * VD_LoadImageActivity. Every path that leaves the screen (tap to start, game tiles, ad close)
 * interrupts that thread so the delayed screen does not open on top. When check_localad is set,
 * three background tasks POST the package name to HOST_URL endpoints, parse JSON app lists and
 * show the start list in a three-column grid whose items open the store page.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.talvaza.allvideodownloader.activity.Snaptube_MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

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

/**
 * Each ad network is chosen by comparing config strings such as "fb", "admob", "appnext" and
 * "off", so a value outside those leaves that slot as the layout defines it.
 */
public class VDODWN_Start_Two_Activity extends Activity {
    /**
     * Matched in onActivityResult; it has the same value, 1, as PERMISSION_REQUEST_CODE, which is
     * used for the runtime permission request.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    /**
     * Action that FirstReceiver listens for; a broadcast with this action finishes this screen.
     */
    public static final String ACTION_CLOSE = "ACTION_CLOSE";
    private static final int PERMISSION_REQUEST_CODE = 1;
    RecyclerView ad_recycle_view;
    /**
     * Written by all three ad-list loaders on background threads, so it holds the "success" value
     * of whichever loader wrote last; setupAdRecycler reads it on the UI thread.
     */
    int success = 0;
    ImageView gamesope, game3, game2, game1, game4, game5, btngame2, btngame1, btngame3, btn_playquizes1;
    ScrollView scrollView;

    Random square1,square2,square3,square4,square5,ran,ran1,ran2,card1;

    /**
     * These initializers run when the activity object is built, before onCreate, so
     * xnsvideo_data.get(0) throws if the shared list is still empty at that point.
     */
    String squarecard1[]={Snaptube_MyApplication.xnsvideo_data.get(0).squarecard_1};
    String squarecard2[]={Snaptube_MyApplication.xnsvideo_data.get(0).squarecard_2};
    String squarecard3[]={Snaptube_MyApplication.xnsvideo_data.get(0).squarecard_3};
    /**
     * Reuses squarecard_2, so game4 shows the same image as game2.
     */
    String squarecard4[]={Snaptube_MyApplication.xnsvideo_data.get(0).squarecard_2};

    /**
     * Reuses squarecard_1, so game5 shows the same image as game1.
     */
    String squarecard5[]={Snaptube_MyApplication.xnsvideo_data.get(0).squarecard_1};

    /**
     * The button arrays are crossed against their field names: btngame1 shows btn2, btngame2 shows
     * btn1 and btngame3 shows btn4.
     */
    String btnone[]={Snaptube_MyApplication.xnsvideo_data.get(0).btn2};
    String btntwo[]={Snaptube_MyApplication.xnsvideo_data.get(0).btn1};
    String btnthree[]={Snaptube_MyApplication.xnsvideo_data.get(0).btn4};

    /**
     * Three image URLs that the two-second timer in onCreate shows in turn on btn_playquizes1.
     */
    String cardone[]={Snaptube_MyApplication.xnsvideo_data.get(0).bigcard_1,Snaptube_MyApplication.xnsvideo_data.get(0).bigcard_2,Snaptube_MyApplication.xnsvideo_data.get(0).bigcard_4};

    /**
     * Starts at -1 so the timer's first increment lands on index 0.
     */
    private int position = -1;
    private InterstitialAd fbinterstitialAd;

    BannerView bannerView1, bannerView2;
    Snaptube_TemplateView template;
    private NativeBannerAd nativeBannerAd;

    private LinearLayout adView;
    private Context mContext;
    private Activity activity;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd1;
    private NativeAdLayout nativeAdLayout;
    Interstitial interstitial_Ad;

    // Replaced by the game-screen thread when the ads load; interrupting this unstarted
    // placeholder does nothing.
    Thread thread = new Thread();
    /**
     * Drives the big-card rotation; it is cancelled in onDestroy, which stops further image loads
     * after the screen is gone.
     */
    Timer timer6;
    ImageView privacy,btnTapToStart;
    private FirstReceiver firstReceiver;
    private SharedPreferences pref;

    /**
     * Base for every ad-list and count POST; each method appends its own endpoint name.
     */
    public static final String HOST_URL = "https://ads.example/prank_adservice/";

    /**
     * Filled by loadStartAds; the only list shown in the grid and the one used for store clicks.
     */
    ArrayList<AdData> arrAdDataStart = new ArrayList<AdData>();
    ArrayList<AdData> arrAdDataExit = new ArrayList<AdData>();
    ArrayList<AdData> arrAdDataInterstitial = new ArrayList<AdData>();
    /**
     * Holds the raw body of the most recent count-update response.
     */
    String result = "";
    /**
     * SharedPreferences key that records whether the first-run download count has already been
     * handled.
     */
    private static String INSTALL_PREF = "install_pref_infius";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.starttwoactivity);

        template=findViewById(R.id.my_template);
        gamesope=findViewById(R.id.gamesope);
        scrollView=findViewById(R.id.scrollView);
        // Scrolls to the top once after the layout is set so the screen opens at its header.
        scrollView.fullScroll(View.FOCUS_UP);

        // Appnext is set up here, before any of the Appnext banner or interstitial loads later in
        // this method.
        Appnext.init(VDODWN_Start_Two_Activity.this);

        btngame1=findViewById(R.id.btngame1);
        btngame2=findViewById(R.id.btngame2);
        btngame3=findViewById(R.id.btngame3);
        btn_playquizes1=findViewById(R.id.btn_playquizes1);
        game1=findViewById(R.id.game1);
        game2=findViewById(R.id.game2);
        game3=findViewById(R.id.game3);
        game4=findViewById(R.id.game4);
        game5=findViewById(R.id.game5);

        ran=new Random();
        // Each button and square array holds one URL, so nextInt(1) returns 0 and the pick is
        // always that single entry.
        int btnOneIndex=ran.nextInt(btnone.length);
        ran1=new Random();
        int btnTwoIndex=ran1.nextInt(btntwo.length);
        ran2=new Random();
        int btnThreeIndex=ran2.nextInt(btnthree.length);

        card1=new Random();
        card1.nextInt(cardone.length);


        square1=new Random();
        int squareIndex1=square1.nextInt(squarecard1.length);

        square2=new Random();
        int squareIndex2=square2.nextInt(squarecard2.length);

        square3=new Random();
        int squareIndex3=square3.nextInt(squarecard3.length);

        square4=new Random();
        int squareIndex4=square4.nextInt(squarecard4.length);

        square5=new Random();
        int squareIndex5=square5.nextInt(squarecard5.length);
        timer6 = new Timer();
        // Cycles the big card image every two seconds
        timer6.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With three card URLs the index goes 0, 1, 2, then wraps to 0, so each
                        // image is shown for two seconds in turn.
                        position++;
                        if (position >= cardone.length) {
                            position = 0;
                        }
                        Picasso.with(getApplicationContext()).
                                load(cardone[position]).into(btn_playquizes1);
                    }
                });
            }
        }, 0, 2000L);

        Picasso.with(getApplicationContext()).
                load(btnone[btnOneIndex]).into(btngame1);

        Picasso.with(getApplicationContext()).
                load(btntwo[btnTwoIndex]).into(btngame2);

        Picasso.with(getApplicationContext()).
                load(btnthree[btnThreeIndex]).into(btngame3);
        Picasso.with(getApplicationContext()).
                load(squarecard1[squareIndex1]).into(game1);
        Picasso.with(getApplicationContext()).
                load(squarecard2[squareIndex2]).into(game2);
        Picasso.with(getApplicationContext()).
                load(squarecard3[squareIndex3]).into(game3);
        Picasso.with(getApplicationContext()).
                load(squarecard4[squareIndex4]).into(game4);
        Picasso.with(getApplicationContext()).
                load(squarecard5[squareIndex5]).into(game5);
        // When offline, no ads load and the delayed thread is never started; the click listeners
        // below are still installed, so taps work but only show the same toast.
        if (isNetworkAvailable()) {
            // This one flag gates all three networks, including the Facebook and Appnext loads,
            // not only AdMob.
            if (AdConfig.isActive_adMob) {
                // Native slot: "off" hides its container, while a value that matches none of the
                // four leaves the container visible but empty.
                if (Snaptube_MyApplication.xnsvideo_data.get(0).starttwonativemode.equals("fb")) {
                    loadFbNativeBanner();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).starttwonativemode.equals("admob")) {
                    loadAdmobNativeAd();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).starttwonativemode.equals("appnext")) {
                    loadAppnextNativeBanner();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).starttwonativemode.equals("off")) {
                    findViewById(R.id.starttwonativelayout).setVisibility(View.GONE);
                }

                // Banner slot, chosen the same way as the native slot.
                if (Snaptube_MyApplication.xnsvideo_data.get(0).starttwobannermode.equals("fb")) {
                    loadFbBannerAd();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).starttwobannermode.equals("admob")) {
                    loadAdmobBanner();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).starttwobannermode.equals("appnext")) {
                    loadAppnextBanner();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).starttwobannermode.equals("off")) {
                    findViewById(R.id.starttwobannerlay).setVisibility(View.GONE);
                }

                // Only preloads the interstitial; there is no "off" branch here because the "off"
                // case is handled when the start button is tapped.
                if (Snaptube_MyApplication.xnsvideo_data.get(0).taptostarttwomode.equals("fb")) {
                    loadFbInterstitialAd();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).taptostarttwomode.equals("admob")) {
                    loadAdmobInterstitial();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).taptostarttwomode.equals("appnext")) {
                    loadAppnextInterstitial();
                }

                // Any of the three non-"off" game modes shows the same four views, so the mode
                // value only changes which page a tap opens; an unknown value leaves the layout's
                // own visibility.
                if (Snaptube_MyApplication.xnsvideo_data.get(0).check_oddgamemode
                        .equals("off")) {
                    btngame3.setVisibility(View.GONE);
                    game2.setVisibility(View.GONE);
                    btn_playquizes1.setVisibility(View.GONE);
                    game5.setVisibility(View.GONE);
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_oddgamemode
                        .equals("gamezop")) {
                    btngame3.setVisibility(View.VISIBLE);
                    game2.setVisibility(View.VISIBLE);
                    btn_playquizes1.setVisibility(View.VISIBLE);
                    game5.setVisibility(View.VISIBLE);
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_oddgamemode
                        .equals("qureka")) {
                    btngame3.setVisibility(View.VISIBLE);
                    game2.setVisibility(View.VISIBLE);
                    btn_playquizes1.setVisibility(View.VISIBLE);
                    game5.setVisibility(View.VISIBLE);
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_oddgamemode
                        .equals("three")) {
                    btngame3.setVisibility(View.VISIBLE);
                    game2.setVisibility(View.VISIBLE);
                    btn_playquizes1.setVisibility(View.VISIBLE);
                    game5.setVisibility(View.VISIBLE);
                }

                // Even-group views: the gamesope header, game3 and btngame1, driven by
                // check_evengamemode.
                if (Snaptube_MyApplication.xnsvideo_data.get(0).check_evengamemode
                        .equals("off")) {
                    gamesope.setVisibility(View.GONE);
                    game3.setVisibility(View.GONE);
                    btngame1.setVisibility(View.GONE);
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_evengamemode
                        .equals("gamezop")) {
                    gamesope.setVisibility(View.VISIBLE);
                    game3.setVisibility(View.VISIBLE);
                    btngame1.setVisibility(View.VISIBLE);
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_evengamemode
                        .equals("qureka")) {
                    gamesope.setVisibility(View.VISIBLE);
                    game3.setVisibility(View.VISIBLE);
                    btngame1.setVisibility(View.VISIBLE);
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_evengamemode
                        .equals("three")) {
                    gamesope.setVisibility(View.VISIBLE);
                    game3.setVisibility(View.VISIBLE);
                    btngame1.setVisibility(View.VISIBLE);
                }

                // Third group: btngame2, game1 and game4, driven by check_threegamemode.
                if (Snaptube_MyApplication.xnsvideo_data.get(0).check_threegamemode
                        .equals("off")) {
                    btngame2.setVisibility(View.GONE);
                    game1.setVisibility(View.GONE);
                    game4.setVisibility(View.GONE);
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_threegamemode
                        .equals("gamezop")) {
                    btngame2.setVisibility(View.VISIBLE);
                    game1.setVisibility(View.VISIBLE);
                    game4.setVisibility(View.VISIBLE);
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_threegamemode
                        .equals("qureka")) {
                    btngame2.setVisibility(View.VISIBLE);
                    game1.setVisibility(View.VISIBLE);
                    game4.setVisibility(View.VISIBLE);
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_threegamemode
                        .equals("three")) {
                    btngame2.setVisibility(View.VISIBLE);
                    game1.setVisibility(View.VISIBLE);
                    game4.setVisibility(View.VISIBLE);
                }

                // Replaces the placeholder so later interrupt() calls reach a running thread; the
                // thread waits, then opens the load-image screen if the user has not left first.
                thread = new Thread() {

                    @Override
                    public void run() {
                        try {
                            // wait() needs this thread's own monitor; the call returns when the
                            // timeout ends, and an interrupt makes it throw InterruptedException,
                            // which skips the launch below.
                            synchronized (this) {
                                // interad_duration must be a decimal integer of milliseconds; a
                                // value of 0 makes wait() block with no timeout, so only an
                                // interrupt ends it.
                                wait(Integer.parseInt(Snaptube_MyApplication.xnsvideo_data.get(0).interad_duration));

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // All three recognized values open the same activity; any
                                        // other value means nothing opens after the delay.
                                        if (Snaptube_MyApplication.xnsvideo_data.get(0).chkintergamead
                                                .equals("gamezop")) {
                                            Intent s = new Intent(VDODWN_Start_Two_Activity.this, VD_LoadImageActivity.class);
                                            startActivity(s);
                                        } else if (Snaptube_MyApplication.xnsvideo_data.get(0).chkintergamead
                                                .equals("qureka")) {
                                            Intent s = new Intent(VDODWN_Start_Two_Activity.this,
                                                    VD_LoadImageActivity.class);
                                            startActivity(s);
                                        } else if (Snaptube_MyApplication.xnsvideo_data.get(0).chkintergamead
                                                .equals("three")) {
                                            Intent s = new Intent(VDODWN_Start_Two_Activity.this,
                                                    VD_LoadImageActivity.class);
                                            startActivity(s);
                                        }
                                    }
                                });
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };
                thread.start();
            }

        } else {
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }
        // The three even-group views share this dispatch on check_evengamemode; with "off" or an
        // unknown value a tap does nothing.
        gamesope.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (Snaptube_MyApplication.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                    openGamezopPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                    openQurekaPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                    openThreePage();
                }

            }
        });

        game3.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (Snaptube_MyApplication.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                    openGamezopPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                    openQurekaPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                    openThreePage();
                }

            }
        });
        btngame1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (Snaptube_MyApplication.xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                    openGamezopPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                    openQurekaPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                    openThreePage();
                }

            }
        });
        // btngame3, game5, game2 and btn_playquizes1 form the odd group, dispatched on
        // check_oddgamemode.
        btngame3.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (Snaptube_MyApplication.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezopPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQurekaPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreePage();
                }

            }
        });
        game5.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (Snaptube_MyApplication.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezopPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQurekaPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreePage();
                }

            }
        });
        game2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (Snaptube_MyApplication.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezopPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQurekaPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreePage();
                }

            }
        });
        btn_playquizes1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (Snaptube_MyApplication.xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezopPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQurekaPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreePage();
                }

            }
        });

        // btngame2, game1 and game4 form the third group, dispatched on check_threegamemode.
        btngame2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (Snaptube_MyApplication.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                    openGamezopPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                    openQurekaPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                    openThreePage();
                }

            }
        });

        game1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (Snaptube_MyApplication.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                    openGamezopPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                    openQurekaPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                    openThreePage();
                }

            }
        });
        game4.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (Snaptube_MyApplication.xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                    openGamezopPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                    openQurekaPage();
                } else if (Snaptube_MyApplication.xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                    openThreePage();
                }

            }
        });

        // mContext must be assigned before hasStoragePermissions below and before
        // setupClickListeners starts the loaders, since all of them read it.
        mContext = VDODWN_Start_Two_Activity.this;
        activity = this;

        // Requests at runtime only above API 21, that is from API 22 on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (!hasStoragePermissions()) {
                requestStoragePermissions();
            }
        }

        // Runs last so mContext and activity are already set for the tasks it starts.
        setupClickListeners();
    }

    /* Redirect to app store */
    private void openAppStore(String appname, String packagename) {

        // The click count is posted on a background task and does not wait before the store opens.
        new UpdateClickedDownloadCountTask().execute(packagename);

        try {
            // The store-app URI is tried first; if no activity handles it, the web store page for
            // the same package is opened instead.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
        } catch (ActivityNotFoundException anfe) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
        }

    }

    /**
     * Builds the Facebook native banner inside native_banner_ad_container from the fb_nativebanner
     * layout once the ad has loaded.
     */
    private void showNativeBannerAd(NativeBannerAd nativeBannerAd1) {
        // Detaches any views this ad was registered with before the new layout is registered
        // below.
        nativeBannerAd1.unregisterView();
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false and then added explicitly, so the layout params come
        // from the container.
        adView = (LinearLayout)inflater.inflate(R.layout.fb_nativebanner, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

// Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container1);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd1, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

// Setting the Text
        nativeAdCallToAction.setText(nativeBannerAd1.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd1.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd1.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd1.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd1.getSponsoredTranslation());

// The title and the call-to-action button are the clickable areas
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button take clicks; the icon view is passed as the
        // ad's media view.
        nativeBannerAd1.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
    }

    /**
     * Builds a request with a test-device entry and loads it into mInterstitialAd1, which
     * loadAdmobInterstitial must have created first.
     */
    private void requestAdmobInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest request = builder.build();
        mInterstitialAd1.loadAd(request);
    }

    /**
     * Asks for storage and camera together under request code 1; the answer arrives in
     * onRequestPermissionsResult.
     */
    private void requestStoragePermissions() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Wires the start button and privacy link, and, when local ads are enabled, registers the
     * close receiver and starts the ad-list tasks.
     */
    private void setupClickListeners() {
        btnTapToStart = findViewById(R.id.lin_start);

        btnTapToStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A loaded interstitial is shown and its close callback does the navigation; when
                // no ad is ready the screen moves on at once.
                if (isNetworkAvailable()) {

                    if (Snaptube_MyApplication.xnsvideo_data.get(0).taptostarttwomode.equals("admob")) {
                        // With ADMOB_FETCH_IDS false, loadAdmobInterstitial never sets a unit or
                        // loads, so the tap goes straight to the main screen.
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
                                mInterstitialAd1.show();
                            } else
                            {
                                // Interrupting first stops the delayed thread from opening
                                // VD_LoadImageActivity over the main screen.
                                thread.interrupt();
                                Intent intent = new Intent(VDODWN_Start_Two_Activity.this, Snaptube_MainActivity.class);
                                // CLEAR_TOP removes activities above an existing main-screen
                                // instance in the task instead of stacking a new one on them.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        } else {
                            thread.interrupt();
                            Intent intent = new Intent(VDODWN_Start_Two_Activity.this, Snaptube_MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }

                    } else if (Snaptube_MyApplication.xnsvideo_data.get(0).taptostarttwomode.equals("fb")) {
                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            fbinterstitialAd.show();
                        } else {
                            thread.interrupt();
                            Intent intent = new Intent(VDODWN_Start_Two_Activity.this, Snaptube_MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    } else if (Snaptube_MyApplication.xnsvideo_data.get(0).taptostarttwomode.equals("appnext")) {
                        if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                            interstitial_Ad.showAd();
                        } else {
                            thread.interrupt();
                            Intent intent = new Intent(VDODWN_Start_Two_Activity.this, Snaptube_MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    } else if (Snaptube_MyApplication.xnsvideo_data.get(0).taptostarttwomode.equals("off")) {
                        thread.interrupt();
                        Intent intent = new Intent(VDODWN_Start_Two_Activity.this, Snaptube_MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });

        privacy = findViewById(R.id.policy);

        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the policy address from AdConfig in whatever app handles ACTION_VIEW for
                // it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.PRIVACY_POLICY)));
            }
        });

        // The receiver and all network ad-list calls depend on this flag; when it is false none of
        // them run and the grid stays unset.
        if (Snaptube_MyApplication.xnsvideo_data.get(0).check_localad) {
            IntentFilter filter = new IntentFilter(ACTION_CLOSE);
            firstReceiver = new FirstReceiver();
            // Registered here and unregistered in onDestroy only when firstReceiver is non-null,
            // which matches this branch.
            registerReceiver(firstReceiver, filter);

            // isFirstInstall returns false on its first call and then stores true, so the install
            // count is posted only once per app data.
            if (!isFirstInstall()) {
                new UpdateDownloadCountTask().execute();
            }

            // execute() runs these tasks one after another on AsyncTask's default serial executor,
            // and each calls setupAdRecycler on the UI thread when it finishes.
            new LoadStartAdsTask().execute();
            new LoadExitAdsTask().execute();
            new LoadInterstitialAdsTask().execute();
        }
    }

    @Override
    public void onBackPressed() {
        // The thread field is never null after construction, but the check keeps this path from
        // failing if that changes.
        if (thread != null) {
            thread.interrupt();
        }
        // super is not called, so this activity is not finished; the first start screen is opened
        // on top of it.
        startActivity(new Intent(VDODWN_Start_Two_Activity.this, VDODWN_Start_Activity.class));
    }

    /**
     * Fetches the start-ad list off the UI thread, then builds the grid on the UI thread.
     */
    private class LoadStartAdsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {

            loadStartAds();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread, which setupAdRecycler needs because it touches views.
            setupAdRecycler();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Fetches the exit-ad list; it calls setupAdRecycler too, which again reads only the start
     * list.
     */
    private class LoadExitAdsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {

            loadExitAds();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            setupAdRecycler();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Fetches the interstitial-ad list the same way.
     */
    private class LoadInterstitialAdsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {

            loadInterstitialAds();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            setupAdRecycler();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Posts the install count on a background thread; nothing is done with the result on the UI
     * thread.
     */
    private class UpdateDownloadCountTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {

            updateDownloadCount();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Takes the clicked package name as its single parameter.
     */
    private class UpdateClickedDownloadCountTask extends AsyncTask<String, Void, Void>
    {
        @Override
        protected Void doInBackground(String... params)
        {
            // Only the first argument is used; openAppStore always passes exactly one.
            updateClickedDownloadCount(params[0]);
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Because the three tasks each call this and share success, the last writer decides: if the
     * start task returns success 1 with items, the grid is set up, but a later task that returns 0
     * makes its own call go to handleNoAds, leaving the earlier grid in place.
     */
    private void setupAdRecycler()
    {
        boolean canshow = false;
        if(success == 1 && arrAdDataStart.size() > 0)
        {
            canshow = true;
        }
        if(canshow)
        {

            ad_recycle_view = findViewById(R.id.ad_recycle_view);
            ad_recycle_view.setHasFixedSize(true);
            // Freezing the layout blocks scrolling and layout passes on the list, so it shows as a
            // fixed block inside the screen's ScrollView.
            ad_recycle_view.setLayoutFrozen(true);

            // Three columns; with 12 start ads that gives four rows.
            LinearLayoutManager ll = new GridLayoutManager(this, 3);
            ll.setOrientation(RecyclerView.VERTICAL);
            ad_recycle_view.setLayoutManager(ll);

            AdDataAdapter adapter = new AdDataAdapter(mContext, arrAdDataStart);
            ad_recycle_view.setAdapter(adapter);

            // Each call adds item-click support again, and every click opens the store for the
            // item at that position in arrAdDataStart.
            RecyclerItemClickSupport.addTo(ad_recycle_view).setOnItemClickListener(new RecyclerItemClickSupport.OnItemClickListener()
            {
                @Override
                public void onItemClick(RecyclerView recyclerView, int position, View v)
                {
                    openAppStore(arrAdDataStart.get(position).getAppName(), arrAdDataStart.get(position).getPackageName());
                }
            });
        }
        else
        {
            handleNoAds();
        }
    }

    /**
     * Called when there are no start ads to show; it leaves the screen unchanged.
     */
    private void handleNoAds()
    {
    }

    /**
     * POSTs the form field packagename and expects JSON with an int "success" and, when it is 1, a
     * "data" array of objects holding app_name, package_name and app_icon.
     */
    private void loadStartAds()
    {
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(HOST_URL + "get12adsnew.php");
        try
        {
            // The 3 is only the list's starting capacity; a single pair is added.
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", mContext.getPackageName()));

            post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = client.execute(post);


            String line = EntityUtils.toString(response.getEntity());
            Log.i("Response : ","" + line);
            JSONObject jobj = new JSONObject(line);

            // A missing "success" key throws JSONException before this assignment, so success
            // keeps its previous value.
            success = jobj.getInt("success");
            if(success == 1)
            {
                JSONArray Jarray = jobj.getJSONArray("data");

                // A bad element throws partway through; the entries added before it stay in the
                // list.
                for(int i = 0; i < Jarray.length(); i++)
                {

                    JSONObject object = Jarray.getJSONObject(i);
                    String appname = object.getString("app_name");
                    String packagename = object.getString("package_name");
                    String appicon = object.getString("app_icon");

                    AdData ad = new AdData();
                    ad.setAppName(appname);
                    ad.setPackageName(packagename);
                    ad.setAppIcon(appicon);

                    arrAdDataStart.add(ad);
                    // Passes the same list object every time, so AdData's static start list refers
                    // to this activity's list and sees every later add.
                    AdData.setStartAds(arrAdDataStart);
                }
            }

        } catch (ClientProtocolException e) {

        } catch (IOException e) {

        }
        catch (JSONException e)
        {

        }
    }

    /**
     * Same request and parsing as loadStartAds but against the all-ads endpoint, filling the exit
     * list.
     */
    private void loadExitAds()
    {
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(HOST_URL + "getalladsnew.php");
        try
        {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", mContext.getPackageName()));

            post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = client.execute(post);


            String line = EntityUtils.toString(response.getEntity());
            Log.i("Response : ","" + line);

            JSONObject jobj = new JSONObject(line);

            success = jobj.getInt("success");
            if(success == 1) {

                JSONArray Jarray = jobj.getJSONArray("data");
                for (int i = 0; i < Jarray.length(); i++) {

                    JSONObject object = Jarray.getJSONObject(i);
                    String appname = object.getString("app_name");
                    String packagename = object.getString("package_name");
                    String appicon = object.getString("app_icon");

                    AdData ad = new AdData();
                    ad.setAppName(appname);
                    ad.setPackageName(packagename);
                    ad.setAppIcon(appicon);

                    arrAdDataExit.add(ad);
                    AdData.setExitAds(arrAdDataExit);
                }
            }
        } catch (ClientProtocolException e) {

        } catch (IOException e) {

        }
        catch (JSONException e)
        {

        }
    }

    /**
     * Uses the same endpoint and form as loadExitAds, so both lists receive the same apps.
     */
    private void loadInterstitialAds()
    {
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(HOST_URL + "getalladsnew.php");
        try
        {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(11);
            nameValuePairs.add(new BasicNameValuePair("packagename", mContext.getPackageName()));

            post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = client.execute(post);


            String line = EntityUtils.toString(response.getEntity());
            Log.i("Response : ","" + line);
            JSONObject jobj = new JSONObject(line);

            success = jobj.getInt("success");
            if(success == 1)
            {
                JSONArray Jarray = jobj.getJSONArray("data");
                for(int i = 0; i < Jarray.length(); i++)
                {

                    JSONObject object = Jarray.getJSONObject(i);
                    String appname = object.getString("app_name");
                    String packagename = object.getString("package_name");
                    String appicon = object.getString("app_icon");

                    AdData ad = new AdData();
                    ad.setAppName(appname);
                    ad.setPackageName(packagename);
                    ad.setAppIcon(appicon);

                    arrAdDataInterstitial.add(ad);
                    AdData.setInterstitialAds(arrAdDataInterstitial);
                }
            }

        } catch (ClientProtocolException e) {

        } catch (IOException e) {

        }
        catch (JSONException e)
        {

        }
    }

    /**
     * Sends only this package name to the count endpoint; it is called once, on the first launch
     * with local ads.
     */
    private void updateDownloadCount()
    {
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(HOST_URL + "updatedownloadcount.php");
        try
        {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("packagename", mContext.getPackageName()));

            post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = client.execute(post);


            String line = EntityUtils.toString(response.getEntity());
            result = line;
            Log.i("Response : ","" + line);
        } catch (ClientProtocolException e) {

        } catch (IOException e) {

        }
    }

    /**
     * Sends this package as the source and the tapped app as the target with adtype "1" to the
     * same count endpoint as the install update.
     */
    private void updateClickedDownloadCount(String params)
    {
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(HOST_URL + "updatedownloadcount.php");
        try
        {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("frompackagename", mContext.getPackageName()));
            nameValuePairs.add(new BasicNameValuePair("clickedpackagename", params));
            nameValuePairs.add(new BasicNameValuePair("adtype", "1"));

            post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = client.execute(post);

            String line = EntityUtils.toString(response.getEntity());
            result = line;
            Log.i("Response : ","" + line);
        } catch (ClientProtocolException e) {

        } catch (IOException e) {

        }
    }

    /**
     * Trace: on the first call the stored value is missing, so isFirstRun is false, true is
     * written, and false is returned; every later call returns true.
     */
    private boolean isFirstInstall()
    {
        SharedPreferences wmbPreference = getSharedPreferences(mContext.getPackageName(), MODE_PRIVATE);
        boolean isFirstRun = wmbPreference.getBoolean(INSTALL_PREF, false);
        if (!isFirstRun)
        {
            // commit() writes to disk right away, so the flag is already saved when onCreate
            // continues.
            wmbPreference.edit().putBoolean(INSTALL_PREF, true).commit();
        }
        return isFirstRun;
    }

    /**
     * Returns true when either permission is granted, so granting the camera alone skips the
     * request.
     */
    private boolean hasStoragePermissions()
    {
        int result = androidx.core.content.ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = androidx.core.content.ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED || result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops the image timer, cancels the delayed thread, and removes the receiver if one was
     * registered.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        timer6.cancel();
        thread.interrupt();
        if (firstReceiver != null) {
            unregisterReceiver(firstReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case PERMISSION_REQUEST_CODE:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    // grantResults holds one entry per requested permission in request order, so
                    // index 1 is the camera result.
                    int cameraResult = grantResults[1];
                }
                break;
        }
    }

    /**
     * The interstitial object is always created, but a unit id and listener are set and a load is
     * started only when both AdConfig flags are true.
     */
    public void loadAdmobInterstitial() {
        mInterstitialAd1 = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    mInterstitialAd1.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    mInterstitialAd1.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            if (Snaptube_MyApplication.xnsvideo_data.get(0).check_localad) {
                                // Both branches do the same thing, so check_localad has no effect
                                // on where the user goes after the ad closes.
                                thread.interrupt();
                                Intent intent = new Intent(VDODWN_Start_Two_Activity.this, Snaptube_MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            } else {
                                thread.interrupt();
                                Intent intent = new Intent(VDODWN_Start_Two_Activity.this, Snaptube_MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                            // Starts loading the next ad after closing, so a later tap finds one
                            // ready.
                            requestAdmobInterstitial();
                        }

                        @Override
                        public void onAdLoaded() {

                        }
                    });
                    requestAdmobInterstitial();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * The banner view is built with the application context and added to l_adview only when
     * ADMOB_FETCH_IDS is set.
     */
    public void loadAdmobBanner() {
        try {
            if (AdConfig.ADMOB_FETCH_IDS) {
                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(getApplicationContext());
                AdRequest adRequest = new AdRequest.Builder().build();

                adView.setAdUnitId(AdConfig.ADMOB_BANNER_AD);
                adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                adView.loadAd(adRequest);
                LinearLayout linearLayout = findViewById(R.id.l_adview);
                linearLayout.addView(adView);
            }
        } catch (Exception e) {

        }
    }

    /**
     * The template is revealed only in the load callback, so if nothing loads it keeps its layout
     * visibility.
     */
    public void loadAdmobNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(VDODWN_Start_Two_Activity.this, AdConfig.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                template.setVisibility(View.VISIBLE);
                TemplateStyle styles = new TemplateStyle.Builder().build();
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The placement id is read from fb_taptostarttwointer, the same config field the Facebook
     * interstitial uses.
     */
    public void loadAppnextInterstitial() {
        interstitial_Ad=new Interstitial(VDODWN_Start_Two_Activity.this, Snaptube_MyApplication.xnsvideo_data.get(0).fb_taptostarttwointer);
        interstitial_Ad.loadAd();
        // Closing the ad is what moves the user on to the main screen.
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                thread.interrupt();
                Intent intent = new Intent(VDODWN_Start_Two_Activity.this, Snaptube_MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @Override
            @SuppressLint("WrongConstant")
            public void adError(String error)
            {
            }
        });
    }

    /**
     * Uses the banner1 view from the layout and the fb_starttwobannerad id, the same field the
     * Facebook banner reads.
     */
    public void loadAppnextBanner() {
        try {
            bannerView1 = findViewById(R.id.banner1);
            bannerView1.setPlacementId(Snaptube_MyApplication.xnsvideo_data.get(0).fb_starttwobannerad);
            bannerView1.loadAd(new BannerAdRequest());
            bannerView1.setVisibility(View.VISIBLE);
            bannerView1.setBannerListener(new BannerListener(){
                @Override
                public final void onError(AppnextError error) {
                    super.onError(error);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Fills the native slot with an Appnext banner view, using the fb_starttwonativead id from
     * config.
     */
    public void loadAppnextNativeBanner() {
        try {
            bannerView2 = findViewById(R.id.banner);
            bannerView2.setPlacementId(Snaptube_MyApplication.xnsvideo_data.get(0).fb_starttwonativead);
            bannerView2.loadAd(new BannerAdRequest());
            bannerView2.setVisibility(View.VISIBLE);
            bannerView2.setBannerListener(new BannerListener(){
                @Override
                public final void onError(AppnextError error) {
                    super.onError(error);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Creates a 320x50 Facebook banner in adViewContainer; the listener callbacks do nothing, so a
     * failed load only leaves the container empty.
     */
    public void loadFbBannerAd() {
        try {
            RelativeLayout adContainer = findViewById(R.id.adViewContainer);
            AdView adView = new AdView(this, Snaptube_MyApplication.xnsvideo_data.get(0).fb_starttwobannerad  , AdSize.BANNER_320_50);
            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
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
            };
            adView.setAdListener(adListener);
            // The view is added to the container before loading so it can show as soon as the ad
            // arrives.
            adContainer.addView(adView);
            adView.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the ad in a field so the load callback can compare against it and the ad object stays
     * referenced while it loads.
     */
    public void loadFbNativeBanner() {
        nativeBannerAd = new NativeBannerAd(VDODWN_Start_Two_Activity.this, Snaptube_MyApplication.xnsvideo_data.get(0).fb_starttwonativead);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad other than the current nativeBannerAd, for example
                // one left over from an earlier request.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                showNativeBannerAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // Request an ad
        nativeBannerAd.loadAd(
            nativeBannerAd.buildLoadAdConfig()
            .withAdListener(nativeAdListener)
            .build());
    }

    /**
     * The interstitial is created outside the try, while the listener and the load run inside it.
     */
    public void loadFbInterstitialAd() {
        fbinterstitialAd = new InterstitialAd(VDODWN_Start_Two_Activity.this,
                Snaptube_MyApplication.xnsvideo_data.get(0).fb_taptostarttwointer);
        try {
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Both branches do the same navigation, so the flag does not change the
                    // outcome.
                    if (Snaptube_MyApplication.xnsvideo_data.get(0).check_localad) {
                        thread.interrupt();
                        Intent intent = new Intent(VDODWN_Start_Two_Activity.this, Snaptube_MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        thread.interrupt();
                        Intent intent = new Intent(VDODWN_Start_Two_Activity.this, Snaptube_MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    // Reloads after dismissal so a later tap can show an ad again.
                    fbinterstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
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
            };
            fbinterstitialAd.setAdListener(interstitialAdListener);
            fbinterstitialAd.loadAd();
        } catch (Exception e) {

        }

    }

    // Opens the configured page in a Chrome custom tab
    public void openGamezopPage()
    {
        // Interrupts the delayed thread so the load-image screen does not open after the page.
        thread.interrupt();
        Intent intent=new Intent(Intent.ACTION_VIEW);
        Bundle extras=new Bundle();
        // Putting the SESSION extra, even with a null binder, is what marks this VIEW intent as a
        // custom-tab launch.
        extras.putBinder("android.support.customtabs.extra.SESSION",null);
        intent.putExtras(extras);
        // The toolbar color comes from colorPrimary, resolved against this activity's theme.
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(VDODWN_Start_Two_Activity.this,R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // The launcher's intent and options fields are passed to ContextCompat.startActivity
        // below.
        CustomTabsLaunchParams customTabsLaunchParams = new CustomTabsLaunchParams(intent,null);
        // Binding to one browser package means that package has to be installed for the intent to
        // resolve.
        customTabsLaunchParams.intent.setPackage("com.android.chrome");
        // The page address is read from VDODWN_Splash_Screen's copy of the config list, not from
        // Snaptube_MyApplication's.
        customTabsLaunchParams.intent.setData(Uri.parse(VDODWN_Splash_Screen.xnsvideo_data.get(0).gamezop_url));
        ContextCompat.startActivity(VDODWN_Start_Two_Activity.this, customTabsLaunchParams.intent,customTabsLaunchParams.options);
    }

    /**
     * Same custom-tab launch as openGamezopPage; only the config field for the page address
     * differs.
     */
    @SuppressLint("NewApi")
    public void openQurekaPage()
    {
        thread.interrupt();
        Intent intent=new Intent(Intent.ACTION_VIEW);
        Bundle extras=new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION",null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(VDODWN_Start_Two_Activity.this,R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsLaunchParams customTabsLaunchParams = new CustomTabsLaunchParams(intent,null);
        customTabsLaunchParams.intent.setPackage("com.android.chrome");
        customTabsLaunchParams.intent.setData(Uri.parse(VDODWN_Splash_Screen.xnsvideo_data.get(0).qureka_url));
        ContextCompat.startActivity(VDODWN_Start_Two_Activity.this, customTabsLaunchParams.intent,customTabsLaunchParams.options);
    }

    /**
     * Same custom-tab launch again, with three_url as the page address.
     */
    public void openThreePage()
    {
        thread.interrupt();
        Intent intent=new Intent(Intent.ACTION_VIEW);
        Bundle extras=new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION",null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(VDODWN_Start_Two_Activity.this,R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsLaunchParams customTabsLaunchParams = new CustomTabsLaunchParams(intent,null);
        customTabsLaunchParams.intent.setPackage("com.android.chrome");
        customTabsLaunchParams.intent.setData(Uri.parse(VDODWN_Splash_Screen.xnsvideo_data.get(0).three_url));
        ContextCompat.startActivity(VDODWN_Start_Two_Activity.this, customTabsLaunchParams.intent,customTabsLaunchParams.options);
    }

    /**
     * Counts as online only when there is an active network that is both available and connected;
     * any exception counts as offline.
     */
    public boolean isNetworkAvailable() {
        boolean available = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected())
                available = true;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return available;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Settings.canDrawOverlays(VDODWN_Start_Two_Activity.this);
            }

        }
    }

    /**
     * Inner receiver so it can call finish() on this activity when it gets ACTION_CLOSE.
     */
    class FirstReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context c, Intent intent)
        {
            Log.e("FirstReceiver","FirstReceiver");
            if(intent.getAction().equals(ACTION_CLOSE))
                finish();
        }
    }
    /**
     * Plain holder for one listed app, plus static lists that expose the most recently loaded
     * lists to code outside this activity.
     */
    public static class AdData
    {
        String app_name = "";
        String package_name = "";
        String app_icon = "";
        /**
         * Each setter below replaces these references with the activity's own lists rather than
         * copying them.
         */
        public static ArrayList<AdData> arrAdDataStart = new ArrayList<AdData>();
        public static ArrayList<AdData> arrAdDataInterstitial = new ArrayList<AdData>();
        public static ArrayList<AdData> arrAdDataExit = new ArrayList<AdData>();


        public void setAppName(String appname)
        {
            this.app_name = appname;
        }

        public void setPackageName(String packagename)
        {
            this.package_name = packagename;
        }

        public void setAppIcon(String appicon)
        {
            this.app_icon = appicon;
        }

        public String getAppName()
        {
            return this.app_name;
        }

        public String getPackageName()
        {
            return this.package_name;
        }

        public String getAppIcon()
        {
            return this.app_icon;
        }

        /**
         * Stores the given list reference as is; later adds to the activity's list are visible
         * here too.
         */
        public static void setStartAds(ArrayList<AdData> arrAdDataStart)
        {
            AdData.arrAdDataStart = arrAdDataStart;
        }

        public static void setInterstitialAds(ArrayList<AdData> arrAdDataInterstitial)
        {
            AdData.arrAdDataInterstitial = arrAdDataInterstitial;
        }

        public static void setExitAds(ArrayList<AdData> arrAdDataExit)
        {
            AdData.arrAdDataExit = arrAdDataExit;
        }
    }
    /**
     * Inner, not static, so onBindViewHolder can use the activity's mContext for Picasso.
     */
    public class AdDataAdapter extends RecyclerView.Adapter<AdViewHolder>
    {
        Context context;
        int layoutResourceId;
        ArrayList<AdData> data = new ArrayList<AdData>();

        public AdDataAdapter(Context c, ArrayList<AdData> d)
        {
            this.data = d;
            this.context = c;
        }

        @Override
        public int getItemCount()
        {
            return data.size();
        }

        @Override
        public void onBindViewHolder(AdViewHolder holder, int position)
        {
            // position indexes the list passed in, which is arrAdDataStart, the same list the
            // click handler reads.
            AdData pos_data = data.get(position);

            Picasso.with(mContext).load(pos_data.getAppIcon()).into(holder.appicon);
            holder.appname.setText(pos_data.getAppName());
            // The float overload sets the size in sp, so names show at 12sp.
            holder.appname.setTextSize(12.0f);
        }

        @Override
        public AdViewHolder onCreateViewHolder(ViewGroup viewGroup, int position)
        {
            // The item layout is inflated with attachToRoot false, so the RecyclerView attaches
            // the item itself.
            View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.status_adview_listitem, viewGroup, false);
            return new AdViewHolder(mView);
        }
    }


}
