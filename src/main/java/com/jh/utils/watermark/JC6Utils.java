package com.jh.utils.watermark;

import com.jh.common.app.application.AppSystem;

/** The address of the office (C6) server that this app is set up for (appId.xml, c+ipaddress). */
public class JC6Utils {
    public static String getConfigAddressUrl() {
        // The key contains a plus sign and must match the name in appId.xml exactly.
        return AppSystem.getInstance().readXMLFromAssets("appId.xml", "c+ipaddress");
    }
}
