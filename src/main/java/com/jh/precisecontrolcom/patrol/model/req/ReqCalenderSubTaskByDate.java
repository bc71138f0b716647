package com.jh.precisecontrolcom.patrol.model.req;

import java.util.*;

/**
 * Write-only request: every field has a setter and none a getter. DateTime is kept as plain text,
 * and no format is checked here.
 */
public class ReqCalenderSubTaskByDate {
    private String AppId;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    private String StoreId;
    private String DateTime;
    private String TaskId;

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

}
