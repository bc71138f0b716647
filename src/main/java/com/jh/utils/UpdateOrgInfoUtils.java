package com.jh.utils;

import android.content.Context;

/**
 * 用户在组织中的状态码(如 1 已激活登录), 按用户保存在 SharedPreferences "org_info" 中.
 */
public class UpdateOrgInfoUtils {
    static final String SP_NAME = "org_info";
    private static final UpdateOrgInfoUtils instance = new UpdateOrgInfoUtils();

    public static UpdateOrgInfoUtils getInstance() {
        return instance;
    }

    public void setUserStatusCode(Context context, String userId, int statusCode) {
        // One key per user, "status_" plus the id; a null id gives the key "status_null".
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putInt("status_" + userId, statusCode).apply();
    }
}
