// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): not the real SDK; it reaches no network.
// Short method names as the app calls them: A() = closed, B(int) = failed to load, J() = loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void A() {
    }

    public void B(int errorCode) {
    }

    public void G() {
    }

    public void J() {
    }

    public void K() {
    }
}
