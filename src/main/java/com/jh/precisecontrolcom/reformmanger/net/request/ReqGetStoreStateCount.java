/*
 * Request for a store's state counts, carrying app, store and user IDs as plain get/set pairs.
 */
package com.jh.precisecontrolcom.reformmanger.net.request;

public class ReqGetStoreStateCount {

    private String AppId;
    /**
     * All three IDs start null, so each must be set before use.
     */
    private String StoreId;
    private String UserId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
