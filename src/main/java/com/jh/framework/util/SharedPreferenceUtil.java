package com.jh.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences file (name, mode as Context.getSharedPreferences takes them).
 */
public class SharedPreferenceUtil {
    private final SharedPreferences mPreferences;

    public SharedPreferenceUtil(Context context, String name, int mode) {
        mPreferences = context.getSharedPreferences(name, mode);
    }

    public void saveStringKey(String key, String value) {
        // apply makes the value readable at once but writes to disk in the background, and a
        // failed write is not reported.
        mPreferences.edit().putString(key, value).apply();
    }
}
