package com.jh.jhstyle.view.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh / load-more layout of the style library: the same layout as the
 * supervision library's, with listeners that are told about this type.
 */
public class TwinklingRefreshLayout extends com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout {

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Wraps the listener in the parent library's adapter, so each call hands on this layout typed
     * as the style library's class.
     */
    public void setOnRefreshListener(final RefreshListenerAdapter listener) {
        super.setOnRefreshListener(new com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter() {
            @Override
            public void onRefresh(com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout refreshLayout) {
                // The parent's refreshLayout argument is not used; TwinklingRefreshLayout.this is
                // passed instead.
                listener.onRefresh(TwinklingRefreshLayout.this);
            }

            @Override
            public void onLoadMore(com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout refreshLayout) {
                listener.onLoadMore(TwinklingRefreshLayout.this);
            }
        });
    }
}
