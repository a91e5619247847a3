// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): not the real SDK; it reaches no network.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    private final String headline;

    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
