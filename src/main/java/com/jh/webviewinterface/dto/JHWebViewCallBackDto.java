package com.jh.webviewinterface.dto;

import android.view.View;

/**
 * What a web view hands to the classes registered for its pages: the view (Android's WebView, or X5's in
 * JHX5WebViewCallBackDto), the address, the page's tag.
 */
public class JHWebViewCallBackDto {
    /**
     * Held as a plain View so that the X5 subclass can narrow getWebView to its own type.
     */
    private View webView;
    private String url;
    private String tag;
    /**
     * mainUrl and currentUrl are null until set after construction, unlike url and tag, which are
     * fixed by the constructor.
     */
    private String mainUrl;
    private String currentUrl;

    public JHWebViewCallBackDto(View webView, String url, String tag) {
        this.webView = webView;
        this.url = url;
        this.tag = tag;
    }

    public View getWebView() {
        return webView;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }
}
