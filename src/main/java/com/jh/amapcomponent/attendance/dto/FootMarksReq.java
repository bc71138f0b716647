package com.jh.amapcomponent.attendance.dto;

/**
 * Asks for the last footprints of a day in a store, for the names given (one empty name for all).
 */
public class FootMarksReq {
    private String markDate;
    private String sessionId;
    private String storeOrgId;
    private String appId;
    private String userId;
    private String currentOrgId;
    private String storeAppId;
    /**
     * The names chosen on the search screen; one empty name asks for everyone.
     */
    private String[] nameArray;

    public void setMarkDate(String markDate) {
        this.markDate = markDate;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStoreOrgId(String storeOrgId) {
        this.storeOrgId = storeOrgId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCurrentOrgId(String currentOrgId) {
        this.currentOrgId = currentOrgId;
    }

    public void setStoreAppId(String storeAppId) {
        this.storeAppId = storeAppId;
    }

    public void setNameArray(String[] nameArray) {
        this.nameArray = nameArray;
    }
}
