package com.jh.common.about.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A list holder that refreshes from the top and loads more at the bottom, telling its listeners;
 * the screen reports back when each has finished.
 */
public class PullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;
    /**
     * One flag for both ends: completing either a header or a footer refresh clears it.
     */
    private boolean refreshing;

    public PullToRefreshView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        this.headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        this.footerListener = listener;
    }

    public void headerRefreshing() {
        // Set even when no listener is registered, so isRefreshing stays true until a complete
        // call.
        refreshing = true;
        if (headerListener != null) {
            headerListener.onHeaderRefresh(this);
        }
    }

    public void footerRefreshing() {
        refreshing = true;
        if (footerListener != null) {
            footerListener.onFooterRefresh(this);
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onHeaderRefreshComplete() {
        refreshing = false;
    }

    public void onFooterRefreshComplete() {
        refreshing = false;
    }
}
