// Stand-in for the Appnext SDK (com.appnext): not the real SDK; it reaches no network.
package com.appnext.banners;

public class BannerAdRequest {

    public BannerAdRequest() {
    }
}
