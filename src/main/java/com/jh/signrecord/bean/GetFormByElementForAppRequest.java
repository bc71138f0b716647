/*
 * Request naming a business, an app and an element id, with a ClientInfo that holds the platform
 * "android" and the version name, version code and app id pulled from AppSystem when each instance
 * is built.
 */
package com.jh.signrecord.bean;

import com.jh.common.app.application.AppSystem;

public class GetFormByElementForAppRequest {
    public String BusinessId;
    public String AppId;
    public String ElementId;
    //客户端信息
    public GetFormByElementForAppRequest.ClientInfo clientInfo = new GetFormByElementForAppRequest.ClientInfo();

    public static class ClientInfo {
        public String device = "android";
        public String version = AppSystem.getInstance().getVersionName();
        public String versionNum = AppSystem.getInstance().getVersionCode();
        public String appid = AppSystem.getInstance().getAppId();
    }
}
