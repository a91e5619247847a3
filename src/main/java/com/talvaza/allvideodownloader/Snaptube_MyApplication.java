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

/**
 * Application subclass that creates the download notification channel at startup and fetches
 * remote ad settings on request, publishing the parsed entries in the static xnsvideo_data list
 * and the global AdConfig ids.
 */
public class Snaptube_MyApplication extends Application {
    boolean check_localad;
    /**
     * Static and shared across the process: each successful fetch replaces the entries of an
     * earlier one once its first entry is parsed.
     */
    public static ArrayList<AdConfig2> xnsvideo_data = new ArrayList<>();
    AsyncHttpClient client_start = new AsyncHttpClient();
    private int success;
    /**
     * The channel id that download notifications must use; changing it creates a new channel and
     * leaves the old one, with its user settings, registered.
     */
    public static final String CHANNEL_1_ID = "downloadServiceID";

    String startappmode,startappnativemode,startonenativemode,starttwonativemode,exitnativeadmode,homeactnativeadmode,downloadnativeadmode,whastappnativeadmode,
            howtousenativeadmode,gallerybanneradmode,startonebannermode,starttwobannermode,howtousebanneradmode,mainbanneradmode,splashmode,tatostartmode,
            taptostarttwomode,taptostartbackmode,exityesmode,downloadbtnmode,watermarkbtnmode,sixbtnoddmode,sixbtnevenmode,sixbtnshowingmode;

    /**
     * Cleared on every loadStartAds call but never filled in this class.
     */
    static ArrayList<Object> arrAdDataStart = new ArrayList<>();
    /**
     * Holds only the most recent caller; an earlier listener whose request is still pending gets
     * that request's result reported to the newer listener instead.
     */
    private AdLoadListener startAdListener;
    public interface AdLoadListener {
        void onAdsLoaded();

        void onAdsFailed();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before any activity or service starts, so a download notification posted later
        // always finds its channel on API 26 and above.
        createDownloadChannel();

    }
    private void createDownloadChannel(){
        // Notification channels exist only from Android O; on older versions notifications carry
        // no channel and this step is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel1 = new NotificationChannel(
                    CHANNEL_1_ID, "Download Cahannel", NotificationManager.IMPORTANCE_HIGH);
            channel1.setDescription("For displaying Downloads Progress");

