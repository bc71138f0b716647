/*
 * Declares cached app-wide parameters: a setter and getter for the current app id and for the
 * server-side user identity, plus an app id to organization id lookup.
 */
package com.jh.toolcominterface.callback;

public interface IAppCommonParamUtils {
    String APP_APPID = "app_current_app_id";

    //设置当前应用的id
    void setCacheAppId(String appid);

    //获取当前应用的id
    String getCacheAppId();

    //设置app服务端使用的身份
    void setCacheUserIdentity(String appType);

    String getCacheUserIdentity();

    /**
     *  根据appId获取机构id
     */
    String getOrgId(String appId);

}
