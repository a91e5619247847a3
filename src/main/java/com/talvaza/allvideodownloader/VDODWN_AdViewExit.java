/*
 * Runs the app's exit screen: a scrolling page of promo images, native ads, a rate prompt and a
 * grid of promoted apps, all switched by mode strings in the shared config entry
 * xnsvideo_data.get(0). onCreate loads the images with Picasso, starts a timer that rotates the
 * big card, picks a native ad network and preloads an interstitial for the configured modes, wires
 * each tile to open a configured URL in a custom tab, schedules the rate dialog and fills the app
 * grid from a cache or from the server. Pressing back opens a confirmation dialog. Its yes button
 * shows the preloaded interstitial if one is ready, and that ad's close callback opens the
 * thank-you dialog. The thank-you button broadcasts ACTION_CLOSE and finishes the task's
 * activities. The exit dialog, the interstitial fields, arrAdData and mContext are shared between
 * onCreate, the ad callbacks and the background tasks.
 */
package com.talvaza.allvideodownloader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.ads.banner.Mrec;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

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

import static com.talvaza.allvideodownloader.AdConfig.ADMOB_FETCH_IDS;
import static com.talvaza.allvideodownloader.AdConfig.ADMOB_INTER_AD;
import static com.talvaza.allvideodownloader.AdConfig.ADMOB_NATIVE_AD;
import static com.talvaza.allvideodownloader.AdConfig.isActive_adMob;
import static com.talvaza.allvideodownloader.Snaptube_MyApplication.xnsvideo_data;

public class VDODWN_AdViewExit extends Activity {

    /**
     * Reassigned on each showExitDialog call. The interstitial close callbacks dismiss it, which
     * works because those ads are only shown from this dialog's yes button, so it is set by then.
     */
    public Dialog dialog;
    /**
     * Base for the promo-app endpoints. fetchAdsFromServer and reportDownloadCount append a script
     * name to it.
     */
    public static final String HOST_URL = "https://adservice.example/prank_adservice/";

    private LinearLayout adView;
    ProgressBar progressBar;
    NativeAdView nativeAdView;

    /**
     * Created only by loadFbInterstitial, which onCreate calls only when exityesmode is "fb" and
     * the device is online. Otherwise it stays null, and the yes handler checks for that.
     */
    private InterstitialAd fbinterstitialAd;
    Dialog rate_dialog;
    ColorDrawable background;

    /**
     * Appnext interstitial, created only for exityesmode "appnext". The yes handler falls back to
     * the thank-you dialog when it is null or not loaded.
     */
    Interstitial interstitial_Ad;
    /**
     * Both are created in onCreate and released in onDestroy. The timer drives the big-card
     * rotation and the handler holds the delayed rate-dialog post.
     */
    Timer mTimer;
    Handler handler;

    /**
     * These views, together with description and rating below, are assigned by bindNativeAdViews
     * and are filled only by the Appnext native ad callback.
     */
    Button button;
    ImageView imageView;
    TextView textView;
    MediaView mediaView;

    /**
     * The tiles form three groups, each switched by its own config mode. The odd group is
     * btngame3, game2, btn_playquizes1 and game5. The even group is game3 and btngame1. The three
     * group is btngame2, game1 and game4.
     */
    ImageView btn_playquizes1, btngame1, game1, game2, btngame2, btngame3, game3, game4, game5;
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    RelativeLayout startappnatieve_mainLayout;
    TextView description;
    /**
     * The Appnext native ad's rating text. Inside showRateDialog, a local ImageView with the same
     * name hides this field.
     */
    TextView rating;
    RecyclerView ad_exit_recycle_view;
    ScrollView scrollView;
    /**
     * AdMob interstitial for exityesmode "admob". It is null until loadAdmobInterstitial runs.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Template view that shows the AdMob native ad once it loads. It is made visible only in the
     * load callback.
     */
    Snaptube_TemplateView template;


    /**
     * Field initializers run when the activity object is built, before onCreate, so xnsvideo_data
     * must already hold an entry at index 0. Each square array holds one URL, so nextInt(1) in
     * onCreate always returns 0. squarecard4 and squarecard5 read the same config fields as
     * squarecard2 and squarecard1.
     */
    String squarecard1[] = {
            Snaptube_MyApplication.xnsvideo_data.get(0).squarecard_1,
    };

    String squarecard2[] = {
            Snaptube_MyApplication.xnsvideo_data.get(0).squarecard_2,
    };

