package com.jh.precisecontrolcom.patrol.fragments;

/**
 * The request of the store label list (PatrolManagerContants.getLabelList()).
 */
public class PatrolLabelListReq {
    /**
     * The fields have setters only, and nothing in this class reads them.
     */
    private String AppId;
    private String OrgId;
    private String UserId;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
}
