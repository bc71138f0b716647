package com.jh.precisecontrolcom.patrol.model.req;

import java.util.*;

/**
 * Write-only request. Status is text, while StatusValue is an int that reads 0 when never set.
 */
public class ReqExamineState {
    private String UserId;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    private String OptionTaskId;
    private String Status;
    private int StatusValue;

    public void setOptionTaskId(String OptionTaskId) {
        this.OptionTaskId = OptionTaskId;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setStatusValue(int StatusValue) {
        this.StatusValue = StatusValue;
    }

}
