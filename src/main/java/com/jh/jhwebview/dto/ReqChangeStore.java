package com.jh.jhwebview.dto;

/** Asks the server for the stores of a user of an app. */
public class ReqChangeStore {
    private String appId;
    private String userAccount;
    private String userId;

    /**
     * This class has setters only, so nothing here reads the fields back.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
