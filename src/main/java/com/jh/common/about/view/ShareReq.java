package com.jh.common.about.view;

/** Asks the server for the share texts of an app. */
public class ShareReq {
    /**
     * The id of the app whose share texts are asked for.
     */
    private String appId;

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
