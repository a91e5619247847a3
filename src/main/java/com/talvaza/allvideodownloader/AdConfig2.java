/*
 * Holds one entry of the remote ad config as public fields, each with a setter that only assigns,
 * so nothing is checked, trimmed or defaulted on the way in. Entries are gathered in response
 * order into the splash's and the application's xnsvideo_data lists, and the six global ids in
 * AdConfig are copied from the first entry only. Many fields come as a ...mode string followed by
 * an fb_... id string for the same place. The tests set those mode strings to values such as "fb",
 * "admob", "appnext" or "off".
 */
package com.talvaza.allvideodownloader;

/**
 * One entry of the remote ad config. Each field is named after the JSON key it is parsed from;
 * text fields stay "" until set, but image URLs stay null: Picasso shows no image for a null
 * path and rejects an empty one, and the splash's failure default sets no images.
 */
public class AdConfig2 {
    /**
     * The one primitive field, so it starts as false instead of "". The default entry that the
     * splash builds when the config is not JSON sets it to true.
     */
    public boolean check_localad;
    /**
     * The exit screen test gives all three of these one shared value from "gamezop", "qureka",
     * "three" or "off". With "off" every game tile is hidden. Any other value makes a tile tap
     * open that value's _url field below in a custom tab, so "qureka" opens qureka_url.
     */
    public String check_oddgamemode = "";
    public String check_evengamemode = "";
    public String check_threegamemode = "";
    /**
     * Each URL here is the data of the tab a game tile opens; the test compares it with the JSON
     * key of the same name.
     */
    public String gamezop_url = "";
    public String qureka_url = "";
    public String three_url = "";
    public String startappmode = "";
    /**
     * The startappid of the first entry becomes AdConfig.STARTAPPAD.
     */
    public String startappid = "";
    /**
     * With "start" the exit screen puts one view in its mainLayout block. Any other value in the
     * tests, such as "off", leaves that block gone and empty.
     */
    public String startappnativemode = "";
    public String image1;
    public String image2;
    public String image3;
    public String bigcard_1;
    public String bigcard_2;
    public String bigcard_3;
    public String bigcard_4;
    public String squarecard_1;
    public String squarecard_2;
    public String squarecard_3;
    public String btn1;
    public String btn2;
    public String btn3;
    public String btn4;
    public String btn5;
    public String card1;
    public String card2;
    public String card3;
    public String chkintergamead = "";
    /**
     * Kept as text like the mode fields, so a screen that waits on it has to parse it. Until a
     * response sets it, the value is "" rather than a number.
     */
    public String interad_duration = "";
    /**
     * admob_interid, admob_bannerid and admob_nativeid of the first entry become
     * AdConfig.ADMOB_INTER_AD, ADMOB_BANNER_AD and ADMOB_NATIVE_AD. Later entries keep their own
     * values here: in the tests the second entry holds "second-admob_interid" while the globals
     * hold the "first-" ids. In the "admob" exit native mode, the exit test expects admob_nativeid
     * as the template's text.
     */
    public String admob_interid = "";
    public String admob_bannerid = "";
    public String admob_nativeid = "";
    /**
     * From here on, each ...mode field pairs with the fb_... field after it. The splash's failure
     * default leaves startonenativemode, splashmode and tatostartmode as "".
     */
    public String startonenativemode = "";
    public String fb_startonenativead = "";
    public String starttwonativemode = "";
    public String fb_starttwonativead = "";
    /**
     * The exit test expects the following per mode. "fb" shows fb_exitnativead as the native ad
     * title. "admob" shows the mid template. "appnext" shows the na_view block with its progress
     * bar gone and fb_exitnativead as title. "off" hides the whole native layout.
     */
    public String exitnativeadmode = "";
    public String fb_exitnativead = "";
    public String homeactnativeadmode = "";
    public String fb_homeactnativead = "";
    public String downloadnativeadmode = "";
    public String fb_downloadactnativead = "";
    public String whastappnativeadmode = "";
    public String fb_whastappactnativead = "";
    public String howtousenativeadmode = "";
    public String fb_howtousenativead = "";
    public String startonebannermode = "";
    public String fb_startonebannerad = "";
    public String starttwobannermode = "";
    public String fb_starttwobannerad = "";
    public String gallerybanneradmode = "";
    public String fb_gallerybannerad = "";
    public String howtousebanneradmode = "";
    public String fb_howtousebannerad = "";
    public String mainbanneradmode = "";
    public String fb_mainbannerad = "";
    /**
     * With "none" the splash moves on only by its own timer, not before 5 s and by about 7 s. An
     * entry without the splashmode key ends parsing at that entry, and the entries before it are
     * kept.
     */
    public String splashmode = "";
    public String fb_splash_inter = "";
    public String tatostartmode = "";
    public String fb_tatostartinter = "";
    public String taptostarttwomode = "";
    public String fb_taptostarttwointer = "";
    /**
     * The exit tests set this to "off"; with that value, back on the start screen opens the exit
     * screen directly.
     */
    public String taptostartbackmode = "";
    public String fb_taptostartbackinter = "";
    public String sixbtnevenmode = "";
    public String fb_sixbtneveninter = "";
    public String sixbtnoddmode = "";
    public String fb_sixbtnoddinter = "";
    public String sixbtnshowingmode = "";
    public String fb_sixbtnshowinginter = "";
    public String watermarkbtnmode = "";
    public String fb_watermarkbtninter = "";
    /**
     * In the exit tests, "off" makes Yes in the exit dialog show the thank-you dialog at once.
     * With "fb", "admob" or "appnext" the exit dialog stays up until the interstitial is done. An
     * empty fb_exityesinter in "fb" mode thanks at once, and with no network Yes only shows a
     * toast.
     */
    public String exityesmode = "";
    public String fb_exityesinter = "";
    public String downloadbtnmode = "";
    public String fb_downloadbtninter = "";
    /**
     * moreapps and privacypolicy of the first entry become AdConfig.MOREAPPS and
     * AdConfig.PRIVACY_POLICY, the last two of the six global ids.
     */
    public String moreapps = "";
    public String privacypolicy = "";
    /**
     * No response key fills these; only the default entry built on a failed fetch sets them.
     */
    public String sixbtn_extramode = "";
    public String admob_extraid = "";
    public String fb_sixbtn_extrainter = "";
    public String fb_taptostart_extrainter = "";