    String squarecard3[] = {
            Snaptube_MyApplication.xnsvideo_data.get(0).squarecard_3,
    };

    String squarecard4[] = {
            Snaptube_MyApplication.xnsvideo_data.get(0).squarecard_2,
    };
    String squarecard5[] = {
            Snaptube_MyApplication.xnsvideo_data.get(0).squarecard_1,
    };

    /**
     * The button image arrays also hold one entry each, so their random index is always 0.
     */
    String btnone[] = {
            Snaptube_MyApplication.xnsvideo_data.get(0).btn2,

    };

    Random ran;
    Random ran1;
    Random ran2;

    String btntwo[] = {
            Snaptube_MyApplication.xnsvideo_data.get(0).btn3,

    };

    String btnthree[] = {
            Snaptube_MyApplication.xnsvideo_data.get(0).btn1,

    };

    /**
     * The three big-card URLs that the timer cycles through in order, one every 2000 ms.
     */
    String cardone[] = {
            Snaptube_MyApplication.xnsvideo_data.get(0).bigcard_1,
            Snaptube_MyApplication.xnsvideo_data.get(0).bigcard_2,
            Snaptube_MyApplication.xnsvideo_data.get(0).bigcard_4
    };

    Random square1, square2, square3, square4, square5;


    /**
     * Starts at -1 so the first timer tick increments it to 0 and shows cardone[0]. After that it
     * runs 1, 2, then wraps to 0.
     */
    private int position = -1;

    Random card1;


    private Context mContext;

    /**
     * Filled either from the cached exit list or by fetchAdsFromServer on a background thread.
     * setupAdRecycler and the item click handler then read it on the UI thread.
     */
    ArrayList<VDODWN_Start_Activity.AdData> arrAdData = new ArrayList<>();

    /**
     * The "success" value from the last ads response. The only value that leads to parsing the
     * data array is 1.
     */
    int success = 0;


    /**
     * Builds a plain ACTION_VIEW intent that carries the custom-tabs extras under their raw key
     * strings, so the browser opens the qureka_url link as a custom tab with the primary-colour
     * toolbar. setPackage pins the browser package, so the intent resolves only if that package is
     * installed.
     */
    @SuppressLint("NewApi")


    public void openQurekaTab() {
        //Open the link inside customtabs api
        Intent actionIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // Under the custom-tabs protocol, the presence of the session extra marks the intent as a
        // custom tab. A null binder means no session is attached.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        actionIntent.putExtras(extras);
        actionIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        actionIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // The wrapper pairs the intent with launch options, which are null here, so startActivity
        // gets no options bundle.
        CustomTabsLaunchParams launchParams = new CustomTabsLaunchParams(actionIntent, null);
        launchParams.intent.setPackage("com.android.chrome");
        launchParams.intent.setData(Uri.parse((Snaptube_MyApplication.xnsvideo_data.get(0).qureka_url)));
        ContextCompat.startActivity(this, launchParams.intent, launchParams.options);
    }

    /**
     * Same launch as openQurekaTab, but it opens three_url.
     */
    public void openThreeTab() {
        //Open the link inside customtabs api
        Intent actionIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        actionIntent.putExtras(extras);
        actionIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        actionIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsLaunchParams launchParams = new CustomTabsLaunchParams(actionIntent, null);
        launchParams.intent.setPackage("com.android.chrome");
        launchParams.intent.setData(Uri.parse((Snaptube_MyApplication.xnsvideo_data.get(0).three_url)));
        ContextCompat.startActivity(this, launchParams.intent, launchParams.options);
    }


    /**
     * The dialog is not cancelable, so back presses and outside taps do nothing and only the yes
     * or no image closes it.
     */
    public void showExitDialog() {
        dialog = new Dialog(VDODWN_AdViewExit.this);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.snaptube_layout_exitdialog);

