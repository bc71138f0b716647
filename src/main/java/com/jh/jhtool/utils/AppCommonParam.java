package com.jh.jhtool.utils;

import com.jh.common.app.application.AppSystem;
import com.jh.toolcominterface.callback.IAppCommonParamUtils;

/**
 * The JHToolCom component's IAppCommonParamUtils: the current app id and user identity kept
 * between starts, and the organisation id of AppCommonParamUtils.
 */
public class AppCommonParam implements IAppCommonParamUtils {
    /**
     * Key of the user identity in the SharedData file. APP_APPID comes from IAppCommonParamUtils.
     */
    private static final String USER_IDENTITY = "app_current_user_identity";

    private JHSharedPreferencesUtils preferences() {
        // Each call makes a new helper, and all of them share the one SharedData file.
        return JHSharedPreferencesUtils.init(AppSystem.getInstance().getContext());
    }

    @Override
    public void setCacheAppId(String appid) {
        preferences().put(APP_APPID, appid);
    }

    @Override
    public String getCacheAppId() {
        return preferences().getString(APP_APPID);
    }

    @Override
    public void setCacheUserIdentity(String appType) {
        preferences().put(USER_IDENTITY, appType);
    }

    @Override
    public String getCacheUserIdentity() {
        return preferences().getString(USER_IDENTITY);
    }

    @Override
    public String getOrgId(String appId) {
        // appId plays no part, so every app id gives the same organisation id.
        return AppCommonParamUtils.getOrgId(appId);
    }
}
