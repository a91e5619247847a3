// Stand-in for the StartApp SDK (com.startapp.android.publish): not the real SDK; it reaches no network.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class Mrec extends FrameLayout {

    public Mrec(Context context) {
        super(context);
    }
}