            NotificationManager manager=getSystemService(NotificationManager.class);
            // Creating a channel whose id already exists does not reset it, so repeating this on
            // every launch is harmless and user changes to importance are kept.
            manager.createNotificationChannel(channel1);

        }
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run right after the base context is attached and before onCreate, since it receives
        // this Application while it is still being initialised.
        androidx.multidex.MultiDex.install(this);
    }
    /**
     * Registers the listener and starts the network request; the listener is called back later,
     * once the response or a failure arrives.
     */
    public void loadStartAds(AdLoadListener adListener) {
        this.startAdListener = adListener;
        arrAdDataStart.clear();
        fetchAdConfig();

    }
    public void fetchAdConfig() {
        RequestParams requestParams = new RequestParams();
        // The server picks its settings by the app's package name, so a build with a different
        // applicationId receives a different or empty configuration.
        requestParams.put("packagename",getApplicationContext().getPackageName());

        client_start.post("https://config-server.example/api/settings.php", requestParams, new JsonHttpResponseHandler() {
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

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (startAdListener != null) {
                    startAdListener.onAdsFailed();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());
                AdConfig2 adConfig;
                try {
                    // Re-parses the response text into a separate JSONObject before reading
                    // fields.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    success = jsonObject.getInt("success");
                    if (success == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Every key below is required: getString and getBoolean throw
                        // JSONException when a key is missing, which skips every later entry and
                        // the onAdsLoaded call, and jumps to onAdsFailed. Entries already added to
                        // xnsvideo_data stay in it.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonArray1 = jsonArray.getJSONObject(i);
                            // Also written to the field, so after the loop check_localad and the
                            // mode fields hold the values of the last entry, not the first.
                            check_localad = jsonArray1.getBoolean("check_localad");
                            String check_oddgamemode=jsonArray1.getString("check_oddgamemode");
                            String check_evengamemode=jsonArray1.getString("check_evengamemode");
                            String check_threegamemode=jsonArray1.getString("check_threegamemode");
                            String gamezopLink=jsonArray1.getString("gamezop_url");
                            String qurekaLink=jsonArray1.getString("qureka_url");
                            String threeLink=jsonArray1.getString("three_url");
                            startappmode=jsonArray1.getString("startappmode");
                            String startappid=jsonArray1.getString("startappid");
                            startappnativemode=jsonArray1.getString("startappnativemode");
                            String imgone=jsonArray1.getString("image1");
                            String imgtwo=jsonArray1.getString("image2");
                            String imgthree=jsonArray1.getString("image3");
                            String bigcardbanone=jsonArray1.getString("bigcard_1");
                            String bigcardbantwo=jsonArray1.getString("bigcard_2");
                            String bigcardbanthree=jsonArray1.getString("bigcard_3");
                            String bigcardbanfour=jsonArray1.getString("bigcard_4");
                            String squarcardbanone=jsonArray1.getString("squarecard_1");
                            String squarcardbantwo=jsonArray1.getString("squarecard_2");
                            String squarcardbanthree=jsonArray1.getString("squarecard_3");
                            String btnone=jsonArray1.getString("btn1");
                            String btntwo=jsonArray1.getString("btn2");
                            String btnthree=jsonArray1.getString("btn3");
                            String btnfour=jsonArray1.getString("btn4");
                            String btnfive=jsonArray1.getString("btn5");
                            String cardone=jsonArray1.getString("card1");
                            String cardtwo=jsonArray1.getString("card2");
                            String cardthree=jsonArray1.getString("card3");
                            String chkintergamead=jsonArray1.getString("chkintergamead");
                            String intergameadduration=jsonArray1.getString("interad_duration");
                            String admobinterad=jsonArray1.getString("admob_interid");
                            String admobbanad=jsonArray1.getString("admob_bannerid");
                            String admobnaad=jsonArray1.getString("admob_nativeid");
                            startonenativemode=jsonArray1.getString("startonenativemode");
                            String fbstartonenativead=jsonArray1.getString("fb_startonenativead");
                            starttwonativemode=jsonArray1.getString("starttwonativemode");
                            String fbstarttwonativead=jsonArray1.getString("fb_starttwonativead");
                            exitnativeadmode=jsonArray1.getString("exitnativeadmode");
                            String fbexitonenativead=jsonArray1.getString("fb_exitnativead");
                            homeactnativeadmode=jsonArray1.getString("homeactnativeadmode");
                            String fbhomeonenativead=jsonArray1.getString("fb_homeactnativead");
                            downloadnativeadmode=jsonArray1.getString("downloadnativeadmode");
                            String fbdownloadonenativead=jsonArray1.getString("fb_downloadactnativead");
                            whastappnativeadmode=jsonArray1.getString("whastappnativeadmode");
                            String fbwhastappnativead=jsonArray1.getString("fb_whastappactnativead");
                            howtousenativeadmode=jsonArray1.getString("howtousenativeadmode");
                            String fbhowtousenativead=jsonArray1.getString("fb_howtousenativead");
                            startonebannermode=jsonArray1.getString("startonebannermode");
                            String fbstartbannerad =jsonArray1.getString("fb_startonebannerad");
                            starttwobannermode=jsonArray1.getString("starttwobannermode");
                            String fbtwobannerad =jsonArray1.getString("fb_starttwobannerad");
                            gallerybanneradmode=jsonArray1.getString("gallerybanneradmode");
                            String gallerybanneroad =jsonArray1.getString("fb_gallerybannerad");
                            howtousebanneradmode=jsonArray1.getString("howtousebanneradmode");
                            String howtousebanneroad =jsonArray1.getString("fb_howtousebannerad");
                            mainbanneradmode=jsonArray1.getString("mainbanneradmode");
                            String mainbanneroad =jsonArray1.getString("fb_mainbannerad");
                            splashmode=jsonArray1.getString("splashmode");
                            String fbsplashad =jsonArray1.getString("fb_splash_inter");
                            tatostartmode=jsonArray1.getString("tatostartmode");
                            String fbtatoinerad =jsonArray1.getString("fb_tatostartinter");
                            taptostarttwomode=jsonArray1.getString("taptostarttwomode");
                            String fbtaptoinerad =jsonArray1.getString("fb_taptostarttwointer");
                            taptostartbackmode=jsonArray1.getString("taptostartbackmode");
                            String fbtaptobackinterad =jsonArray1.getString("fb_taptostartbackinter");
                            sixbtnevenmode=jsonArray1.getString("sixbtnevenmode");
                            String fbtsixbtnvenad =jsonArray1.getString("fb_sixbtneveninter");
                            sixbtnoddmode=jsonArray1.getString("sixbtnoddmode");
                            String fbtsixbtnodad =jsonArray1.getString("fb_sixbtnoddinter");
                            sixbtnshowingmode=jsonArray1.getString("sixbtnshowingmode");
                            String fbtsixbtnshowongad =jsonArray1.getString("fb_sixbtnshowinginter");
                            watermarkbtnmode=jsonArray1.getString("watermarkbtnmode");
                            String fbwatermarkbtnad =jsonArray1.getString("fb_watermarkbtninter");
                            exityesmode=jsonArray1.getString("exityesmode");
                            String fbexityesinterad =jsonArray1.getString("fb_exityesinter");
                            downloadbtnmode=jsonArray1.getString("downloadbtnmode");
                            String fbdownbtninterad =jsonArray1.getString("fb_downloadbtninter");
                            String moreappsid=jsonArray1.getString("moreapps");
                            String privacyid=jsonArray1.getString("privacypolicy");


                             // Each array entry becomes its own AdConfig2, kept in the same order
                             // as the server sends them.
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
                                // These static ids are set only from the first entry; later
                                // entries change only their own AdConfig2. An empty data array
                                // leaves them as they were and still reports onAdsLoaded.
                                AdConfig.ADMOB_INTER_AD = admobinterad;
                                AdConfig.ADMOB_BANNER_AD = admobbanad;
                                AdConfig.ADMOB_NATIVE_AD = admobnaad;
                                AdConfig.MOREAPPS = moreappsid;
                                AdConfig.STARTAPPAD = startappid;
                                AdConfig.PRIVACY_POLICY = privacyid;
                                // Set after the ids above, so code that waits for this flag finds
                                // them already filled in.
                                AdConfig.ADMOB_FETCH_IDS = true;
                                xnsvideo_data.clear();
                            }
                            xnsvideo_data.add(adConfig);
                        }

                        // Called once, after every entry has been parsed and added, not once per
                        // entry.
                        if (startAdListener != null) {
                            startAdListener.onAdsLoaded();
                        }

                    } else if (startAdListener != null) {
                        startAdListener.onAdsFailed();
                    }

                } catch (JSONException e) {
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
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

}
