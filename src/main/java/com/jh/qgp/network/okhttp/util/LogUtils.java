package com.jh.qgp.network.okhttp.util;

import android.util.Log;

/**
 * Logs of the smart e-commerce network layer.
 */
public class LogUtils {
    private static final String TAG = "SmartOkHttp";

    public static void e(String msg) {
        // Logged at error level under the tag "SmartOkHttp".
        Log.e(TAG, msg);
    }
}
