package com.jh.amapcomponent.supermap.mode.requset;

import java.io.Serializable;

/**
 * Asks for one store's details (the store a scanned code names).
 */
public class ReqSingleDetail implements Serializable {
    /**
     * Nothing is filled by default: all three stay null until set.
     */
    private String StoreId;
    private String AppId;
    private String UserId;

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }
}
