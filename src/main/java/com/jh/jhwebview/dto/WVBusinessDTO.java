package com.jh.jhwebview.dto;

/** A page's request through the bridge: its kind and the request itself as JSON. */
public class WVBusinessDTO {
    private int businessType;
    private String businessJson;
    private String businessFilePath;
    private String appId;

    /**
     * Only appId can be set here. The other fields arrive already filled with the request.
     */
    public int getBusinessType() {
        return businessType;
    }

    public String getBusinessJson() {
        return businessJson;
    }

    public String getBusinessFilePath() {
        return businessFilePath;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
