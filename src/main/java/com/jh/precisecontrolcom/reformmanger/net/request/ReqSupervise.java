package com.jh.precisecontrolcom.reformmanger.net.request;

import java.util.*;

/**
 * Only setters: the request is filled in here and never read back. Fields that are never set stay
 * null.
 */
public class ReqSupervise {
    private String AppId;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }
    private String UserId;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    private String TaskDetailId;

    public void setTaskDetailId(String TaskDetailId) {
        this.TaskDetailId = TaskDetailId;
    }

}
