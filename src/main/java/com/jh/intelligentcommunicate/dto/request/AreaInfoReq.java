/*
 * Request that carries a release id, user id and app id; releaseId can only be set, since it has
 * no getter.
 */
package com.jh.intelligentcommunicate.dto.request;

/**
 * 获取交集人
 */
public class AreaInfoReq {

    private String releaseId;
    /**
     * The capitalized names UserId and AppId are kept as they are, and they differ from releaseId
     * in case.
     */
    private String UserId;
    private String AppId;

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }
}
