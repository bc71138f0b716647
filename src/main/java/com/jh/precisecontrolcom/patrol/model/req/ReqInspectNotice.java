package com.jh.precisecontrolcom.patrol.model.req;

import java.util.*;

/**
 * Write-only request. Every setter stores its argument unchanged.
 */
public class ReqInspectNotice {
    private String AppId;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }
    private String FromUserId;

    public void setFromUserId(String FromUserId) {
        this.FromUserId = FromUserId;
    }

    private String StoreId;
    private String TaskId;
    private String ClassficationId;
    /**
     * InspectionType, NoticeEventEnum and IsSubTask are ints, so an unset one reads 0 rather than
     * null and cannot be marked absent.
     */
    private int InspectionType;
    private int NoticeEventEnum;
    private int IsSubTask;

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public void setClassficationId(String ClassficationId) {
        this.ClassficationId = ClassficationId;
    }

    public void setInspectionType(int InspectionType) {
        this.InspectionType = InspectionType;
    }

    public void setNoticeEventEnum(int NoticeEventEnum) {
        this.NoticeEventEnum = NoticeEventEnum;
    }

    public void setIsSubTask(int IsSubTask) {
        this.IsSubTask = IsSubTask;
    }

}
