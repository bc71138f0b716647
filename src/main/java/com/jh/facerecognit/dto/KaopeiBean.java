/*
 * Plain data holder for an app id, a user id and an image URL. It is filled and read through
 * getters and setters, with no validation.
 */
package com.jh.facerecognit.dto;

public class KaopeiBean {
    private String AppId;
    private String UserId;
    private String ImgUrl;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }
}