        dialog.setCancelable(false);
        ImageView yesButton = dialog.findViewById(R.id.btnyes);
        ImageView noButton = dialog.findViewById(R.id.btnno);
        dialog.show();

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a network connection. With one, it picks the interstitial that matches
                // exityesmode. A loaded ad is shown and the dialog is left open for the ad's close
                // callback to dismiss. Otherwise it goes straight to the thank-you dialog. For
                // example, with mode "fb" but a failed load, isAdLoaded() is false and the
                // thank-you dialog appears at once. A mode other than the four listed does
                // nothing.
                if (isNetworkAvailable()) {
                    if (xnsvideo_data.get(0).exityesmode.equals("admob")) {
                        // show admob interstitial
                        if (ADMOB_FETCH_IDS) {
                            // This is null when exityesmode was not "admob" in onCreate or the
                            // device was offline then, because the ad is never created in those
                            // cases.
                            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();

                            } else {
                                showThankYouDialog();
                                dialog.dismiss();
                            }
                        } else {
                            showThankYouDialog();
                            dialog.dismiss();
                        }
                    } else if (xnsvideo_data.get(0).exityesmode.equals("fb")) {
                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            fbinterstitialAd.show();

                        } else {
                            showThankYouDialog();
                            dialog.dismiss();

                        }
                    } else if (xnsvideo_data.get(0).exityesmode.equals("appnext")) {
                        if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                            interstitial_Ad.showAd();

                        } else {
                            showThankYouDialog();
                            dialog.dismiss();

                        }
                    } else if (xnsvideo_data.get(0).exityesmode.equals("off")) {
                        showThankYouDialog();
                        dialog.dismiss();
                    }
                } else {
                    // When offline, the non-cancelable dialog stays up, so the user must reconnect
                    // and retry or press no.
                    Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Goes back to the start activity. If an instance of it is already in the task,
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above it, this one included.
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VDODWN_Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                dialog.dismiss();

            }
        });
    }

    /**
     * Posted by the handler 2000 ms after onCreate. Both the animated image and the rating image
     * open this app's store page. Since the dialog is not cancelable, only ic_close dismisses it.
     */
    public void showRateDialog() {
        rate_dialog = new Dialog(this);
        rate_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rate_dialog.setContentView(R.layout.rate_dialog);
        GifImageView ratingView = rate_dialog.findViewById(R.id.ratingView);
        ImageView ic_close = rate_dialog.findViewById(R.id.ic_close);
        ImageView rating = rate_dialog.findViewById(R.id.rating);

        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rate_dialog.dismiss();
            }
        });

        ratingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: scheme opens the store app. If nothing handles it, the catch opens
                // the web listing for the same package.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                // Open the Play Store page of this app
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same store launch and web fallback as the animated image above.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                // Open the Play Store page of this app
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        rate_dialog.setCancelable(false);
        rate_dialog.show();
    }

    /**
     * Each call builds a fresh non-cancelable dialog. OK sends a broadcast with the action
     * "ACTION_CLOSE" to any receiver registered for it, then finishAffinity finishes this activity
     * and the ones below it that share its affinity in the task.
     */
    public void showThankYouDialog() {
        Dialog dialog1 = new Dialog(VDODWN_AdViewExit.this);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.setContentView(R.layout.activity_thankyou);
        dialog1.setCancelable(false);

        ImageView okbtn = dialog1.findViewById(R.id.ok);
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent("ACTION_CLOSE");
                sendBroadcast(i);

                finishAffinity();
            }
        });
        dialog1.show();
    }

    /**
     * Back never leaves directly; it opens the exit dialog. While that dialog is showing, back
     * goes to the dialog, which ignores it.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Cancelling the timer stops further card-rotation ticks. Clearing the handler drops the
     * pending rate-dialog post, so neither one touches this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTimer.cancel();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The order of steps matters. mContext is set before loadLocalAds and before any click can
     * reach the listeners that use it. bindNativeAdViews runs after the native ad load has been
     * started.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.adview_layout_exit);

        scrollView = findViewById(R.id.scrollView);
        // Starts the page scrolled to the top.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        // Appnext is set up before any Appnext native ad or interstitial is created below.
        Appnext.init(this);

        template = findViewById(R.id.my_mid_template);

        startappnatieve_mainLayout = findViewById(R.id.mainLayout);

        btngame1 = findViewById(R.id.btngame1);
        btngame2 = findViewById(R.id.btngame2);
        btngame3 = findViewById(R.id.btngame3);

        btn_playquizes1 = findViewById(R.id.btn_playquizes1);

        game1 = findViewById(R.id.game1);
        game2 = findViewById(R.id.game2);
        game3 = findViewById(R.id.game3);
        game4 = findViewById(R.id.game4);
        game5 = findViewById(R.id.game5);


        // Each array has length 1, so every index picked here is 0.
        ran = new Random();
        int indexbtnOne = ran.nextInt(btnone.length);

        ran1 = new Random();
        int indexbtnTwo = ran1.nextInt(btntwo.length);

        ran2 = new Random();
        int indexbtnThree = ran2.nextInt(btnthree.length);

        card1 = new Random();
        card1.nextInt(cardone.length);


        square1 = new Random();
        int indexSquare1 = square1.nextInt(squarecard1.length);

        square2 = new Random();
        int indexSquare2 = square2.nextInt(squarecard2.length);

        square3 = new Random();
        int indexSquare3 = square3.nextInt(squarecard3.length);

        square4 = new Random();
        int indexSquare4 = square4.nextInt(squarecard4.length);
        square5 = new Random();
        int indexSquare5 = square5.nextInt(squarecard5.length);


        // Rotate the big card image every two seconds
        mTimer = new Timer();
        // The first tick fires at once (delay 0), then every 2000 ms, until onDestroy cancels it.
        mTimer.schedule(new TimerTask() {
            // The Timer runs this on its own background thread. runOnUiThread moves the position
            // update and the Picasso load onto the main thread, where the view may be changed.
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        position++;

                        // Wraps the index so the sequence repeats: with three cards, position goes
                        // 0, 1, 2, 0, and so on.
                        if (position >= cardone.length) {
                            position = 0;
                        }

                        Picasso.with(getApplicationContext()).load(cardone[position]).into(btn_playquizes1);
                    }
                });
            }
        }, 0, 2000);


        Picasso.with(getApplicationContext()).load(btnone[indexbtnOne]).into(btngame1);
        Picasso.with(getApplicationContext()).load(btntwo[indexbtnTwo]).into(btngame2);
        Picasso.with(getApplicationContext()).load(btnthree[indexbtnThree]).into(btngame3);

        Picasso.with(getApplicationContext()).load(squarecard1[indexSquare1]).into(game1);
        Picasso.with(getApplicationContext()).load(squarecard2[indexSquare2]).into(game2);
        Picasso.with(getApplicationContext()).load(squarecard3[indexSquare3]).into(game3);
        Picasso.with(getApplicationContext()).load(squarecard4[indexSquare4]).into(game4);
        Picasso.with(getApplicationContext()).load(squarecard5[indexSquare5]).into(game5);

        // Used later by the no-button intent, the grid adapter, fetchAdsFromServer and
        // openPlayStore.
        mContext = this;


        // All ad and tile setup below happens only when the device is online and isActive_adMob is
        // true. Otherwise no interstitial is preloaded, so the yes button falls back to the
        // thank-you dialog, and the tiles keep their layout visibility.
        if (isNetworkAvailable()) {
            if (isActive_adMob) {

                // Chooses the native ad network from exitnativeadmode. "off" hides the native
                // container. Any other value leaves the container as the layout defines it.
                if (xnsvideo_data.get(0).exitnativeadmode.equals("fb")) {
                    loadFbNativeAd();
                } else if (xnsvideo_data.get(0).exitnativeadmode.equals("admob")) {
                    loadAdmobNativeAd();
                } else if (xnsvideo_data.get(0).exitnativeadmode.equals("appnext")) {
                    loadAppnextNativeAd();
                } else if (xnsvideo_data.get(0).exitnativeadmode.equals("off")) {
                    findViewById(R.id.exitnativelayout).setVisibility(View.GONE);
                }
                //Start App
                if (xnsvideo_data.get(0).startappnativemode.equals("start")) {
                    startappnatieve_mainLayout.setVisibility(View.VISIBLE);
                    Mrec mrec = new Mrec(this);

                    RelativeLayout.LayoutParams MrecParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    );
                    MrecParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    MrecParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                    startappnatieve_mainLayout.addView(mrec, MrecParams);
                } else if (xnsvideo_data.get(0).startappnativemode.equals("off")) {
                    startappnatieve_mainLayout.setVisibility(View.GONE);
                }


                // Preloads the interstitial for the same exityesmode that the yes button checks
                // later, so it can be shown without waiting.
                if (xnsvideo_data.get(0).exityesmode.equals("fb")) {
                    loadFbInterstitial();
                } else if (xnsvideo_data.get(0).exityesmode.equals("admob")) {
                    loadAdmobInterstitial();
                } else if (xnsvideo_data.get(0).exityesmode.equals("appnext")) {
                    loadAppnextInterstitial();
                }

                // For "off", the odd group is hidden. The three named modes all make it visible in
                // the same way. The mode only matters at click time, where it chooses which URL
                // opens. An unrecognised value leaves the layout visibility as it is.
                if (xnsvideo_data.get(0).check_oddgamemode.equals("off")) {
                    btngame3.setVisibility(View.GONE);
                    game2.setVisibility(View.GONE);
                    btn_playquizes1.setVisibility(View.GONE);
                    game5.setVisibility(View.GONE);
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    btngame3.setVisibility(View.VISIBLE);
                    game2.setVisibility(View.VISIBLE);
                    btn_playquizes1.setVisibility(View.VISIBLE);
                    game5.setVisibility(View.VISIBLE);
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    btngame3.setVisibility(View.VISIBLE);
                    game2.setVisibility(View.VISIBLE);
                    btn_playquizes1.setVisibility(View.VISIBLE);
                    game5.setVisibility(View.VISIBLE);
                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    btngame3.setVisibility(View.VISIBLE);
                    game2.setVisibility(View.VISIBLE);
                    btn_playquizes1.setVisibility(View.VISIBLE);
                    game5.setVisibility(View.VISIBLE);
                }

                //Even Game
                if (xnsvideo_data.get(0).check_evengamemode.equals("off")) {
                    game3.setVisibility(View.GONE);
                    btngame1.setVisibility(View.GONE);
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                    game3.setVisibility(View.VISIBLE);
                    btngame1.setVisibility(View.VISIBLE);
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                    game3.setVisibility(View.VISIBLE);
                    btngame1.setVisibility(View.VISIBLE);
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                    game3.setVisibility(View.VISIBLE);
                    btngame1.setVisibility(View.VISIBLE);
                }

                // The same rule as above, applied to the three group.
                if (xnsvideo_data.get(0).check_threegamemode.equals("off")) {
                    btngame2.setVisibility(View.GONE);
                    game1.setVisibility(View.GONE);
                    game4.setVisibility(View.GONE);
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                    btngame2.setVisibility(View.VISIBLE);
                    game1.setVisibility(View.VISIBLE);
                    game4.setVisibility(View.VISIBLE);
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                    btngame2.setVisibility(View.VISIBLE);
                    game1.setVisibility(View.VISIBLE);
                    game4.setVisibility(View.VISIBLE);
                } else if (xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                    btngame2.setVisibility(View.VISIBLE);
                    game1.setVisibility(View.VISIBLE);
                    game4.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // When offline, only ad loading and tile visibility are skipped. The click listeners,
            // the rate-dialog timer and the local-ads load below still run.
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }

        // Looks up the views that the Appnext native callback fills.
        bindNativeAdViews();


        // Each tile reads its group's mode again when clicked, not when it was bound. "gamezop",
        // "qureka" and "three" open gamezop_url, qureka_url or three_url. "off" and unknown values
        // do nothing. game3 and btngame1 follow check_evengamemode.
        game3.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                    openGamezopTab();
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                    openQurekaTab();
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                    openThreeTab();
                }
            }
        });
        btngame1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (xnsvideo_data.get(0).check_evengamemode.equals("gamezop")) {
                    openGamezopTab();
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("qureka")) {
                    openQurekaTab();
                } else if (xnsvideo_data.get(0).check_evengamemode.equals("three")) {
                    openThreeTab();
                }
            }
        });

        // btngame3, game5, game2 and btn_playquizes1 follow check_oddgamemode and use the same
        // mapping.
        btngame3.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezopTab();

                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQurekaTab();

                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreeTab();

                }
            }
        });

        game5.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezopTab();

                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQurekaTab();

                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreeTab();

                }
            }
        });

        game2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezopTab();

                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQurekaTab();

                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreeTab();

                }
            }
        });

        btn_playquizes1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (xnsvideo_data.get(0).check_oddgamemode.equals("gamezop")) {
                    openGamezopTab();

                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("qureka")) {
                    openQurekaTab();

                } else if (xnsvideo_data.get(0).check_oddgamemode.equals("three")) {
                    openThreeTab();

                }
            }
        });
        // btngame2, game1 and game4 follow check_threegamemode.
        btngame2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                    openGamezopTab();

                } else if (xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                    openQurekaTab();

                } else if (xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                    openThreeTab();

                }
            }
        });

        game1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                    openGamezopTab();

                } else if (xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                    openQurekaTab();

                } else if (xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                    openThreeTab();

                }
            }
        });
        game4.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {


                if (xnsvideo_data.get(0).check_threegamemode.equals("gamezop")) {
                    openGamezopTab();

                } else if (xnsvideo_data.get(0).check_threegamemode.equals("qureka")) {
                    openQurekaTab();

                } else if (xnsvideo_data.get(0).check_threegamemode.equals("three")) {
                    openThreeTab();

                }
            }
        });

        // The rate dialog pops up two seconds after creation, unless the screen is destroyed
        // first. This happens regardless of network state.
        handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {

                showRateDialog();
            }
        };
        handler.postDelayed(r, 2000);


        // Runs last, once mContext is set, since both the adapter and the fetch use it.
        loadLocalAds();
    }

    /**
     * Always creates the interstitial object, but the unit id, listener and first request are set
     * only when isActive_adMob and ADMOB_FETCH_IDS are both true. Otherwise isLoaded() stays false
     * and the yes button goes straight to the thank-you dialog. Exceptions thrown during setup are
     * ignored.
     */
    public void loadAdmobInterstitial() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (isActive_adMob) {
            try {
                if (ADMOB_FETCH_IDS) {
                    mInterstitialAd.setAdUnitId(ADMOB_INTER_AD);

                    mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Either branch shows the thank-you dialog and dismisses the exit
                            // dialog. The request afterwards preloads another ad.
                            if (xnsvideo_data.get(0).check_localad) {
                                showThankYouDialog();
                                dialog.dismiss();
                            } else {
                                showThankYouDialog();
                                dialog.dismiss();
                            }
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
     * Uses the id stored in fb_exityesinter as the Appnext placement. The close callback shows the
     * thank-you dialog, dismisses the exit dialog and loads again. The error callback is empty, so
     * after a failed load isAdLoaded() stays false and the yes button falls back to the thank-you
     * dialog.
     */
    public void loadAppnextInterstitial() {
        interstitial_Ad = new Interstitial(this, xnsvideo_data.get(0).fb_exityesinter);
        interstitial_Ad.loadAd();
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                showThankYouDialog();
                dialog.dismiss();
                interstitial_Ad.loadAd();
            }
        });

        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint("WrongConstant")
            @Override
            public void adError(String s) {

            }
        });
    }

    /**
     * Uses the id stored in fb_exitnativead. On load it reveals nativeAdView, hides the spinner,
     * fills the icon, title, media, rating and description, and registers the whole view for
     * clicks. On error it only hides the spinner, so the ad view keeps its layout visibility.
     */
    public void loadAppnextNativeAd() {
        final com.appnext.nativeads.NativeAd nativeAdNext = new com.appnext.nativeads.NativeAd(this, xnsvideo_data.get(0).fb_exitnativead);
        nativeAdNext.setPrivacyPolicyColor(0);
        nativeAdNext.setAdListener(new com.appnext.nativeads.NativeAdListener() {
            @Override
            public void adImpression(com.appnext.nativeads.NativeAd ad) {
                super.adImpression(ad);
            }

            @Override
            public void onAdClicked(com.appnext.nativeads.NativeAd ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void onAdLoaded(com.appnext.nativeads.NativeAd ad, AppnextAdCreativeType appnextAdCreativeType) {
                super.onAdLoaded(ad, appnextAdCreativeType);
                nativeAdView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                ad.downloadAndDisplayImage(getApplicationContext(), imageView, ad.getIconURL());
                textView.setText(ad.getAdTitle());
                ad.setMediaView(mediaView);
                rating.setText(ad.getStoreRating());
                description.setText(ad.getAdDescription());

                ad.registerClickableViews(nativeAdView);
                ad.setNativeAdView(nativeAdView);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onError(com.appnext.nativeads.NativeAd ad, AppnextError error) {
                super.onError(ad, error);
                progressBar.setVisibility(View.GONE);
            }
        });

        // The request allows only static caching and any creative type, and asks for short,
        // low-quality video.
        nativeAdNext.loadAd(new NativeAdRequest()
                .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                .setCreativeType(NativeAdRequest.CreativeType.ALL)
                .setVideoLength(NativeAdRequest.VideoLength.SHORT)
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW));
    }

    /**
     * Same custom-tab launch as openQurekaTab, but it opens gamezop_url.
     */
    public void openGamezopTab() {
        //Open the link inside customtabs api
        Intent actionIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        actionIntent.putExtras(extras);
        actionIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        actionIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsLaunchParams launchParams = new CustomTabsLaunchParams(actionIntent, null);
        launchParams.intent.setPackage("com.android.chrome");
        launchParams.intent.setData(Uri.parse((xnsvideo_data.get(0).gamezop_url)));
        ContextCompat.startActivity(this, launchParams.intent, launchParams.options);
    }

    /**
     * Returns true only when there is an active network that is both available and connected.
     * getActiveNetworkInfo() returns null in airplane mode, which gives false. Any exception is
     * logged and also gives false.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }


    /**
     * The dismiss callback shows the thank-you dialog, closes the exit dialog and loads a fresh
     * ad. The error and load callbacks are empty, so a failed load simply leaves isAdLoaded()
     * false. Exceptions thrown while setting up are ignored.
     */
    public void loadFbInterstitial() {
        fbinterstitialAd = new InterstitialAd(this, xnsvideo_data.get(0).fb_exityesinter);

        try {
            // Set listeners for the Interstitial Ad
            fbinterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (xnsvideo_data.get(0).check_localad) {
                        showThankYouDialog();
                        dialog.dismiss();
                    } else {
                        showThankYouDialog();
                        dialog.dismiss();
                    }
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

            });
            // load the interstitial ad
            fbinterstitialAd.loadAd();
        } catch (Exception e) {
        }
    }


    private void loadFbNativeAd() {
        // The nativeAd field is what onAdLoaded compares against, so a callback from a replaced ad
        // object is ignored.
        nativeAd = new NativeAd(this, xnsvideo_data.get(0).fb_exitnativead);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Race condition, load() called again before last ad was displayed
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                bindFbNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });


        nativeAd.loadAd();
    }

    /**
     * When a unified native ad arrives, it reveals the template, applies a style built from the
     * background field and hands the ad over. No failure listener is set, so on failure the
     * template keeps its layout visibility.
     */
    public void loadAdmobNativeAd() {


        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(
                VDODWN_AdViewExit.this, ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                template.setVisibility(View.VISIBLE);
                TemplateStyle.Builder styles = new TemplateStyle.Builder();
                styles.setBackground(background);
                TemplateStyle templateStyle = styles.build();

                template.setStyles(templateStyle);
                template.setNativeAd(unifiedNativeAd);
            }
        });

        com.google.android.gms.ads.AdLoader adLoader = builder.build();

        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * The inflated unit must be added to native_ad_container before the lookups below, because
     * they search the activity's view tree. The AdChoices icon goes in at index 0 of that same
     * container, ahead of the unit. Only the title and the call-to-action button are registered as
     * clickable. The media view and icon are passed in separately.
     */
    private void bindFbNativeAd(NativeAd nativeAd) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.snaptube_unitad_fb, nativeAdContainer, false);
        nativeAdContainer.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * These are plain lookups. The views stay unfilled until an Appnext native ad loads into them.
     */
    private void bindNativeAdViews() {
        nativeAdView = findViewById(R.id.na_view);
        progressBar = findViewById(R.id.progressBar);
        imageView = findViewById(R.id.na_icon);
        textView = findViewById(R.id.na_title);
        mediaView = findViewById(R.id.na_media);
        button = findViewById(R.id.install);
        rating = findViewById(R.id.rating);
        description = findViewById(R.id.description);

    }

    /**
     * Called when the exit list is empty. It does nothing, so the grid is never given an adapter.
     */
    private void onNoAds() {

    }

    /**
     * Builds a request tagged with the given test device string. It is used for the first load and
     * again after each close.
     */
    private void requestAdmobInterstitial() {
        String device_id = "SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID";

        com.google.android.gms.ads.AdRequest.Builder adRequestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        adRequestBuilder.addTestDevice(device_id);
        com.google.android.gms.ads.AdRequest adRequest = adRequestBuilder.build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Runs only when check_localad is true. A non-empty cached list is shown at once. An empty one
     * starts LoadAdsTask, which fetches in the background and then calls setupAdRecycler on the
     * main thread.
     */
    private void loadLocalAds() {

        if (Snaptube_MyApplication.xnsvideo_data.get(0).check_localad) {
            this.arrAdData = VDODWN_Start_Activity.AdData.getExitAdData();
            if (this.arrAdData.size() > 0) {
                setupAdRecycler();
            } else {
                new LoadAdsTask().execute();
            }
        }
    }

    /**
     * Reads the cache again, so after a fetch it picks up the list that fetchAdsFromServer stored.
     * It lays out a vertical three-column grid. Frozen layout stops the recycler from re-laying
     * out or scrolling itself, which leaves scrolling to the outer ScrollView. A tap opens the
     * store page for the item at that position.
     */
    private void setupAdRecycler() {
        this.arrAdData = VDODWN_Start_Activity.AdData.getExitAdData();
        boolean isListEmpty = this.arrAdData.isEmpty();
        if (isListEmpty) {
            onNoAds();
            return;
        }
        ad_exit_recycle_view = findViewById(R.id.ad_exit_recycle_view);
        ad_exit_recycle_view.setHasFixedSize(true);
        ad_exit_recycle_view.setLayoutFrozen(true);
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ad_exit_recycle_view.setLayoutManager(layoutManager);
        AdExitAdapter adItemAdapter = new AdExitAdapter(this.mContext, this.arrAdData);
        ad_exit_recycle_view.setAdapter(adItemAdapter);
        RecyclerItemClickSupport.addTo(ad_exit_recycle_view).setOnItemClickListener(new RecyclerItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, int position, View view) {
                openPlayStore(arrAdData.get(position).getAppName(), arrAdData.get(position).getPackageName());
            }
        });
    }

    /**
     * Binds each promo entry into status_adview_listitem_exit. The icon is loaded with Picasso
     * through the activity's mContext, and the name is set at 12sp. getItemCount is the list size,
     * so an empty list shows no cells.
     */
    public class AdExitAdapter extends RecyclerView.Adapter<AdViewHolder> {
        ArrayList<VDODWN_Start_Activity.AdData> data = new ArrayList<>();
        Context context;
        int layoutResourceId;

        public AdExitAdapter(Context context, ArrayList<VDODWN_Start_Activity.AdData> data) {
            this.data = data;
            this.context = context;
        }

        @Override
        public AdViewHolder onCreateViewHolder(ViewGroup viewHolder, int position) {
            View v = LayoutInflater.from(viewHolder.getContext()).inflate(R.layout.status_adview_listitem_exit, viewHolder, false);
            return new AdViewHolder(v);
        }

        @Override
        public void onBindViewHolder(AdViewHolder holder, int position) {
            VDODWN_Start_Activity.AdData adData = this.data.get(position);
            Picasso.with(mContext).load(adData.getAppIcon()).into(holder.appicon);
            holder.appname.setText(adData.getAppName());
            holder.appname.setTextSize(12f);
        }

        @Override
        public int getItemCount() {
            return this.data.size();
        }
    }

    /**
     * Keeps the HTTP call off the main thread, where Android would reject network access.
     * onPostExecute runs on the main thread after doInBackground completes, so setupAdRecycler
     * sees the fetched entries.
     */
    private class LoadAdsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            fetchAdsFromServer();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            setupAdRecycler();
        }
    }

    /**
     * Posts packagename, set to this app's package, as a form field. It expects JSON like
     * {"success":1,"data":[{"app_name":..,"package_name":..,"app_icon":..}]}. A two-item data
     * array adds two entries to arrAdData. The list is stored in the cache after every entry, so
     * if a later item fails to parse, the earlier ones stay cached. When success is not 1, or on
     * network or JSON errors, nothing is added and the cache is left as it was.
     */
    private void fetchAdsFromServer() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(HOST_URL + "getalladsnew.php");
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", this.mContext.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            String response = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
            Log.i("Response : ", "" + response);
            JSONObject jsonObject = new JSONObject(response);
            this.success = jsonObject.getInt("success");
            if (this.success == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String app_name = object.getString("app_name");
                    String package_name = object.getString("package_name");
                    String app_icon = object.getString("app_icon");
                    VDODWN_Start_Activity.AdData data = new VDODWN_Start_Activity.AdData();
                    data.setAppName(app_name);
                    data.setPackageName(package_name);
                    data.setAppIcon(app_icon);
                    this.arrAdData.add(data);
                    VDODWN_Start_Activity.AdData.setExitAdData(this.arrAdData);
                }
            }
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {

        }
    }

    /**
     * Starts the click report in the background first, then opens the store page. The market: link
     * falls back to the web listing when no store app handles it.
     */
    private void openPlayStore(String app_name, String package_name) {
        new ReportDownloadTask().execute(package_name);
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
        } catch (ActivityNotFoundException anfe) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + package_name)));
        }
    }

    /**
     * params[0] is the clicked package name, which is passed to reportDownloadCount.
     */
    private class ReportDownloadTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            reportDownloadCount(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Posts frompackagename (this app), clickedpackagename and adtype "2" to the count script. The
     * response is only logged, and protocol or I/O errors are ignored, so a failed report has no
     * visible effect.
     */
    private void reportDownloadCount(String click_package) {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(HOST_URL + "updatedownloadcount.php");
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("frompackagename", this.mContext.getPackageName()));
            nameValuePairs.add(new BasicNameValuePair("clickedpackagename", click_package));
            nameValuePairs.add(new BasicNameValuePair("adtype", "2"));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            Log.i("Response : ", "" + EntityUtils.toString(httpClient.execute(httpPost).getEntity()));
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }
    }

}
