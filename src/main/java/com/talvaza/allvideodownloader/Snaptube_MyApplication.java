/*
 * Registers the download-progress notification channel at startup, installs multidex, and loads a
 * remote ad configuration on request. A caller passes an AdLoadListener to loadStartAds, which
 * stores it and starts an asynchronous POST of the app's package name. The JSON reply is read
 * entry by entry into AdConfig2 objects kept in the static xnsvideo_data list, and the first
 * entry's ids are also copied into static AdConfig fields. The stored listener then gets
 * onAdsLoaded, or onAdsFailed on a retry, a transport failure, a success value other than 1, or
 * any parse error. The listener and the mode fields are instance state rewritten on every call or
 * entry, so after a fetch they hold values from the last entry read.
 */
package com.talvaza.allvideodownloader;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Snaptube_MyApplication extends Application {
    /**
     * Rewritten for every entry in the loop, so after a fetch it holds the last entry's value, not
     * the first's.
     */
    boolean check_localad;
    /**
     * Static and shared across the process: each successful fetch replaces the entries of an
     * earlier one once its first entry is parsed.
     */
    public static ArrayList<AdConfig2> xnsvideo_data = new ArrayList<>();
    /**
     * One client shared by every fetchAdConfig call, so repeated calls send requests through the
     * same instance.
     */
    AsyncHttpClient client_start = new AsyncHttpClient();
    /**
     * Holds the last parsed "success" value; only 1 leads to entries being read, and any other
     * number is reported as a failure.
     */
    private int success;
    /**
     * Channel id registered in createDownloadChannel; on API 26 and later, a notification posted
     * with this id shows only once that channel exists.
     */
    public static final String CHANNEL_1_ID = "downloadServiceID";

    /**
     * Each field is filled from the response key of the same name, one entry at a time, so after
     * the loop every field holds the last entry's value.
     */
    String startappmode,startappnativemode,startonenativemode,starttwonativemode,exitnativeadmode,homeactnativeadmode,downloadnativeadmode,whastappnativeadmode,
            howtousenativeadmode,gallerybanneradmode,startonebannermode,starttwobannermode,howtousebanneradmode,mainbanneradmode,splashmode,tatostartmode,
            taptostarttwomode,taptostartbackmode,exityesmode,downloadbtnmode,watermarkbtnmode,sixbtnoddmode,sixbtnevenmode,sixbtnshowingmode;

    /**
     * Static and cleared at the start of each loadStartAds call, so its contents never outlive the
     * next load request.
     */
    static ArrayList<Object> arrAdDataStart = new ArrayList<>();
    /**
     * Read when a callback fires, not when the request starts, so a reply to an earlier request
     * still pending is delivered to the listener from the most recent loadStartAds call.
     */
    private AdLoadListener startAdListener;
    /**
     * onAdsFailed can arrive from onRetry while the request is still in progress, so a listener
     * may see a failure followed later by onAdsLoaded or by a second failure for the same request.
     */
    public interface AdLoadListener {
        void onAdsLoaded();

        void onAdsFailed();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs in onCreate, so the channel exists before any activity or service of the app posts
        // a download notification.
        createDownloadChannel();

    }
    private void createDownloadChannel(){
        // Notification channels exist only from API 26 (O); on older versions nothing is
        // registered and notifications need no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Creating a channel with an id that already exists does not add a second channel, so
            // running this on every process start is harmless.
            NotificationChannel channel1 = new NotificationChannel(
                    CHANNEL_1_ID, "Download Cahannel", NotificationManager.IMPORTANCE_HIGH);
            channel1.setDescription("For displaying Downloads Progress");

            NotificationManager manager=getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel1);

        }
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext, which runs before onCreate, so classes stored in secondary
        // dex files can be loaded before any startup code touches them.
        androidx.multidex.MultiDex.install(this);
    }
    /**
     * Stores the listener and clears arrAdDataStart before starting the request; the fetch is
     * asynchronous, so this returns before any callback fires.
     */
    public void loadStartAds(AdLoadListener adListener) {
        this.startAdListener = adListener;
        arrAdDataStart.clear();
        fetchAdConfig();

    }
    /**
     * Can also be called directly; the reply still fills xnsvideo_data and the AdConfig ids, and
     * it is reported to whatever listener an earlier loadStartAds stored, if any.
     */
    public void fetchAdConfig() {
        RequestParams requestParams = new RequestParams();
        // The server receives this app's package name as the only parameter.
        requestParams.put("packagename",getApplicationContext().getPackageName());

        client_start.post("https://config-server.example/api/settings.php", requestParams, new JsonHttpResponseHandler() {
            // Each retry reports a failure at once; the library keeps retrying afterwards, so a
            // success or another failure can follow.
            @Override
            public void onRetry(int statusCode) {
                super.onRetry(statusCode);
                if (startAdListener != null) {
                    startAdListener.onAdsFailed();
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                // s is null when the failure has no response body; Log.e rejects a null message.
                Log.e("Response : ", "" + s);
                if (startAdListener != null) {
                    startAdListener.onAdsFailed();
                }
            }

            // Called when the error response body parses as a JSON object; the superclass handles
            // it first, then the listener is told.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (startAdListener != null) {
                    startAdListener.onAdsFailed();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Logs the whole configuration reply at error level on every success.
                Log.e("Response : ", response.toString());
                AdConfig2 adConfig;
                try {
                    // Rebuilds an equal object from the response's string form; a malformed string
                    // would go to the JSONException handler below.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    // getInt throws when the key is missing or not a number, which sends control
                    // to the catch block and reports a failure.
                    success = jsonObject.getInt("success");
                    if (success == 1) {
                        // An empty "data" array skips the loop, leaving xnsvideo_data and the
                        // AdConfig ids as they were, yet onAdsLoaded is still called below.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject entry = jsonArray.getJSONObject(i);
                            // Any missing key in an entry throws and ends the loop early. If that
                            // happens in entry 0, the list keeps the earlier fetch's content. If
                            // it happens in a later entry, for example entry 2, the list keeps the
                            // new entries 0 and 1, and the listener still gets onAdsFailed.
                            check_localad = entry.getBoolean("check_localad");
                            String check_oddgamemode=entry.getString("check_oddgamemode");
                            String check_evengamemode=entry.getString("check_evengamemode");
                            String check_threegamemode=entry.getString("check_threegamemode");
                            String gamezopLink=entry.getString("gamezop_url");
                            String qurekaLink=entry.getString("qureka_url");
                            String threeLink=entry.getString("three_url");
                            startappmode=entry.getString("startappmode");
                            String startappid=entry.getString("startappid");
                            startappnativemode=entry.getString("startappnativemode");
                            String imgone=entry.getString("image1");
                            String imgtwo=entry.getString("image2");
                            String imgthree=entry.getString("image3");
                            String bigcardbanone=entry.getString("bigcard_1");
                            String bigcardbantwo=entry.getString("bigcard_2");
                            String bigcardbanthree=entry.getString("bigcard_3");
                            String bigcardbanfour=entry.getString("bigcard_4");
                            String squarcardbanone=entry.getString("squarecard_1");
                            String squarcardbantwo=entry.getString("squarecard_2");
                            String squarcardbanthree=entry.getString("squarecard_3");
                            String btnone=entry.getString("btn1");
                            String btntwo=entry.getString("btn2");
                            String btnthree=entry.getString("btn3");
                            String btnfour=entry.getString("btn4");
                            String btnfive=entry.getString("btn5");
                            String cardone=entry.getString("card1");
                            String cardtwo=entry.getString("card2");
                            String cardthree=entry.getString("card3");
                            String chkintergamead=entry.getString("chkintergamead");
                            String intergameadduration=entry.getString("interad_duration");
                            String admobinterad=entry.getString("admob_interid");
                            String admobbanad=entry.getString("admob_bannerid");
                            String admobnaad=entry.getString("admob_nativeid");
                            startonenativemode=entry.getString("startonenativemode");
                            String fbstartonenativead=entry.getString("fb_startonenativead");
                            starttwonativemode=entry.getString("starttwonativemode");
                            String fbstarttwonativead=entry.getString("fb_starttwonativead");
                            exitnativeadmode=entry.getString("exitnativeadmode");
                            String fbexitonenativead=entry.getString("fb_exitnativead");
                            homeactnativeadmode=entry.getString("homeactnativeadmode");
                            String fbhomeonenativead=entry.getString("fb_homeactnativead");
                            downloadnativeadmode=entry.getString("downloadnativeadmode");
                            String fbdownloadonenativead=entry.getString("fb_downloadactnativead");
                            whastappnativeadmode=entry.getString("whastappnativeadmode");
                            String fbwhastappnativead=entry.getString("fb_whastappactnativead");
                            howtousenativeadmode=entry.getString("howtousenativeadmode");
                            String fbhowtousenativead=entry.getString("fb_howtousenativead");
                            startonebannermode=entry.getString("startonebannermode");
                            String fbstartbannerad =entry.getString("fb_startonebannerad");
                            starttwobannermode=entry.getString("starttwobannermode");
                            String fbtwobannerad =entry.getString("fb_starttwobannerad");
                            gallerybanneradmode=entry.getString("gallerybanneradmode");
                            String gallerybanneroad =entry.getString("fb_gallerybannerad");
                            howtousebanneradmode=entry.getString("howtousebanneradmode");
                            String howtousebanneroad =entry.getString("fb_howtousebannerad");
                            mainbanneradmode=entry.getString("mainbanneradmode");
                            String mainbanneroad =entry.getString("fb_mainbannerad");
                            splashmode=entry.getString("splashmode");
                            String fbsplashad =entry.getString("fb_splash_inter");
                            tatostartmode=entry.getString("tatostartmode");
                            String fbtatoinerad =entry.getString("fb_tatostartinter");
                            taptostarttwomode=entry.getString("taptostarttwomode");
                            String fbtaptoinerad =entry.getString("fb_taptostarttwointer");
                            taptostartbackmode=entry.getString("taptostartbackmode");
                            String fbtaptobackinterad =entry.getString("fb_taptostartbackinter");
                            sixbtnevenmode=entry.getString("sixbtnevenmode");
                            String fbtsixbtnvenad =entry.getString("fb_sixbtneveninter");
                            sixbtnoddmode=entry.getString("sixbtnoddmode");
                            String fbtsixbtnodad =entry.getString("fb_sixbtnoddinter");
                            sixbtnshowingmode=entry.getString("sixbtnshowingmode");
                            String fbtsixbtnshowongad =entry.getString("fb_sixbtnshowinginter");
                            watermarkbtnmode=entry.getString("watermarkbtnmode");
                            String fbwatermarkbtnad =entry.getString("fb_watermarkbtninter");
                            exityesmode=entry.getString("exityesmode");
                            String fbexityesinterad =entry.getString("fb_exityesinter");
                            downloadbtnmode=entry.getString("downloadbtnmode");
                            String fbdownbtninterad =entry.getString("fb_downloadbtninter");
                            String moreappsid=entry.getString("moreapps");
                            String privacyid=entry.getString("privacypolicy");


                             // A fresh object for each entry, so items added to the list on
                             // earlier passes are not changed by later ones.
                             adConfig = new AdConfig2();
                            adConfig.setCheckLocalad(check_localad);
                            adConfig.setCheckOddgamemode(check_oddgamemode);
                            adConfig.setCheckEvengamemode(check_evengamemode);
                            adConfig.setCheckThreegamemode(check_threegamemode);
                            adConfig.setGamezopUrl(gamezopLink);
                            adConfig.setQurekaUrl(qurekaLink);
                            adConfig.setThreeUrl(threeLink);
                            adConfig.setChkintergamead(chkintergamead);
                            adConfig.setInteradDuration(intergameadduration);
                            adConfig.setImage1(imgone);
                            adConfig.setImage2(imgtwo);
                            adConfig.setImage3(imgthree);
                            adConfig.setBigcard1(bigcardbanone);
                            adConfig.setBigcard2(bigcardbantwo);
                            adConfig.setBigcard3(bigcardbanthree);
                            adConfig.setBigcard4(bigcardbanfour);
                            adConfig.setSquarecard1(squarcardbanone);
                            adConfig.setSquarecard2(squarcardbantwo);
                            adConfig.setSquarecard3(squarcardbanthree);
                            adConfig.setBtn1(btnone);
                            adConfig.setBtn2(btntwo);
                            adConfig.setBtn3(btnthree);
                            adConfig.setBtn4(btnfour);
                            adConfig.setBtn5(btnfive);
                            adConfig.setCard1(cardone);
                            adConfig.setCard2(cardtwo);
                            adConfig.setCard3(cardthree);
                            adConfig.setStartappmode(startappmode);
                            adConfig.setStartappnativemode(startappnativemode);
                            adConfig.setStartonenativemode(startonenativemode);
                            adConfig.setStarttwonativemode(starttwonativemode);
                            adConfig.setHomeactnativeadmode(homeactnativeadmode);
                            adConfig.setDownloadnativeadmode(downloadnativeadmode);
                            adConfig.setWhastappnativeadmode(whastappnativeadmode);
                            adConfig.setHowtousenativeadmode(howtousenativeadmode);
                            adConfig.setGallerybanneradmode(gallerybanneradmode);
                            adConfig.setStartonebannermode(startonebannermode);
                            adConfig.setStarttwobannermode(starttwobannermode);
                            adConfig.setHowtousebanneradmode(howtousebanneradmode);
                            adConfig.setMainbanneradmode(mainbanneradmode);
                            adConfig.setExitnativeadmode(exitnativeadmode);
                            adConfig.setSplashmode(splashmode);
                            adConfig.setTatostartmode(tatostartmode);
                            adConfig.setTaptostarttwomode(taptostarttwomode);
                            adConfig.setTaptostartbackmode(taptostartbackmode);
                            adConfig.setExityesmode(exityesmode);
                            adConfig.setSixbtnshowingmode(sixbtnshowingmode);
                            adConfig.setWatermarkbtnmode(watermarkbtnmode);
                            adConfig.setDownloadbtnmode(downloadbtnmode);
                            adConfig.setSixbtnevenmode(sixbtnevenmode);
                            adConfig.setSixbtnoddmode(sixbtnoddmode);
                            adConfig.setStartappid(startappid);
                            adConfig.setAdmobInterid(admobinterad);
                            adConfig.setAdmobBannerid(admobbanad);
                            adConfig.setAdmobNativeid(admobnaad);
                            adConfig.setFbSixbtneveninter(fbtsixbtnvenad);
                            adConfig.setFbSixbtnoddinter(fbtsixbtnodad);
                            adConfig.setFbDownloadbtninter(fbdownbtninterad);
                            adConfig.setFbHomeactnativead(fbhomeonenativead);
                            adConfig.setFbDownloadactnativead(fbdownloadonenativead);
                            adConfig.setFbWhastappactnativead(fbwhastappnativead);
                            adConfig.setFbHowtousenativead(fbhowtousenativead);
                            adConfig.setFbGallerybannerad(gallerybanneroad);
                            adConfig.setFbStartonebannerad(fbstartbannerad);
                            adConfig.setFbStarttwobannerad(fbtwobannerad);
                            adConfig.setFbHowtousebannerad(howtousebanneroad);
                            adConfig.setFbMainbannerad(mainbanneroad);
                            adConfig.setFbStartonenativead(fbstartonenativead);
                            adConfig.setFbStarttwonativead(fbstarttwonativead);
                            adConfig.setFbSixbtnshowinginter(fbtsixbtnshowongad);
                            adConfig.setFbWatermarkbtninter(fbwatermarkbtnad);
                            adConfig.setFbExitnativead(fbexitonenativead);
                            adConfig.setFbSplashInter(fbsplashad);
                            adConfig.setFbTatostartinter(fbtatoinerad);
                            adConfig.setFbTaptostartbackinter(fbtaptobackinterad);
                            adConfig.setFbTaptostarttwointer(fbtaptoinerad);
                            adConfig.setFbExityesinter(fbexityesinterad);
                            adConfig.setMoreapps(moreappsid);
                            adConfig.setPrivacypolicy(privacyid);
                            // the first entry supplies the global ad ids
                            if (i == 0) {
                                // These assignments and the clear below run only after every key
                                // of entry 0 was read without error, so a bad first entry leaves
                                // the previous ids and list untouched.
                                AdConfig.ADMOB_INTER_AD = admobinterad;
                                AdConfig.ADMOB_BANNER_AD = admobbanad;
                                AdConfig.ADMOB_NATIVE_AD = admobnaad;
                                AdConfig.MOREAPPS = moreappsid;
                                AdConfig.STARTAPPAD = startappid;
                                AdConfig.PRIVACY_POLICY = privacyid;
                                // Set to true only after the five ids above have been written.
                                AdConfig.ADMOB_FETCH_IDS = true;
                                // Clears the list before the first new entry is added, so a
                                // successful pass over n entries leaves exactly n items, for
                                // example three entries give three items.
                                xnsvideo_data.clear();
                            }
                            // Entry i is added at index i, since the list was emptied when i was
                            // 0.
                            xnsvideo_data.add(adConfig);
                        }

                        // Reached after every entry is read, and also when "data" is empty.
                        if (startAdListener != null) {
                            startAdListener.onAdsLoaded();
                        }

                    } else if (startAdListener != null) {
                        startAdListener.onAdsFailed();
                    }

                } catch (JSONException e) {
                    // Entries added before the bad one stay in xnsvideo_data; only the listener
                    // learns that the fetch failed.
                    e.printStackTrace();
                    if (startAdListener != null) {
                        startAdListener.onAdsFailed();
                    }
                }

            }
        });

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only hands the event to the superclass; the app does nothing of its own on configuration
        // changes.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        // Only hands the event to the superclass; no cached data such as xnsvideo_data is released
        // here.
        super.onLowMemory();
    }

}
