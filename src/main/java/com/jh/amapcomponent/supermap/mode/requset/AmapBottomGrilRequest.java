package com.jh.amapcomponent.supermap.mode.requset;

import java.io.Serializable;

/**
 * Asks for the card of one grid (cascade code).
 */
public class AmapBottomGrilRequest implements Serializable {
    /**
     * Only setters: the fields are read by serializing the object, under these capitalised names.
     */
    private String AppId;
    private String UserId;
    private String CascadeCode;

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public void setCascadeCode(String cascadeCode) {
        this.CascadeCode = cascadeCode;
    }
}
