package com.jh.jhwebview.patrol.resDto;

/** The server's answer: the app of a store. */
public class StoreAppIdDto {
    /**
     * An isSuccess left out reads as false, so check it before using appId.
     */
    private boolean isSuccess;
    private String appId;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getAppId() {
        return appId;
    }
}
