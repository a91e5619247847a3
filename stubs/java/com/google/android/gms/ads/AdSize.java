// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): not the real SDK; it reaches no network.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
