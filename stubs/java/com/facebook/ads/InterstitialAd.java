// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): not the real SDK; it reaches no network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private final String placementId;
    private volatile InterstitialAdListener listener;
    private volatile boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean ok = placementId != null && placementId.length() > 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = ok;
                InterstitialAdListener current = listener;
                if (current == null) {
                    return;
                }
                if (ok) {
                    current.onAdLoaded(InterstitialAd.this);
                } else {
                    current.onError(InterstitialAd.this, new AdError(1001, "No fill: empty placement id"));
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Posts displayed and then dismissed back to back without showing anything, while the real SDK
     * opens a full-screen ad and reports dismissal only when the user closes it.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                InterstitialAdListener current = listener;
                if (current != null) {
                    current.onInterstitialDisplayed(InterstitialAd.this);
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                InterstitialAdListener current = listener;
                if (current != null) {
                    current.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
        return true;
    }
}
