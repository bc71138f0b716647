package com.jh.util;

import android.os.Build;
import android.provider.Settings;

import com.jh.common.app.application.AppSystem;

/**
 * The device: its id, its kind and its maker's system.
 */
public class DeviceUtils {
    /** The kind of client that the message server is told: 1, an Android phone. */
    public static final int ANDROID = 1;

    public static String getDeviceId() {
        // Needs AppSystem to hold a context before the first call.
        return Settings.Secure.getString(AppSystem.getInstance().getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static int device() {
        return ANDROID;
    }

    public static boolean isMIUI() {
        // True when the maker is reported as Xiaomi, in any letter case; the installed system
        // itself is not checked.
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHWUI() {
        // Same check for the maker name HUAWEI.
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
