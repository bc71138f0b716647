package com.jh.intelligentcommunicate.dto.request;

/**
 * Asks for a store's member statistics.
 */public class GetMemberStatReq {
    /**
     * All four values are strings, held as given and null until set. account and userId are kept
     * apart, so one does not fill in the other.
     */
    private String appId;
    private String storeId;
    private String account;
    private String userId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
