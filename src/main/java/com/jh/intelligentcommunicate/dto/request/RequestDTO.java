package com.jh.intelligentcommunicate.dto.request;

/**
 * Asks for the areas configured for the user's organisation.
 */public class RequestDTO {
    private String appId;
    private String userId;
    private String orgId;
    /**
     * type is an int with no range check here; if left unset, it carries 0. orgId and userId stay
     * null until set.
     */
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
