/*
 * Holds the app's package name and version name in one instance, reading each from the application
 * context on first use and reusing it afterwards.
 */
package com.jh.cache;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.jh.common.application.PublicApplication;

public class AppInfoHolder {
    private AppInfoHolder() {

    }

    private static class SingletonHolder {
        static final AppInfoHolder INSTANCE = new AppInfoHolder();
    }

    public static AppInfoHolder getInstance() {
        return SingletonHolder.INSTANCE;
    }


    private String appId;
    private String versionName;

    public String getAppId() {
        if (TextUtils.isEmpty(appId)) {
            appId = PublicApplication.getInstance().getPackageName();

        }
        return appId;
    }


    /**
     * An empty or null versionName from the package info is not cached, so it is asked for again
     * on the next call.
     */
    public String getAppVersion() {
        if (TextUtils.isEmpty(versionName)) {
            try {
                PackageInfo pInfo = PublicApplication.getInstance().getPackageManager().getPackageInfo(PublicApplication.getInstance().getPackageName(), 0);
                versionName = pInfo.versionName;
                return pInfo.versionName;
            } catch (Exception e) {
                // "UNKNOWN" is not empty, so after one failed lookup it is returned from then on.
                versionName = "UNKNOWN";
            }
        }
        return versionName;
    }
}
