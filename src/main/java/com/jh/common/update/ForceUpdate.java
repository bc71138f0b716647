package com.jh.common.update;

/**
 * Whether one of the app's screens is in front, which a forced update waits for.
 */
public class ForceUpdate {
    /**
     * A single instance, made when the class loads.
     */
    private static final ForceUpdate instance = new ForceUpdate();
    /**
     * False until setRunningForeground(true) is called.
     */
    private boolean runningForeground;

    public static ForceUpdate getInstance() {
        return instance;
    }

    public boolean isRunningForeground() {
        return runningForeground;
    }

    public void setRunningForeground(boolean runningForeground) {
        this.runningForeground = runningForeground;
    }
}
