package com.jh.precisecontrolcom.selfexamination.net.params;

import java.util.*;

/**
 * Body of the task-name list request: the ids of the app, organisation and user, plus TaskDate and
 * StoreId. A field never set stays null.
 */
public class TaskNameLIstParam {
    private String AppId;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }
    private String OrgId;

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }
    private String UserId;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    private String TaskDate;
    private String StoreId;

    public void setTaskDate(String TaskDate) {
        this.TaskDate = TaskDate;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

}
