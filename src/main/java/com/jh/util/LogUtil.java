package com.jh.util;

import android.content.Context;
import android.util.Log;

/**
 * Writes to the Android log under a tag ("LogUtil" unless given).
 */
public class LogUtil {
    private static final String TAG = "LogUtil";
    private final String tag;

    private LogUtil(String tag) {
        this.tag = tag;
    }

    public static LogUtil newInstance(Context context) {
        // The context is not used; every logger made this way writes under the tag "LogUtil".
        return new LogUtil(TAG);
    }

    public static LogUtil newInstance(Context context, String tag) {
        return new LogUtil(tag);
    }

    public static void println(String msg) {
        // String.valueOf makes a null message log as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public void info(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void info(String subTag, String msg) {
        // Written as "subTag: msg" under the logger's own tag.
        Log.i(tag, subTag + ": " + msg);
    }

    public void warn(String subTag, String msg) {
        Log.w(tag, subTag + ": " + msg);
    }

    public void error(String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void error(String subTag, String msg) {
        Log.e(tag, subTag + ": " + msg);
    }
}
