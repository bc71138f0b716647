package com.jh.common.regisiter.bean;

/**
 * A request to add a user to the app's organisation: the user's account and id and the
 * organisation's id. The field names are the keys the user service reads.
 */
public class JoinOrgReqDTO {
    /**
     * Unset fields stay null, and renaming a field renames its key in the request.
     */
    private String Account;
    private String OrgId;
    private String UserId;

    public void setAccount(String account) {
        Account = account;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
