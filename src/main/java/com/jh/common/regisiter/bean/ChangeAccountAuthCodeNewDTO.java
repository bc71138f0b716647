package com.jh.common.regisiter.bean;

/**
 * A request for a code to the new account of a user who changes it. The field names are the keys
 * the user service reads.
 */
public class ChangeAccountAuthCodeNewDTO {
    /**
     * The capitalised names are sent as they stand, so renaming a field changes its key.
     */
    private String NewAccount;
    private String AppId;

    public String getNewAccount() {
        return NewAccount;
    }

    public void setNewAccount(String newAccount) {
        NewAccount = newAccount;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }
}
