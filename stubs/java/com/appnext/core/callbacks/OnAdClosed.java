// Stand-in for the Appnext SDK (com.appnext): not the real SDK; it reaches no network.
package com.appnext.core.callbacks;

public interface OnAdClosed {

    void onAdClosed();
}
