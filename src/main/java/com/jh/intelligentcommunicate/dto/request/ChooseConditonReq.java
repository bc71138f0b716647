package com.jh.intelligentcommunicate.dto.request;

/**
 * Asks for the conditions (blocks and labels) that stores can be chosen by.
 */public class ChooseConditonReq {
    private String appId;
    private String userId;
    private String orgId;
    private String areaCode;

    public ChooseConditonReq() {
    }

    /**
     * All four are strings in the order appId, userId, orgId, areaCode, so a swapped pair still
     * compiles.
     */
    public ChooseConditonReq(String appId, String userId, String orgId, String areaCode) {
        this.appId = appId;
        this.userId = userId;
        this.orgId = orgId;
        this.areaCode = areaCode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
