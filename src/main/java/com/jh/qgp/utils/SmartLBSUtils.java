/*
 * Singleton that caches an area code and name in memory and persists them in the "ad_info_file"
 * preferences. Setters update both the field and the stored value. Getters read the stored value
 * only while the field is empty.
 */
package com.jh.qgp.utils;

import android.text.TextUtils;

import com.jh.common.login.SharedPreferencesUtil;

/**
 * 定位区域信息工具类
 */
public class SmartLBSUtils {

    private final String FILE_NAME = "ad_info_file";
    private final String AD_CODE = "ad_code";
    private final String AD_NAME = "ad_name";

    private String adCode;
    private String adName;

    private SmartLBSUtils() {

    }

    /**
     * Holder class: the instance is built on the first getInstance call, and class initialization
     * makes that creation thread-safe.
     */
    private static class SingletonClassInstance {
        private static final SmartLBSUtils instance = new SmartLBSUtils();
    }

    public static SmartLBSUtils getInstance() {
        return SingletonClassInstance.instance;
    }

    public String getSmartAdCode() {
        if (TextUtils.isEmpty(adCode)) {
            adCode = SharedPreferencesUtil.getInstance().getSharedData(FILE_NAME, AD_CODE);
        }
        // "000000" is returned as "", but the stored value is left as is. The next call therefore
        // reads it again and blanks it again.
        if ("000000".equals(adCode)) {
            adCode = "";
        }
        return adCode;
    }

    public void setSmartAdCode(String adCode) {
        this.adCode = adCode;
        SharedPreferencesUtil.getInstance().saveSharedData(FILE_NAME, AD_CODE, adCode);
    }

    public String getSmartAdName() {
        if (TextUtils.isEmpty(adName)) {
            adName = SharedPreferencesUtil.getInstance().getSharedData(FILE_NAME, AD_NAME);
        }
        return adName;
    }

    public void setSmartAdName(String adName) {
        this.adName = adName;
        SharedPreferencesUtil.getInstance().saveSharedData(FILE_NAME, AD_NAME, adName);
    }
}
