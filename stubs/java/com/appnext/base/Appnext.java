// Stand-in for the Appnext SDK (com.appnext): not the real SDK; it reaches no network.
package com.appnext.base;

import android.content.Context;

public final class Appnext {

    private Appnext() {
    }

    public static void init(Context context) {
    }
}
