package com.jh.precisecontrolcom.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jh.common.app.application.AppSystem;

/**
 * The precise-control settings kept between starts: organisation, role and client type.
 */
public class SharedPPreciseUtils {
    private static SharedPPreciseUtils instance;
    private final SharedPreferences sp;

    private SharedPPreciseUtils(Context context) {
        sp = context.getSharedPreferences("precise_control", Context.MODE_PRIVATE);
    }

    /**
     * Built once from AppSystem's context. Synchronized so two threads cannot create two
     * instances.
     */
    public static synchronized SharedPPreciseUtils getInstance() {
        if (instance == null) {
            instance = new SharedPPreciseUtils(AppSystem.getInstance().getContext());
        }
        return instance;
    }

    public void save(String key, String value) {
        // apply writes to disk in the background. A read right after still sees the new value,
        // because it is held in memory.
        sp.edit().putString(key, value).apply();
    }

    public void save(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return sp.getString(key, "");
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }
}
