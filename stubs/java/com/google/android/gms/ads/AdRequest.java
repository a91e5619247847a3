// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): not the real SDK; it reaches no network.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    // c(String) adds a test device id (ignored here); d() builds the request.
    public static class Builder {

        public Builder() {
        }

        public Builder c(String deviceId) {
            return this;
        }

        public AdRequest d() {
            return new AdRequest();
        }
    }
}
