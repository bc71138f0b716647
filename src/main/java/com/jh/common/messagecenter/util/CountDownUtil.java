package com.jh.common.messagecenter.util;

/**
 * Times the wait for an answer of the message socket (the online count): startTime starts the
 * wait, stopTime ends it, and the answer is late once the time-out has passed in between.
 */
public class CountDownUtil {
    private static final CountDownUtil instance = new CountDownUtil();
    /**
     * In milliseconds, so 10 * 1000 is 10 s.
     */
    private int timeOut = 10 * 1000;
    private long startTime;

    public static CountDownUtil getInstance() {
        return instance;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public synchronized void startTime() {
        startTime = System.currentTimeMillis();
    }

    public synchronized void stopTime() {
        // 0 marks that no wait is running.
        startTime = 0;
    }
}
