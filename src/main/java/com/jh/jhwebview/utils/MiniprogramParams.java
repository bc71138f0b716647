package com.jh.jhwebview.utils;

import android.text.TextUtils;

/** A WeChat mini program that an address opens: its app id, its original id (userName) and a page path. */
public class MiniprogramParams {
    private String appId;
    private String userName;
    private String path;

    public String getAppId() {
        return appId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }

    /** True when the app id or the original id is missing. */
    public boolean isInvalid() {
        // The path may be empty; only the two ids are needed, and an empty string counts as
        // missing.
        return TextUtils.isEmpty(appId) || TextUtils.isEmpty(userName);
    }
}
