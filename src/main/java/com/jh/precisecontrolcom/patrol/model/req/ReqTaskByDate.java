package com.jh.precisecontrolcom.patrol.model.req;

import java.util.*;

/**
 * Write-only request with three unchecked strings and no AppId.
 */
public class ReqTaskByDate {
    private String DateTime;
    private String StoreId;
    private String TaskId;

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

}
