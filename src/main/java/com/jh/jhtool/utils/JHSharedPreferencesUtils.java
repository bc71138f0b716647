package com.jh.jhtool.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept between starts in the "SharedData" file (the one SharedPreferencesUtil's shared
 * data uses too).
 */
public class JHSharedPreferencesUtils {
    private static final String FILE = "SharedData";
    private final Context context;
    private final SharedPreferences preferences;

    private JHSharedPreferencesUtils(Context context) {
        // The application context is kept, so holding this helper does not hold an activity.
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static JHSharedPreferencesUtils init(Context context) {
        return new JHSharedPreferencesUtils(context);
    }

    public Context getContext() {
        return context;
    }

    /** Stores a String, Integer, Boolean, Long or Float under its own type; anything else as text. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value goes in as a null string, which SharedPreferences treats as removing
            // the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // commit writes to disk before returning, on the calling thread.
        editor.commit();
    }

    /** The stored value, or defaultValue when the key is absent. */
    public Object get(String key, Object defaultValue) {
        // getAll gives the stored type, so a value put as an Integer comes back as an Integer.
        Object value = preferences.getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public String getString(String key) {
        // An absent key gives the empty string.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        // A key stored with another type makes getString throw ClassCastException.
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }
}
