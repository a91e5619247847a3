// Stand-in for the Appnext SDK (com.appnext): not the real SDK; it reaches no network.
package com.appnext.core.callbacks;

import com.appnext.core.AppnextAdCreativeType;

public interface OnAdLoaded {

    void adLoaded(String bannerId, AppnextAdCreativeType appnextAdCreativeType);
}
