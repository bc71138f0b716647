package com.jh.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Keeps the session that a server hands back with a request.
 */
public class RequestSharedHandleUtil {
    public static void handleRequest(String yzjSession, int returnCode, Context context) {
        // An empty or null session leaves the stored session and return code unchanged; apply
        // writes in the background.
        if (!TextUtils.isEmpty(yzjSession)) {
            context.getSharedPreferences("yzjSession", Context.MODE_PRIVATE).edit()
                    .putString("session", yzjSession).putInt("returnCode", returnCode).apply();
        }
    }
}
