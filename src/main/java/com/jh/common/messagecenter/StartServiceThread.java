package com.jh.common.messagecenter;

/**
 * The message services' watchdog thread; its loop ends once the cancel flag is set.
 */
public class StartServiceThread extends Thread {
    /**
     * volatile, so a flag set from another thread is seen by the loop.
     */
    private volatile boolean cancelFlag = false;

    public boolean isCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(boolean cancelFlag) {
        this.cancelFlag = cancelFlag;
    }
}
