/*
 * Request body naming an app and a business id, with device and version details attached.
 */
package com.jh.jhwebview.imgselect.bean;

import com.jh.common.app.application.AppSystem;

import java.io.Serializable;

public class FiveOptionElementsRequest implements Serializable{
    public String AppId;
    public String BusinessId;
    public ClientInfo clientInfo = new ClientInfo();

    public static class ClientInfo {
        public String device = "android";
        /**
         * Read from the AppSystem singleton each time a ClientInfo is built, so each request
         * captures the values current then.
         */
        public String version = AppSystem.getInstance().getVersionName();
        public String versionNum = AppSystem.getInstance().getVersionCode();
        public String appid = AppSystem.getInstance().getAppId();
    }
}
