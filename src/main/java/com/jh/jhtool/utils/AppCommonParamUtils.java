package com.jh.jhtool.utils;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;

/**
 * The app's common request values: the organisation id is the one the user chose (PageOrgId),
 * else the app's own (orgId in appId.xml).
 */
public class AppCommonParamUtils {

    public static String getOrgId() {
        String orgId = JHSharedPreferencesUtils.init(AppSystem.getInstance().getContext()).getString("PageOrgId");
        // An empty or absent PageOrgId falls back to orgId in the assets' appId.xml.
        return TextUtils.isEmpty(orgId) ? AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId") : orgId;
    }

    /**
     * appId is not used.
     */
    public static String getOrgId(String appId) {
        return getOrgId();
    }
}