    /**
     * Every setter only stores its argument, so passing null replaces a text field's "" default
     * with null.
     */
    public void setCheckLocalad(boolean check_localad) {
        this.check_localad = check_localad;
    }

    public void setCheckOddgamemode(String check_oddgamemode) {
        this.check_oddgamemode = check_oddgamemode;
    }

    public void setCheckEvengamemode(String check_evengamemode) {
        this.check_evengamemode = check_evengamemode;
    }

    public void setCheckThreegamemode(String check_threegamemode) {
        this.check_threegamemode = check_threegamemode;
    }

    public void setGamezopUrl(String gamezop_url) {
        this.gamezop_url = gamezop_url;
    }

    public void setQurekaUrl(String qureka_url) {
        this.qureka_url = qureka_url;
    }

    public void setThreeUrl(String three_url) {
        this.three_url = three_url;
    }

    public void setStartappmode(String startappmode) {
        this.startappmode = startappmode;
    }

    public void setStartappid(String startappid) {
        this.startappid = startappid;
    }

    public void setStartappnativemode(String startappnativemode) {
        this.startappnativemode = startappnativemode;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public void setBigcard1(String bigcard_1) {
        this.bigcard_1 = bigcard_1;
    }

    public void setBigcard2(String bigcard_2) {
        this.bigcard_2 = bigcard_2;
    }

    public void setBigcard3(String bigcard_3) {
        this.bigcard_3 = bigcard_3;
    }

    public void setBigcard4(String bigcard_4) {
        this.bigcard_4 = bigcard_4;
    }

    public void setSquarecard1(String squarecard_1) {
        this.squarecard_1 = squarecard_1;
    }

    public void setSquarecard2(String squarecard_2) {
        this.squarecard_2 = squarecard_2;
    }

    public void setSquarecard3(String squarecard_3) {
        this.squarecard_3 = squarecard_3;
    }

    public void setBtn1(String btn1) {
        this.btn1 = btn1;
    }

    public void setBtn2(String btn2) {
        this.btn2 = btn2;
    }

    public void setBtn3(String btn3) {
        this.btn3 = btn3;
    }

    public void setBtn4(String btn4) {
        this.btn4 = btn4;
    }

    public void setBtn5(String btn5) {
        this.btn5 = btn5;
    }

    public void setCard1(String card1) {
        this.card1 = card1;
    }

    public void setCard2(String card2) {
        this.card2 = card2;
    }

    public void setCard3(String card3) {
        this.card3 = card3;
    }

    public void setChkintergamead(String chkintergamead) {
        this.chkintergamead = chkintergamead;
    }

    public void setInteradDuration(String interad_duration) {
        this.interad_duration = interad_duration;
    }

    public void setAdmobInterid(String admob_interid) {
        this.admob_interid = admob_interid;
    }

    public void setAdmobBannerid(String admob_bannerid) {
        this.admob_bannerid = admob_bannerid;
    }

    public void setAdmobNativeid(String admob_nativeid) {
        this.admob_nativeid = admob_nativeid;
    }

    public void setStartonenativemode(String startonenativemode) {
        this.startonenativemode = startonenativemode;
    }

    public void setFbStartonenativead(String fb_startonenativead) {
        this.fb_startonenativead = fb_startonenativead;
    }

    public void setStarttwonativemode(String starttwonativemode) {
        this.starttwonativemode = starttwonativemode;
    }

    public void setFbStarttwonativead(String fb_starttwonativead) {
        this.fb_starttwonativead = fb_starttwonativead;
    }

    public void setExitnativeadmode(String exitnativeadmode) {
        this.exitnativeadmode = exitnativeadmode;
    }

    public void setFbExitnativead(String fb_exitnativead) {
        this.fb_exitnativead = fb_exitnativead;
    }

    public void setHomeactnativeadmode(String homeactnativeadmode) {
        this.homeactnativeadmode = homeactnativeadmode;
    }

    public void setFbHomeactnativead(String fb_homeactnativead) {
        this.fb_homeactnativead = fb_homeactnativead;
    }

    public void setDownloadnativeadmode(String downloadnativeadmode) {
        this.downloadnativeadmode = downloadnativeadmode;
    }

    public void setFbDownloadactnativead(String fb_downloadactnativead) {
        this.fb_downloadactnativead = fb_downloadactnativead;
    }

    public void setWhastappnativeadmode(String whastappnativeadmode) {
        this.whastappnativeadmode = whastappnativeadmode;
    }

    public void setFbWhastappactnativead(String fb_whastappactnativead) {
        this.fb_whastappactnativead = fb_whastappactnativead;
    }

    public void setHowtousenativeadmode(String howtousenativeadmode) {
        this.howtousenativeadmode = howtousenativeadmode;
    }

    public void setFbHowtousenativead(String fb_howtousenativead) {
        this.fb_howtousenativead = fb_howtousenativead;
    }

    public void setStartonebannermode(String startonebannermode) {
        this.startonebannermode = startonebannermode;
    }

    public void setFbStartonebannerad(String fb_startonebannerad) {
        this.fb_startonebannerad = fb_startonebannerad;
    }

    public void setStarttwobannermode(String starttwobannermode) {
        this.starttwobannermode = starttwobannermode;
    }

    public void setFbStarttwobannerad(String fb_starttwobannerad) {
        this.fb_starttwobannerad = fb_starttwobannerad;
    }

    public void setGallerybanneradmode(String gallerybanneradmode) {
        this.gallerybanneradmode = gallerybanneradmode;
    }

    public void setFbGallerybannerad(String fb_gallerybannerad) {
        this.fb_gallerybannerad = fb_gallerybannerad;
    }

    public void setHowtousebanneradmode(String howtousebanneradmode) {
        this.howtousebanneradmode = howtousebanneradmode;
    }

    public void setFbHowtousebannerad(String fb_howtousebannerad) {
        this.fb_howtousebannerad = fb_howtousebannerad;
    }

    public void setMainbanneradmode(String mainbanneradmode) {
        this.mainbanneradmode = mainbanneradmode;
    }

    public void setFbMainbannerad(String fb_mainbannerad) {
        this.fb_mainbannerad = fb_mainbannerad;
    }

    public void setSplashmode(String splashmode) {
        this.splashmode = splashmode;
    }

    public void setFbSplashInter(String fb_splash_inter) {
        this.fb_splash_inter = fb_splash_inter;
    }

    public void setTatostartmode(String tatostartmode) {
        this.tatostartmode = tatostartmode;
    }

    public void setFbTatostartinter(String fb_tatostartinter) {
        this.fb_tatostartinter = fb_tatostartinter;
    }

    public void setTaptostarttwomode(String taptostarttwomode) {
        this.taptostarttwomode = taptostarttwomode;
    }

    public void setFbTaptostarttwointer(String fb_taptostarttwointer) {
        this.fb_taptostarttwointer = fb_taptostarttwointer;
    }

    public void setTaptostartbackmode(String taptostartbackmode) {
        this.taptostartbackmode = taptostartbackmode;
    }

    public void setFbTaptostartbackinter(String fb_taptostartbackinter) {
        this.fb_taptostartbackinter = fb_taptostartbackinter;
    }

    public void setSixbtnevenmode(String sixbtnevenmode) {
        this.sixbtnevenmode = sixbtnevenmode;
    }

    public void setFbSixbtneveninter(String fb_sixbtneveninter) {
        this.fb_sixbtneveninter = fb_sixbtneveninter;
    }

    public void setSixbtnoddmode(String sixbtnoddmode) {
        this.sixbtnoddmode = sixbtnoddmode;
    }

    public void setFbSixbtnoddinter(String fb_sixbtnoddinter) {
        this.fb_sixbtnoddinter = fb_sixbtnoddinter;
    }

    public void setSixbtnshowingmode(String sixbtnshowingmode) {
        this.sixbtnshowingmode = sixbtnshowingmode;
    }

    public void setFbSixbtnshowinginter(String fb_sixbtnshowinginter) {
        this.fb_sixbtnshowinginter = fb_sixbtnshowinginter;
    }

    public void setWatermarkbtnmode(String watermarkbtnmode) {
        this.watermarkbtnmode = watermarkbtnmode;
    }

    public void setFbWatermarkbtninter(String fb_watermarkbtninter) {
        this.fb_watermarkbtninter = fb_watermarkbtninter;
    }

    public void setExityesmode(String exityesmode) {
        this.exityesmode = exityesmode;
    }

    public void setFbExityesinter(String fb_exityesinter) {
        this.fb_exityesinter = fb_exityesinter;
    }

    public void setDownloadbtnmode(String downloadbtnmode) {
        this.downloadbtnmode = downloadbtnmode;
    }

    public void setFbDownloadbtninter(String fb_downloadbtninter) {
        this.fb_downloadbtninter = fb_downloadbtninter;
    }

    public void setMoreapps(String moreapps) {
        this.moreapps = moreapps;
    }

    public void setPrivacypolicy(String privacypolicy) {
        this.privacypolicy = privacypolicy;
    }

    public void setSixbtnExtramode(String sixbtn_extramode) {
        this.sixbtn_extramode = sixbtn_extramode;
    }

    public void setAdmobExtraid(String admob_extraid) {
        this.admob_extraid = admob_extraid;
    }

    public void setFbSixbtnExtrainter(String fb_sixbtn_extrainter) {
        this.fb_sixbtn_extrainter = fb_sixbtn_extrainter;
    }

    public void setFbTaptostartExtrainter(String fb_taptostart_extrainter) {
        this.fb_taptostart_extrainter = fb_taptostart_extrainter;
    }
}
