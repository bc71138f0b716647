package com.jh.webviewinterface.dto;

import com.tencent.smtt.sdk.WebView;

/** What the X5 web view hands to the classes registered for its pages: JHWebViewCallBackDto with X5's view. */
public class JHX5WebViewCallBackDto extends JHWebViewCallBackDto {

    public JHX5WebViewCallBackDto(WebView webView, String url, String tag) {
        super(webView, url, tag);
    }

    @Override
    public WebView getWebView() {
        // The cast cannot fail: the only constructor takes an X5 WebView, and the field is set
        // nowhere else.
        return (WebView) super.getWebView();
    }
}
