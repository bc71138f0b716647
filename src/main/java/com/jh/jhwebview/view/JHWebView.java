package com.jh.jhwebview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jh.eventControler.EventControler;
import com.jh.jhwebview.event.WebEvent;
import com.jh.jhwebview.fragment.SelectSystemPhotoInterface;
import com.jh.jhwebview.interfaces.IJHWebviewCallback;
import com.jh.jhwebview.morebutton.MoreButtonHelper;
import com.jh.jhwebview.utils.JHWebViewAssistantLocationUtils;
import com.jh.jhwebview.utils.JHWebViewManager;
import com.jh.jhwebview.webgoback.IGoBackToNativePage;
import com.jh.webviewinterface.interfaces.IAddJsInterface;
import com.jh.webviewinterface.interfaces.IMoreButtonItemView;
import com.jh.webviewinterface.interfaces.IOnBackPressed;
import com.jh.webviewinterface.interfaces.IPageFinished;
import com.jh.webviewinterface.interfaces.IReplaceRightView;
import com.jh.webviewinterface.interfaces.IShouldOverrideUrlLoading;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's web view: Android's WebView with a progress bar and a full-screen video layer, set up by
 * JHWebViewManager (settings, clients, the pages' bridge calls). It runs the scripts that bridge
 * calls send back (WebEvent) in the page while it is attached.
 */
public class JHWebView extends FrameLayout implements IGoBackToNativePage {
    private final WebView innerWebView;
    private final ProgressBar progressBar;
    private final TextView stateView;
    private final JHWebViewManager manager = new JHWebViewManager();
    private IJHWebviewCallback jhWebviewCallback;
    private IGoBackToNativePage iGoBackToNativePage;
    private JHWebViewAssistantLocationUtils assistantLocationUtils;
    private MoreButtonHelper moreButtonHelper;
    private String mainUrl;
    private final Map<String, String> tempLongData = new HashMap<String, String>();
    private List<IOnBackPressed> backOperations;
    private List<IShouldOverrideUrlLoading> shoudOvers;
    private List<IPageFinished> pageFinisheds;
    private List<IAddJsInterface> addjsInterfaces;
    private List<IReplaceRightView> rightViews;
    private List<IMoreButtonItemView> moreButtonItemViews;

    public JHWebView(Context context) {
        this(context, null);
    }

    public JHWebView(Context context, AttributeSet attrs) {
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
        if (assistantLocationUtils != null) {
            assistantLocationUtils.stopAssistantLocation();
        }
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

    public IJHWebviewCallback getJhWebviewCallback() {
        return jhWebviewCallback;
    }

    public void setJhWebviewCallback(IJHWebviewCallback jhWebviewCallback) {
        this.jhWebviewCallback = jhWebviewCallback;
    }

    public JHWebViewAssistantLocationUtils getAssistantLocationUtils() {
        return assistantLocationUtils;
    }

    public void setAssistantLocationUtils(JHWebViewAssistantLocationUtils assistantLocationUtils) {
        this.assistantLocationUtils = assistantLocationUtils;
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

    public List<IShouldOverrideUrlLoading> getShoudOvers() {
        return shoudOvers;
    }

    public void setShoudOvers(List<IShouldOverrideUrlLoading> shoudOvers) {
        this.shoudOvers = shoudOvers;
    }

    public List<IPageFinished> getPageFinisheds() {
        return pageFinisheds;
    }

    public void setPageFinisheds(List<IPageFinished> pageFinisheds) {
        this.pageFinisheds = pageFinisheds;
    }

    public List<IAddJsInterface> getAddjsInterfaces() {
        return addjsInterfaces;
    }

    public void setAddjsInterfaces(List<IAddJsInterface> addjsInterfaces) {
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
