package com.jh.amapcomponent.dto;

/**
 * Asks the app's settings service for a function's properties, here the map key.
 */
public class GaodeRequest {
    /**
     * Both stay null until set; nothing here checks them.
     */
    private String AppId;
    private String FunctionCode;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getFunctionCode() {
        return FunctionCode;
    }

    public void setFunctionCode(String functionCode) {
        FunctionCode = functionCode;
    }
}
