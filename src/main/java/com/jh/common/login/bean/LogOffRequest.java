/*
 * Request body for cancelling an account: the account, user, auth code, app and source IDs, plus a
 * client snapshot of platform, version name, version code and app ID. The snapshot is taken from
 * AppSystem when the request is built.
 */
package com.jh.common.login.bean;

import com.jh.common.app.application.AppSystem;

public class LogOffRequest {
    public String Account;
    public String UserId;
    public String AuthCode;
    public String AppId;//appId
    public String SourceId;
    public ClientInfo clientInfo;

    public LogOffRequest(String account, String userid, String authCode, String appId, String sourceId) {
        Account = account;
        UserId = userid;
        AuthCode = authCode;
        AppId = appId;
        SourceId = sourceId;
        // The snapshot is taken when the request is constructed, so it reflects the version values
        // current at that moment.
        clientInfo = ClientInfo.getClientInfo();
    }

    public static class ClientInfo {
        public String device;
        public String version;
        public String versionNum;
        public String appid;

        public static ClientInfo getClientInfo() {
            ClientInfo clientInfo = new ClientInfo();
            // The platform field is fixed; the other three fields are copied from the application
            // singleton.
            clientInfo.device = "android";
            clientInfo.version = AppSystem.getInstance().getVersionName();
            clientInfo.versionNum = AppSystem.getInstance().getVersionCode();
            clientInfo.appid = AppSystem.getInstance().getAppId();
            return clientInfo;
        }
    }
}
