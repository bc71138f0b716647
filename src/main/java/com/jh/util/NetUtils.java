package com.jh.util;

import android.content.Context;

import com.jh.net.NetworkUtils;

/**
 * Network state for the map screens.
 */
public class NetUtils {
    public static boolean isNetworkConnected(Context context) {
        // Defers to NetworkUtils; this class adds no check of its own.
        return NetworkUtils.isNetworkAvailable(context);
    }
}
