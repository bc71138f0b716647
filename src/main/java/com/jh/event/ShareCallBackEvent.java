package com.jh.event;

/**
 * 分享完成的事件: code 为 0 表示成功, shareAppName 为分享到的应用编号
 */
public class ShareCallBackEvent {
    /**
     * Zero by default, so an event posted without setCode reads as a successful share.
     */
    private int code;
    private String shareAppName;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getShareAppName() {
        return shareAppName;
    }

    public void setShareAppName(String shareAppName) {
        this.shareAppName = shareAppName;
    }
}
