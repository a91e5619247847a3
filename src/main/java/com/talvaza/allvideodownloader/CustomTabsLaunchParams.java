package com.talvaza.allvideodownloader;

import android.content.Intent;
import android.os.Bundle;

/**
 * The view intent of a Custom Tabs launch and its start options, which may be null.
 */
public class CustomTabsLaunchParams {
    public final Intent intent;
    public final Bundle options;

    public CustomTabsLaunchParams(Intent intent, Bundle options) {
        this.intent = intent;
        this.options = options;
    }
}
