package com.jh.jhwebview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.jh.eventControler.EventControler;
import com.jh.jhwebview.fragment.SelectSystemPhotoInterface;
import com.jh.jhwebview.interfaces.IJHWebviewCallback;
import com.jh.jhwebview.utils.JHWebViewAssistantLocationUtils;
import com.jh.jhwebview.utils.JHWebViewManager;
import com.jh.webviewinterface.interfaces.IAddJsInterface;
import com.jh.webviewinterface.interfaces.IPageFinished;
import com.jh.webviewinterface.interfaces.IShouldOverrideUrlLoading;

/**
 * The app's web view: Android's WebView in JHWebViewBase's layout, set up by JHWebViewManager
 * (settings, clients, the pages' bridge calls).
 */
public class JHWebView extends JHWebViewBase<IJHWebviewCallback, IShouldOverrideUrlLoading, IPageFinished, IAddJsInterface> {
    private final WebView innerWebView;
    private final JHWebViewManager manager = new JHWebViewManager();
    private JHWebViewAssistantLocationUtils assistantLocationUtils;

    public JHWebView(Context context) {
        this(context, null);
    }

    public JHWebView(Context context, AttributeSet attrs) {
        // The base puts the view it is given at index 0 of nonVideoLayout, which the next line
        // reads back.
        super(context, attrs, new WebView(context));
        innerWebView = (WebView) nonVideoLayout.getChildAt(0);
        // Done after the base has built its layouts and progress bar, since the manager gets them.
        manager.initWebView(innerWebView, nonVideoLayout, videoLayout, this, progressBar);
    }

    /**
     * The base calls this for each WebEvent script, so "javascript:" addresses sent back by bridge
     * calls run in this page.
     */
    @Override
    public void loadUrl(String url) {
        innerWebView.loadUrl(url);
    }

    /**
     * The string runs as script without loading a page, and its result is dropped;
     * evaluateJavascript needs API 19 and the UI thread.
     */
    public void loadUrl_new(String url) {
        innerWebView.evaluateJavascript(url, null);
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
        // Null before any page has loaded.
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

    public void destroyView() {
        // Unregistered first, so no WebEvent script reaches a destroyed WebView.
        EventControler.getDefault().unregister(this);
        if (assistantLocationUtils != null) {
            assistantLocationUtils.stopAssistantLocation();
        }
        // The views are taken out of the layout before the WebView is destroyed; after that this
        // view cannot load again.
        removeAllViews();
        innerWebView.destroy();
    }

    public void setMselectSystemPhotoInterface(SelectSystemPhotoInterface selectSystemPhotoInterface) {
        manager.setMselectSystemPhotoInterface(selectSystemPhotoInterface);
    }

    public JHWebViewAssistantLocationUtils getAssistantLocationUtils() {
        return assistantLocationUtils;
    }

    public void setAssistantLocationUtils(JHWebViewAssistantLocationUtils assistantLocationUtils) {
        this.assistantLocationUtils = assistantLocationUtils;
    }
}
