package com.jh.common.appmanager;

import android.app.Activity;
import android.content.Intent;

/**
 * Closes its activity when it is reached with an intent that carries EXIT (AppManager.exitApp
 * sends one to the screens that are open).
 */
public class CancelProcessor {
    /**
     * The key of the boolean extra that AppManager puts into the intent.
     */
    public static final String EXIT = "com.jh.appmanager.exit";
    private final Activity activity;

    public CancelProcessor(Activity activity) {
        this.activity = activity;
    }

    /** Whether the intent asks to leave the app; if so the activity is finished. */
    public boolean process(Intent intent) {
        // A null intent or a missing extra counts as false. Only an explicit true closes the
        // screen.
        if (intent != null && intent.getBooleanExtra(EXIT, false)) {
            cancel();
            return true;
        }
        return false;
    }

    public void cancel() {
        activity.finish();
    }
}
