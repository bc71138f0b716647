/*
 * Holds a user id and an app id, each behind a plain getter and setter.
 */
package com.jh.amapcomponent.supermap.mode.requset;

public class AreaInfoReq {

    private String UserId;
    private String AppId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }
}
