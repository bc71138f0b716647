/*
 * Request naming an app and a business, sent with a ClientInfo that records the platform "android"
 * and the version name, version code and app id read from AppSystem.
 */
package com.jh.signrecord.bean;

import com.jh.common.app.application.AppSystem;

import java.io.Serializable;

public class FiveOptionElementsRequest  implements Serializable {
    public String AppId;
    public String BusinessId;
    //客户端信息
    public ClientInfo clientInfo = new ClientInfo();

    public static class ClientInfo {
        public String device = "android";
        /**
         * These values are read once, when each ClientInfo is constructed, not when the request is
         * sent.
         */
        public String version = AppSystem.getInstance().getVersionName();
        public String versionNum = AppSystem.getInstance().getVersionCode();
        public String appid = AppSystem.getInstance().getAppId();
    }
}
