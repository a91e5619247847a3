// Stand-in for the StartApp SDK (com.startapp.android.publish): not the real SDK; it reaches no network.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {

    public static volatile String lastInitAppId;

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        lastInitAppId = appId;
    }
}
