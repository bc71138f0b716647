package com.jh.common.messagecenter.model;

/**
 * 第三方推送平台转来的一条离线消息
 */
public class PackageData {
    /**
     * There are only getters, so these fields stay null unless something fills them by reflection.
     */
    private String appid;
    private String msgid;
    private String msg;

    public String getAppid() {
        return appid;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getMsg() {
        return msg;
    }
}
