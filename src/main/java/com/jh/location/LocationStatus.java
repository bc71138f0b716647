package com.jh.location;

import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;

/**
 * 定位失败的提示
 */
public class LocationStatus {

    public static void showLocationErrorMsg(String error) {
        // A null or empty message shows nothing, so callers may pass the raw error as it is.
        if (!TextUtils.isEmpty(error)) {
            BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(error);
        }
    }
}
