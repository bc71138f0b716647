package com.jh.precisecontrolcom.patrol.model.req;

import java.util.*;

/**
 * Write-only request. Every setter stores its argument as given, without checks.
 */
public class ReqInspectDetail {
    private String AppId;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }
    private String ClientType;

    public void setClientType(String ClientType) {
        this.ClientType = ClientType;
    }
    private String OrgId;

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }
    private String UserId;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    private String ClassificationId;
    private String StoreId;
    /**
     * TaskDate is free text, and its format is not checked.
     */
    private String TaskDate;
    private String TaskId;
    /**
     * Primitive boolean, so IsShowAll is false unless setIsShowAll(true) is called.
     */
    private boolean IsShowAll;
    private String SubTaskId;
    private String DetailType;

    public void setClassificationId(String ClassificationId) {
        this.ClassificationId = ClassificationId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public void setTaskDate(String TaskDate) {
        this.TaskDate = TaskDate;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public void setIsShowAll(boolean IsShowAll) {
        this.IsShowAll = IsShowAll;
    }

    public void setSubTaskId(String SubTaskId) {
        this.SubTaskId = SubTaskId;
    }

    public void setDetailType(String DetailType) {
        this.DetailType = DetailType;
    }

}
