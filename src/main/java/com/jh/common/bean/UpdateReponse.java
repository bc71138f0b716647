package com.jh.common.bean;

/**
 * The update service's answer for this app: whether a new version is to be installed
 * (IsValidApp: 1 offered, 2 required), its version and address, how it is offered (UpdateType)
 * how many more times (UpdateNumber) and what it brings (Description).
 */
public class UpdateReponse {
    /**
     * A key missing from the answer leaves its int field at 0 and its String field at null.
     */
    private int IsValidApp;
    private String NewVersion;
    private String DownLoadUrl;
    private int UpdateType;
    private int UpdateNumber;
    private String Description;

    public int getIsValidApp() {
        return IsValidApp;
    }

    public String getNewVersion() {
        return NewVersion;
    }

    public String getDownLoadUrl() {
        return DownLoadUrl;
    }

    public int getUpdateType() {
        return UpdateType;
    }

    public int getUpdateNumber() {
        return UpdateNumber;
    }

    public String getDescription() {
        return Description;
    }
}
