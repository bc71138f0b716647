package com.jh.publicshareinterface.model;

/** The server's share texts of an app: the address to share, title, description and icon. */
public class GetShareInfoDTO {
    /**
     * Only shareContent and shareDesc can be changed by callers. The other fields have getters
     * only, and isIsSuccess is the getter of isSuccess.
     */
    private boolean isSuccess;
    private String message;
    private String shareGotoUrl;
    private String shareContent;
    private String shareDesc;
    private String icon;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public String getShareGotoUrl() {
        return shareGotoUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getIcon() {
        return icon;
    }
}
