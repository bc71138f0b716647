package com.jh.precisecontrolcom.taskengine.net.res;

import java.util.*;

/**
 * The reply to sending a task: whether it worked, and the server's message.
 */
public class ResSendTask {
    private boolean IsSuccess;
    private String Message;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }
}
