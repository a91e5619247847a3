// Stand-in for the Appnext SDK (com.appnext): not the real SDK; it reaches no network.
package com.appnext.banners;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public class BannerListener {

    public BannerListener() {
    }

    public void onAdLoaded(String bannerId, AppnextAdCreativeType creativeType) {
    }

    public void onError(AppnextError error) {
    }
}
