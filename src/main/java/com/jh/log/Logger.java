package com.jh.log;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * A named logger over the Android log. Android holds the application and the crash handler.
 */
public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    /**
     * The tag is the simple class name, a slash, then name. For example, Logger with "net" gives
     * "Logger/net".
     */
    public static Logger getLogger(Class<?> type, String name) {
        return new Logger(type.getSimpleName() + "/" + name);
    }

    public static Logger getLogger(String type, String name) {
        return new Logger(type + "/" + name);
    }

    /**
     * String.valueOf turns a null message into "null" instead of handing Log.i a null.
     */
    public void info(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void error(String msg, String category, boolean upload) {
        Log.e(tag, category + ": " + msg);
    }

    public void error(String msg, Throwable t, String category, boolean upload) {
        Log.e(tag, category + ": " + msg, t);
    }

    public void error(Throwable t, String category, boolean upload) {
        Log.e(tag, category, t);
    }

    public void error(String msg, Throwable t, String category) {
        Log.e(tag, category + ": " + msg, t);
    }

    /** The application and its crash handling. */
    public static class Android {
        /**
         * Only setApplication sets this; until it is called, getApplication returns null.
         */
        private static Application application;

        public static void setApplication(Application app) {
            application = app;
        }

        public static Application getApplication() {
            return application;
        }

        /**
         * Uncaught exceptions are logged and handed to the callback; when it does not take them
         * (returns false) the previous handler gets them.
         */
        public static void registerCrashHandler(final Handler.Callback callback) {
            // The previous handler is read before ours is installed; read afterwards, it would be
            // ours and crashes would loop.
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable e) {
                    Log.e("Crash", thread.getName(), e);
                    // The throwable travels in msg.obj; the message is never sent to a Handler.
                    Message msg = Message.obtain();
                    msg.obj = e;
                    // When the callback takes the crash, or there was no earlier handler, the
                    // previous one is not called.
                    if (!callback.handleMessage(msg) && previous != null) {
                        previous.uncaughtException(thread, e);
                    }
                }
            });
        }
    }
}
