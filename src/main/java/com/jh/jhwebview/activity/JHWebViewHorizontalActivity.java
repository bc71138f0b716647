package com.jh.jhwebview.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

/** A panorama page on Android before 8.0: the web view screen in landscape. */
public class JHWebViewHorizontalActivity extends JHWebViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to landscape for its whole life, whatever the sensor says.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
