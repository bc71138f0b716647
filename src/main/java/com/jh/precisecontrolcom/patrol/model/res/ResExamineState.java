package com.jh.precisecontrolcom.patrol.model.res;

import java.util.*;

/**
 * Same shape as ResExamineInspect: a success flag, false until set, plus a message.
 */
public class ResExamineState {
    private boolean IsSuccess;
    private String Message;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

}
