package com.jh.persistence.file;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file with plain typed reads and writes.
 */
public class PreferencesWrapper {
    private final SharedPreferences preferences;

    public PreferencesWrapper(String name, Context context) {
        // The application context is held, so an Activity is not kept alive; MODE_PRIVATE limits
        // the file to this app.
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void saveString(String key, String value) {
        // apply() writes to disk in the background; a read right after already returns the new
        // value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
