package com.jh.app.taskcontrol.handler;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each name one handler on a background thread of its own.
 */
public class JHTaskHandler {
    private static final Map<String, Handler> handlers = new HashMap<>();

    public static synchronized Handler getSubThreadHandler(String name) {
        Handler handler = handlers.get(name);
        if (handler == null) {
            // The thread is named after the handler's name.
            HandlerThread thread = new HandlerThread(name);
            // Started before getLooper, which waits until the thread's looper is ready.
            thread.start();
            handler = new Handler(thread.getLooper());
            // Handlers and their threads are kept for the whole process.
            handlers.put(name, handler);
        }
        return handler;
    }
}
