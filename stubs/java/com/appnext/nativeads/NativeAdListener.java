// Stand-in for the Appnext SDK (com.appnext): not the real SDK; it reaches no network.
package com.appnext.nativeads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public class NativeAdListener {

    public NativeAdListener() {
    }

    public void onAdLoaded(NativeAd nativeAd, AppnextAdCreativeType creativeType) {
    }

    public void onAdClicked(NativeAd nativeAd) {
    }

    public void onError(NativeAd nativeAd, AppnextError error) {
    }

    public void adImpression(NativeAd nativeAd) {
    }
}
