package com.jh.webviewinterface.controller;

/** Rules on the addresses that the web view meets. */
public class JHWebViewUtil {
    /** A link that asks for the app's own web view (jhWebView=1) opens in a new web view screen. */
    public static boolean isJhWebViewIntercept(String url) {
        // Null gives false. The match is a substring test anywhere in the address, not only in its
        // query.
        return url != null && url.contains("jhWebView=1");
    }
}
