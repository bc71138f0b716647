package com.jh.amapcomponent.attendance.dto;

/**
 * Asks for one person's attendance summary of a work day, for the card under the map.
 */
public class GetKqRelationReq {
    /**
     * Each field is sent as set. Unset ones stay null, or 0 for pageSize.
     */
    private String bizType;
    private String appId;
    private int pageSize;
    private String lastTimeStamp;
    private String sessionId;
    private String storeOrgId;
    private String workDate;
    private String userId;
    private String storeAppId;
    private String currentOrgId;

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLastTimeStamp(String lastTimeStamp) {
        this.lastTimeStamp = lastTimeStamp;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStoreOrgId(String storeOrgId) {
        this.storeOrgId = storeOrgId;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStoreAppId(String storeAppId) {
        this.storeAppId = storeAppId;
    }

    public void setCurrentOrgId(String currentOrgId) {
        this.currentOrgId = currentOrgId;
    }
}
