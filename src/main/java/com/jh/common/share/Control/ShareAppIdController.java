package com.jh.common.share.Control;

import android.content.Context;

import com.jh.common.app.application.AppSystem;

/**
 * The app's keys with the share services (wxAppId, qqAppId, sinaWBAppId, ...), read from
 * assets/thirdloginkey.xml; an app that ships no key gets "" and shares through the system.
 */
public class ShareAppIdController {
    public static final String KEY_FILE = "thirdloginkey.xml";

    public static String getShareAppId(Context context, String key) {
        // The context is unused; the file is read through AppSystem.
        String value = AppSystem.getInstance().readXMLFromAssets(KEY_FILE, key);
        // Never null, so callers test for "".
        return value == null ? "" : value;
    }
}
