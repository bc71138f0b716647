package com.jh.common.enterpriselogin.model.req;

/**
 * Asks whether an account belongs to an organization.
 */
public class CheckAccountReq {
    /**
     * With field-name serialization these capitalised names are the keys; keep their spelling when
     * renaming.
     */
    private String Code;
    private String OrgId;
    private String UserId;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
}
