// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): not the real SDK; it reaches no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private String adUnitId;
    private volatile AdListener listener;
    private volatile boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        final boolean ok = adUnitId != null && adUnitId.length() > 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = ok;
                AdListener current = listener;
                if (current == null) {
                    return;
                }
                if (ok) {
                    current.onAdLoaded();
                } else {
                    current.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Reports closed at once, without onAdOpened or any display, whereas the real SDK shows a
        // full-screen ad and calls onAdClosed once the user dismisses it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener current = listener;
                if (current != null) {
                    current.onAdClosed();
                }
            }
        });
    }
}
