package com.jh.precisecontrolcom.common.model.req;

/**
 * Asks for the user's role in the organization (GetRoleInfo).
 */
public class ReqGetRole {
    private String OrgId;
    private String UserId;
    private String AppId;

    /**
     * All three are kept as given; null is not checked.
     */
    public ReqGetRole(String orgId, String userId, String appId) {
        OrgId = orgId;
        UserId = userId;
        AppId = appId;
    }
}
