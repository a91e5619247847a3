// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): not the real SDK; it reaches no network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {

    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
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
                    current.onAdLoaded(NativeBannerAd.this);
                } else {
                    current.onError(NativeBannerAd.this, new AdError(1001, "No fill: empty placement id"));
                }
            }
        });
    }

    public String getAdvertiserName() {
        return loaded ? placementId : "";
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

    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public static class LoadConfig {

        private final NativeAdListener listener;

        LoadConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class LoadConfigBuilder {

        private NativeAdListener listener;

        LoadConfigBuilder() {
        }

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
