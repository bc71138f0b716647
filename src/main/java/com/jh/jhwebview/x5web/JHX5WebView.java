package com.jh.jhwebview.x5web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jh.eventControler.EventControler;
import com.jh.jhwebview.event.WebEvent;
import com.jh.jhwebview.fragment.SelectSystemPhotoInterface;
import com.jh.jhwebview.morebutton.MoreButtonHelper;

import com.jh.jhwebview.webgoback.IGoBackToNativePage;
import com.jh.webviewinterface.interfaces.IAddJsX5Interface;
import com.jh.webviewinterface.interfaces.IMoreButtonItemView;
import com.jh.webviewinterface.interfaces.IOnBackPressed;
import com.jh.webviewinterface.interfaces.IPageX5Finished;
import com.jh.webviewinterface.interfaces.IReplaceRightView;
import com.jh.webviewinterface.interfaces.IShouldOverrideUrlX5Loading;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's X5 web view: Tencent's X5 WebView (Android's own when the X5 core is not loaded) with a progress bar and a full-screen video layer, set up by
 * JHX5WebViewManager (settings, clients, the pages' bridge calls). It runs the scripts that bridge
 * calls send back (WebEvent) in the page while it is attached.
 */
public class JHX5WebView extends FrameLayout implements IGoBackToNativePage {
    private final WebView innerWebView;
    private final ProgressBar progressBar;
    private final TextView stateView;
    private final JHX5WebViewManager manager = new JHX5WebViewManager();
    private IJHX5WebviewCallback jhWebviewCallback;
    private IGoBackToNativePage iGoBackToNativePage;
    private MoreButtonHelper moreButtonHelper;
    private String mainUrl;
    private final Map<String, String> tempLongData = new HashMap<String, String>();
    private List<IOnBackPressed> backOperations;
    private List<IShouldOverrideUrlX5Loading> shoudOvers;
    private List<IPageX5Finished> pageFinisheds;
    private List<IAddJsX5Interface> addjsInterfaces;
    private List<IReplaceRightView> rightViews;
    private List<IMoreButtonItemView> moreButtonItemViews;

    public JHX5WebView(Context context) {
        this(context, null);
    }

    public JHX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout nonVideoLayout = new FrameLayout(context);
        FrameLayout videoLayout = new FrameLayout(context);
        innerWebView = new WebView(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(GONE);
        nonVideoLayout.addView(innerWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        nonVideoLayout.addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        nonVideoLayout.addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(nonVideoLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(videoLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        manager.initWebView(innerWebView, nonVideoLayout, videoLayout, this, progressBar);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventControler.getDefault().isRegistered(this)) {
            EventControler.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventControler.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /** A script that a bridge call sends back to the page. */
    public void onEventMainThread(WebEvent event) {
        if (event.getJsToWeb() != null) {
            loadUrl(event.getJsToWeb());
        }
    }

    public void loadUrl(String url) {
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

    public void destroyView() {
        EventControler.getDefault().unregister(this);
        removeAllViews();
        innerWebView.destroy();
    }

    /** Shown while the page's address is not ready yet. */
    public void showLoadingState() {
        stateView.setText("加载中...");
        stateView.setVisibility(VISIBLE);
    }

    public void hideLoadingState() {
        stateView.setVisibility(GONE);
    }

    /** Covers a page that needs a login until the user has logged in. */
    public void showLoginView() {
        stateView.setText("请先登录");
        stateView.setVisibility(VISIBLE);
    }

    public void hideLoginView() {
        stateView.setVisibility(GONE);
    }

    @Override
    public void goBackToNativePage() {
        if (iGoBackToNativePage != null) {
            iGoBackToNativePage.goBackToNativePage();
        }
    }

    public void setIGoBackToNativePage(IGoBackToNativePage iGoBackToNativePage) {
        this.iGoBackToNativePage = iGoBackToNativePage;
    }

    public void setMselectSystemPhotoInterface(SelectSystemPhotoInterface selectSystemPhotoInterface) {
        manager.setMselectSystemPhotoInterface(selectSystemPhotoInterface);
    }

    @Override
    public String getTag() {
        return (String) super.getTag();
    }

    public void setTempLongData(String tag, String data) {
        tempLongData.put(tag, data);
    }

    public IJHX5WebviewCallback getJhWebviewCallback() {
        return jhWebviewCallback;
    }

    public void setJhWebviewCallback(IJHX5WebviewCallback jhWebviewCallback) {
        this.jhWebviewCallback = jhWebviewCallback;
    }

    public MoreButtonHelper getMoreButtonHelper() {
        return moreButtonHelper;
    }

    public void setMoreButtonHelper(MoreButtonHelper moreButtonHelper) {
        this.moreButtonHelper = moreButtonHelper;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public List<IOnBackPressed> getBackOperations() {
        return backOperations;
    }

    public void setBackOperations(List<IOnBackPressed> backOperations) {
        this.backOperations = backOperations;
    }

    public List<IShouldOverrideUrlX5Loading> getShoudOvers() {
        return shoudOvers;
    }

    public void setShoudOvers(List<IShouldOverrideUrlX5Loading> shoudOvers) {
        this.shoudOvers = shoudOvers;
    }

    public List<IPageX5Finished> getPageFinisheds() {
        return pageFinisheds;
    }

    public void setPageFinisheds(List<IPageX5Finished> pageFinisheds) {
        this.pageFinisheds = pageFinisheds;
    }

    public List<IAddJsX5Interface> getAddjsInterfaces() {
        return addjsInterfaces;
    }

    public void setAddjsInterfaces(List<IAddJsX5Interface> addjsInterfaces) {
        this.addjsInterfaces = addjsInterfaces;
    }

    public List<IReplaceRightView> getRightViews() {
        return rightViews;
    }

    public void setRightViews(List<IReplaceRightView> rightViews) {
        this.rightViews = rightViews;
    }

    public List<IMoreButtonItemView> getMoreButtonItemViews() {
        return moreButtonItemViews;
    }

    public void setMoreButtonItemViews(List<IMoreButtonItemView> moreButtonItemViews) {
        this.moreButtonItemViews = moreButtonItemViews;
    }
}
