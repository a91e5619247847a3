package com.talvaza.allvideodownloader;

/**
 * Global ad ids and switches. The ids start empty and are filled from the first entry of a
 * successful config fetch, which then sets ADMOB_FETCH_IDS.
 */
public class AdConfig {
    public static String ADMOB_INTER_AD = "";
    public static String ADMOB_BANNER_AD = "";
    public static String ADMOB_NATIVE_AD = "";
    public static String MOREAPPS = "";
    public static String STARTAPPAD = "";
    public static String PRIVACY_POLICY = "";
    public static boolean ADMOB_FETCH_IDS = false;
    /**
     * The start-two and exit screens load no ads, show no game tiles and start no delayed game
     * thread while this is false.
     */
    public static boolean isActive_adMob = true;
}
