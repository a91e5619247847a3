// Stand-in for the Appnext SDK (com.appnext): not the real SDK; it reaches no network.
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public class BannerView extends FrameLayout {

    private String placementId;
    private BannerListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the request and draws no banner, unlike Appnext's view. A non-empty placement id
     * counts as loaded, and without a listener nothing is reported.
     */
    public void loadAd(BannerAdRequest request) {
        final String id = placementId;
        final boolean ok = id != null && id.length() > 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BannerListener current = listener;
                if (current == null) {
                    return;
                }
                if (ok) {
                    current.onAdLoaded(id, AppnextAdCreativeType.STATIC);
                } else {
                    current.onError(new AppnextError("No Ads"));
                }
            }
        });
    }
}
