package com.jh.templateinterface.event;

/** What the open page wants shared (JSON), for the web view's share button. */
public class ShareInfoNewEvent {
    /**
     * The JSON text as the page gave it, or null until set.
     */
    private String shareInfo;

    public String getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(String shareInfo) {
        this.shareInfo = shareInfo;
    }
}
