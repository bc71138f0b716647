package com.jh.webviewinterface.controller;

import android.net.Uri;

import com.jh.common.app.application.AddressConfig;

/** Rules on the addresses that the web view meets. */
public class JHWebViewUtil {
    /** A link that asks for the app's own web view (jhWebView=1) opens in a new web view screen. */
    public static boolean isJhWebViewIntercept(String url) {
        return url != null && url.contains("jhWebView=1");
    }

    /** A page of the app's own: it comes from the host of one of the app's servers (ipfile.xml). */
    public static boolean isAppPage(String url) {
        return url != null && AddressConfig.getInstance().isServerHost(Uri.parse(url).getHost());
    }
}
