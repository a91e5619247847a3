// Stand-in for the Appnext SDK (com.appnext): not the real SDK; it reaches no network.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {

    private final String placementId;
    private volatile OnAdLoaded onAdLoaded;
    private volatile OnAdClosed onAdClosed;
    private volatile OnAdError onAdError;
    private volatile OnAdClicked onAdClicked;
    private volatile boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdClickedCallback(OnAdClicked onAdClicked) {
        this.onAdClicked = onAdClicked;
    }

    public void loadAd() {
        final boolean ok = placementId != null && placementId.length() > 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = ok;
                if (ok) {
                    OnAdLoaded current = onAdLoaded;
                    if (current != null) {
                        current.adLoaded(placementId, AppnextAdCreativeType.STATIC);
                    }
                } else {
                    OnAdError current = onAdError;
                    if (current != null) {
                        current.adError("No Ads");
                    }
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Displays nothing and never calls the click callback: a loaded ad just posts the close
     * callback at once. An Appnext interstitial is displayed and reports closing only when the
     * user dismisses it.
     */
    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                OnAdClosed current = onAdClosed;
                if (current != null) {
                    current.onAdClosed();
                }
            }
        });
    }
}
