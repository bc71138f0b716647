package com.jh.app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler of the main thread.
 */
public class MainHandler {
    private static Handler handler;

    /**
     * Synchronized lazy creation: one main-thread handler for the process, reachable from any
     * thread.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
