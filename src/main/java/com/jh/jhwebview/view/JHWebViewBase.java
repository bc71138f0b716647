package com.jh.jhwebview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jh.eventControler.EventControler;
import com.jh.jhwebview.event.WebEvent;
import com.jh.jhwebview.morebutton.MoreButtonHelper;
import com.jh.jhwebview.webgoback.IGoBackToNativePage;
import com.jh.webviewinterface.interfaces.IMoreButtonItemView;
import com.jh.webviewinterface.interfaces.IOnBackPressed;
import com.jh.webviewinterface.interfaces.IReplaceRightView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the app's two web views share (JHWebView on Android's WebView, JHX5WebView on X5's): the page
 * with a progress bar and a state text over it, a full-screen video layer, and the classes registered
 * for its pages: C the screen's callback; S, P and A the engine's address, page-finished and
 * script-interface hooks. While attached it runs the scripts that bridge calls send back (WebEvent)
 * in the page.
 */
public abstract class JHWebViewBase<C, S, P, A> extends FrameLayout implements IGoBackToNativePage {
    protected final FrameLayout nonVideoLayout;
    protected final FrameLayout videoLayout;
    protected final ProgressBar progressBar;
    private final TextView stateView;
    private C jhWebviewCallback;
    private IGoBackToNativePage iGoBackToNativePage;
    private MoreButtonHelper moreButtonHelper;
    private String mainUrl;
    private final Map<String, String> tempLongData = new HashMap<String, String>();
    private List<IOnBackPressed> backOperations;
    private List<S> shoudOvers;
    private List<P> pageFinisheds;
    private List<A> addjsInterfaces;
    private List<IReplaceRightView> rightViews;
    private List<IMoreButtonItemView> moreButtonItemViews;

    protected JHWebViewBase(Context context, AttributeSet attrs, View innerWebView) {
        super(context, attrs);
        nonVideoLayout = new FrameLayout(context);
        videoLayout = new FrameLayout(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(GONE);
        // The order is the drawing order: the engine's view at index 0 (JHWebView reads it back
        // there), the progress bar along the top over it, the state text over both.
        nonVideoLayout.addView(innerWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        nonVideoLayout.addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        nonVideoLayout.addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The video layer is added last, so a full-screen video draws over the page; while empty
        // it covers nothing.
        addView(nonVideoLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(videoLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public abstract void loadUrl(String url);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view can be attached more than once, and the check keeps it from being registered
        // twice.
        if (!EventControler.getDefault().isRegistered(this)) {
            EventControler.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // While detached, this view runs none of the scripts that bridge calls send back.
        EventControler.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /** A script that a bridge call sends back to the page. */
    public void onEventMainThread(WebEvent event) {
        // Events without a script are ignored.
        if (event.getJsToWeb() != null) {
            loadUrl(event.getJsToWeb());
        }
    }

    /** Shown while the page's address is not ready yet. */
    public void showLoadingState() {
        // Loading and login share one text view: the text shown last wins, and either hide method
        // also hides the other's notice.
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
        // With no target set, the call does nothing.
        if (iGoBackToNativePage != null) {
            iGoBackToNativePage.goBackToNativePage();
        }
    }

    public void setIGoBackToNativePage(IGoBackToNativePage iGoBackToNativePage) {
        this.iGoBackToNativePage = iGoBackToNativePage;
    }

    @Override
    public String getTag() {
        // Throws ClassCastException when setTag was given something other than a String.
        return (String) super.getTag();
    }

    public void setTempLongData(String tag, String data) {
        // One value per tag; a later call with the same tag replaces the earlier value.
        tempLongData.put(tag, data);
    }

    public C getJhWebviewCallback() {
        return jhWebviewCallback;
    }

    public void setJhWebviewCallback(C jhWebviewCallback) {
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

    /**
     * The hook lists are kept as given, not copied, and are null until set.
     */
    public void setBackOperations(List<IOnBackPressed> backOperations) {
        this.backOperations = backOperations;
    }

    public List<S> getShoudOvers() {
        return shoudOvers;
    }

    public void setShoudOvers(List<S> shoudOvers) {
        this.shoudOvers = shoudOvers;
    }

    public List<P> getPageFinisheds() {
        return pageFinisheds;
    }

    public void setPageFinisheds(List<P> pageFinisheds) {
        this.pageFinisheds = pageFinisheds;
    }

    public List<A> getAddjsInterfaces() {
        return addjsInterfaces;
    }

    public void setAddjsInterfaces(List<A> addjsInterfaces) {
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
