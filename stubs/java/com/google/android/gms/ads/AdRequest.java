// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): not the real SDK; it reaches no network.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder() {
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
