package com.jh.precisecontrolcom.patrol.model.req;

import java.util.*;

/**
 * Write-only request with five string fields. Nothing is validated, so null or empty values stay
 * exactly as set.
 */
public class ReqChangeStore {
    private String AppId;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }
    private String UserAccount;

    public void setUserAccount(String UserAccount) {
        this.UserAccount = UserAccount;
    }
    private String UserId;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
    private String OrgId;

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    private String Type;

    public void setType(String Type) {
        this.Type = Type;
    }

}
