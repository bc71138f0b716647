package com.jh.common.ignorcrash;

import android.content.Context;

/**
 * The crash defense: the process's uncaught-exception handler is wrapped by ExceptionHandlerProxy,
 * which logs every crash and swallows those it knows to be harmless.
 */
public class DefenseCrashApplication {
    private static final DefenseCrashApplication instance = new DefenseCrashApplication();
    private boolean installed;

    public static DefenseCrashApplication getInstance() {
        return instance;
    }

    public synchronized void installTouchDefense(Context context) {
        // Installed only once, so the proxy never wraps itself on a second call.
        if (!installed) {
            installed = true;
            // The handler in place before is passed in, so it reaches the proxy.
            Thread.setDefaultUncaughtExceptionHandler(ExceptionHandlerProxy.getInstance()
                    .proxyUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()));
        }
    }
}
