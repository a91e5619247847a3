package com.talvaza.allvideodownloader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ContextUtils {

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * Starts the intent with the given options; a null Bundle starts it without options. Throws
     * ActivityNotFoundException when nothing handles the intent.
     */
    public static void launch(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }
}
