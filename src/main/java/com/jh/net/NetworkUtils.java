package com.jh.net;

import android.content.Context;

/**
 * Network checks and address rewriting.
 */
public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        return NetStatus.hasNet(context);
    }

    /**
     * Same check as isNetworkAvailable; both names stay for their callers.
     */
    public static boolean isNetworkAvaliable(Context context) {
        return NetStatus.hasNet(context);
    }

    /** The address with http:// turned into https://. */
    public static String replaceHttpToHttps(String url) {
        if (url != null && url.startsWith("http://")) {
            return "https://" + url.substring("http://".length());
        }
        return url;
    }
}
