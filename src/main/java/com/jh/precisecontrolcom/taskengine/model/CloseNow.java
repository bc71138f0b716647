package com.jh.precisecontrolcom.taskengine.model;

import java.util.*;

/**
 * Carries whether the receiving screen should close now.
 */
public class CloseNow {
    private boolean Close;

    public CloseNow(boolean close) {
        this.Close = close;
    }

    public boolean isClose() {
        return Close;
    }
}
