package com.jh.common.appmanager;

/**
 * A screen that closes itself when the app is left (see CancelProcessor).
 */
public interface IRootCancel {
    /**
     * Closes this screen when the app is left.
     */
    void cancel();
}
