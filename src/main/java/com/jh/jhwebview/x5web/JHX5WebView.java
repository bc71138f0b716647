package com.jh.jhwebview.x5web;

import android.content.Context;
import android.util.AttributeSet;

import com.jh.eventControler.EventControler;
import com.jh.jhwebview.fragment.SelectSystemPhotoInterface;
import com.jh.jhwebview.view.JHWebViewBase;
import com.jh.webviewinterface.interfaces.IAddJsX5Interface;
import com.jh.webviewinterface.interfaces.IPageX5Finished;
import com.jh.webviewinterface.interfaces.IShouldOverrideUrlX5Loading;
import com.tencent.smtt.sdk.WebView;

/**
 * The app's X5 web view: Tencent's X5 WebView (Android's own when the X5 core is not loaded) in
 * JHWebViewBase's layout, set up by JHX5WebViewManager (settings, clients, the pages' bridge calls).
 */
public class JHX5WebView extends JHWebViewBase<IJHX5WebviewCallback, IShouldOverrideUrlX5Loading, IPageX5Finished, IAddJsX5Interface> {
    private final WebView innerWebView;
    private final JHX5WebViewManager manager = new JHX5WebViewManager();

    public JHX5WebView(Context context) {
        this(context, null);
    }

    public JHX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs, new WebView(context));
        // Reads back the WebView handed to super. It must sit at index 0 of nonVideoLayout for
        // this cast to hold.
        innerWebView = (WebView) nonVideoLayout.getChildAt(0);
        // This runs after super, so nonVideoLayout, videoLayout and progressBar exist when the
        // manager sets up the view.
        manager.initWebView(innerWebView, nonVideoLayout, videoLayout, this, progressBar);
    }

    @Override
    public void loadUrl(String url) {
        // Goes straight to the X5 view, with no manager step, unlike loadQrH5Url.
        innerWebView.loadUrl(url);
    }

    public void loadQrH5Url(String code) {
        manager.loadQrH5Url(code);
    }

    public void addJavascriptInterface(Object object, String name) {
        innerWebView.addJavascriptInterface(object, name);
    }

    public WebView getInnerWebView() {
        return innerWebView;
    }

    public String getCurrentUrl() {
        return innerWebView.getUrl();
    }

    public String getTitle() {
        return innerWebView.getTitle();
    }

    public boolean canGoBack() {
        return innerWebView.canGoBack();
    }

    public void goBack() {
        innerWebView.goBack();
    }

    public void reload() {
        innerWebView.reload();
    }

    public void clearCache(boolean includeDiskFiles) {
        innerWebView.clearCache(includeDiskFiles);
    }

    public void clearHistory() {
        innerWebView.clearHistory();
    }

    /**
     * The view leaves the event bus first, so no event reaches it once it is torn down. Its child
     * views come off before the WebView is destroyed.
     */
    public void destroyView() {
        EventControler.getDefault().unregister(this);
        removeAllViews();
        innerWebView.destroy();
    }

    public void setMselectSystemPhotoInterface(SelectSystemPhotoInterface selectSystemPhotoInterface) {
        manager.setMselectSystemPhotoInterface(selectSystemPhotoInterface);
    }
}
