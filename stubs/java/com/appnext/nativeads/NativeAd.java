// Stand-in for the Appnext SDK (com.appnext): not the real SDK; it reaches no network.
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public class NativeAd {

    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void setPrivacyPolicyColor(int color) {
    }

    /**
     * Only a non-empty placement id decides the outcome, and no request is sent; the real SDK
     * fetches an ad, whose content the getters below would return.
     */
    public void loadAd(NativeAdRequest request) {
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
                    current.onAdLoaded(NativeAd.this, AppnextAdCreativeType.STATIC);
                } else {
                    current.onError(NativeAd.this, new AppnextError("No Ads"));
                }
            }
        });
    }

    public String getAdTitle() {
        return loaded ? placementId : "";
    }

    public String getIconURL() {
        return "";
    }

    public String getStoreRating() {
        return "";
    }

    public String getAdDescription() {
        return "";
    }

    public void downloadAndDisplayImage(Context context, ImageView imageView, String url) {
    }

    public void setMediaView(MediaView mediaView) {
    }

    public void registerClickableViews(View view) {
    }

    public void setNativeAdView(NativeAdView nativeAdView) {
    }
}
