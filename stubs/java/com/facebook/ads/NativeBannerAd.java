// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): not the real SDK; it reaches no network.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAd {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        setAdListener(config.listener);
        loadAd();
    }

    /**
     * Empty here; the real SDK attaches click and impression tracking to the given views.
     */
    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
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
