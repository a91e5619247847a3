// Stand-in for the StartApp SDK (com.startapp.android.publish): not the real SDK; it reaches no network.
package com.startapp.android.publish.adsCommon;

public class StartAppAd {

    public static volatile boolean autoInterstitialEnabled;

    private StartAppAd() {
    }

    public static void enableAutoInterstitial() {
        autoInterstitialEnabled = true;
    }
}
