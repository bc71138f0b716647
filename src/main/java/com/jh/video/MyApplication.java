package com.jh.video;

import android.content.Context;

import com.jh.common.app.application.AppSystem;

/**
 * Holds the application context of the video module; the recording screens set it when they open.
 */
public class MyApplication {
    private static Context context;

    public static void InitContext() {
        context = AppSystem.getInstance().getContext();
    }

    public static Context getContext() {
        // Null until InitContext has run; each call to it sets the context again.
        return context;
    }
}
