// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): not the real SDK; it reaches no network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Only a non-empty placement id decides success here; no ad is fetched or drawn, unlike
        // the real SDK.
        final boolean ok = placementId != null && placementId.length() > 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener current = listener;
                if (current == null) {
                    return;
                }
                if (ok) {
                    current.onAdLoaded(AdView.this);
                } else {
                    current.onError(AdView.this, new AdError(1001, "No fill: empty placement id"));
                }
            }
        });
    }
}
