package com.jh.common.dto;

/** The record of one share that goes to the share service: who shared which address, to where. */
public class UploadShareInfo {
    /**
     * Under field-name serialization, as Gson does by default, these capitalised names are the
     * keys, so renaming one changes the record. Only Url and ShareType can be read back.
     */
    private String AppId;
    private String ShareTo;
    private String UserId;
    private String Url;
    private int ShareType;
    private String LocationId;
    private boolean Anonymous;

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setShareTo(String shareTo) {
        ShareTo = shareTo;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getShareType() {
        return ShareType;
    }

    public void setShareType(int shareType) {
        ShareType = shareType;
    }

    public void setLocationId(String locationId) {
        LocationId = locationId;
    }

    public void setAnonymous(boolean anonymous) {
        Anonymous = anonymous;
    }
}
