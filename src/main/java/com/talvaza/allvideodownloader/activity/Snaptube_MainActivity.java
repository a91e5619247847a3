package com.talvaza.allvideodownloader.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.talvaza.allvideodownloader.R;

/**
 * Main screen, reached from "tap to start" on the second start screen.
 */
public class Snaptube_MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
    }
}
