// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): not the real SDK; it reaches no network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {

    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean ok = placementId != null && placementId.length() > 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = ok;
                NativeAdListener current = listener;
                if (current == null) {
                    return;
                }
                if (ok) {
                    current.onAdLoaded(NativeAd.this);
                } else {
                    current.onError(NativeAd.this, new AdError(1001, "No fill: empty placement id"));
                }
            }
        });
    }

    /**
     * Returns the placement id, and the other getters return empty text or false, where the real
     * SDK returns the loaded ad's content; the view registration below does nothing.
     */
    public String getAdvertiserName() {
        return loaded ? placementId : "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
