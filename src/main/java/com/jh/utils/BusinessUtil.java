package com.jh.utils;

import com.jh.common.app.application.AppSystem;

/**
 * Which business variant this build is: read from the app's settings (assets/appId.xml), where
 * "1" turns a variant on. A build without the setting is the plain variant.
 */
public class BusinessUtil {

    /** The ZSH variant: its own login screen and the "Pro" login and register services. */
    public static boolean isZSHPro() {
        // Only the exact text "1" counts; any other value or a missing key gives false.
        return "1".equals(AppSystem.getInstance().readXMLFromAssets("appId.xml", "isZSHPro"));
    }

    /** The T-control service is in use; with isZSHPro it selects the "Pro" services. */
    public static boolean Tcontrol() {
        // Read on every call; nothing is kept in this class.
        return "1".equals(AppSystem.getInstance().readXMLFromAssets("appId.xml", "Tcontrol"));
    }
}
