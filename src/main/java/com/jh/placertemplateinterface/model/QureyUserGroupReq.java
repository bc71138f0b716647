package com.jh.placertemplateinterface.model;

/**
 * The request for the user's groups (type) or roles in the organisation.
 */
public class QureyUserGroupReq {
    private String appId;
    private String userId;
    /**
     * Picks the organisation whose groups or roles are asked for; null unless set.
     */
    private String orgId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
