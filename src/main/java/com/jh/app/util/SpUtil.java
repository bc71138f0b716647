package com.jh.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jh.common.app.application.AppSystem;

/**
 * One preferences file, by name.
 */
public class SpUtil {
    private SharedPreferences preferences;

    public SpUtil(String name) {
        // AppSystem must hold its context before any SpUtil is made.
        preferences = AppSystem.getInstance().getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** commit: written at once, else in the background. */
    public void putBoolean(String key, boolean value, boolean commit) {
        SharedPreferences.Editor editor = preferences.edit().putBoolean(key, value);
        if (commit) {
            // commit writes to disk before returning; apply updates memory at once and writes in
            // the background.
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
