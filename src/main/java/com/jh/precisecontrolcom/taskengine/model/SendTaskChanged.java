package com.jh.precisecontrolcom.taskengine.model;

import java.util.*;

/**
 * Tells listeners that the send-task data has changed. The meaning of each type value is left to
 * the senders and receivers.
 */
public class SendTaskChanged {
    private int ChangeType;

    public SendTaskChanged(int changeType) {
        this.ChangeType = changeType;
    }

    public int getChangeType() {
        return ChangeType;
    }

}
