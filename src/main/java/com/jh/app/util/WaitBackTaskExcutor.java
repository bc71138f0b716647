package com.jh.app.util;

import com.jh.net.IUpLoadWaitTaskTimeOutLog;

/**
 * Holds the handler that reports background tasks which waited too long.
 */
public class WaitBackTaskExcutor {
    private static WaitBackTaskExcutor instance;
    private IUpLoadWaitTaskTimeOutLog timeOutLog;

    /**
     * Synchronized lazy creation, one instance per process.
     */
    public static synchronized WaitBackTaskExcutor getInstance() {
        if (instance == null) {
            instance = new WaitBackTaskExcutor();
        }
        return instance;
    }

    public void setUpLoadWaitTaskTimeOutLog(IUpLoadWaitTaskTimeOutLog timeOutLog) {
        // Only one handler is kept; a later call replaces it.
        this.timeOutLog = timeOutLog;
    }
}
