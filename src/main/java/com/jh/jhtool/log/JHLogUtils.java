package com.jh.jhtool.log;

import android.util.Log;

/**
 * Logging of the tool library.
 */
public class JHLogUtils {

    public static void e(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" before it reaches Log.e.
        Log.e(tag, String.valueOf(msg));
    }
}
