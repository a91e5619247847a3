// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): not the real SDK; it reaches no network.
package com.facebook.ads;

public final class AdSize {

    public static final AdSize BANNER_320_50 = new AdSize();

    private AdSize() {
    }
}
