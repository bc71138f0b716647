package com.jh.amapcomponent.risk_point.bean;

import java.io.Serializable;

/**
 * Asks for a risk point's patrol rule and its last patrol.
 */
public class RiskPointLastPatrolBean implements Serializable {
    /**
     * Serializable, so the request can travel in a Bundle or Intent.
     */
    private String OrgId;
    private String AppId;
    private String UserId;
    private String MarkId;
    /**
     * An int, so an unset business id goes as 0.
     */
    private int BusinessId;

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public void setMarkId(String markId) {
        this.MarkId = markId;
    }

    public void setBusinessId(int businessId) {
        this.BusinessId = businessId;
    }
}
