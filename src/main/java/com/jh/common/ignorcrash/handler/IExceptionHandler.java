package com.jh.common.ignorcrash.handler;

/**
 * Told of an exception that the crash defense caught on a thread.
 */
public interface IExceptionHandler {
    /**
     * Receives the thread that threw and what it threw.
     */
    void onCaughtException(Thread thread, Throwable throwable);
}
