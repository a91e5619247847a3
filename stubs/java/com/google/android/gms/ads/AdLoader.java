// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): not the real SDK; it reaches no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    private AdLoader(String adUnitId, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        final boolean ok = adUnitId != null && adUnitId.length() > 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // An empty ad unit id gives no callback here; otherwise the ad's headline is the
                // id itself, and no request is sent.
                if (ok && listener != null) {
                    listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(adUnitId));
                }
            }
        });
    }

    public static class Builder {

        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, listener);
        }
    }
}
