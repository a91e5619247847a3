package com.talvaza.allvideodownloader;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Game screen opened by the start screens once interad_duration has passed.
 */
public class VD_LoadImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_load_image);
    }
}
