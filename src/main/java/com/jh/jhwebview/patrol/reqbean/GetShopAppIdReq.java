package com.jh.jhwebview.patrol.reqbean;

/** Asks the server for the shop that an app has joined. */
public class GetShopAppIdReq {
    /**
     * The appId is fixed at construction, and there is no setter.
     */
    private String appId;

    public GetShopAppIdReq(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
