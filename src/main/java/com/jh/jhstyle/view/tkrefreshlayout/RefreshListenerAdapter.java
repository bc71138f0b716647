package com.jh.jhstyle.view.tkrefreshlayout;

/**
 * Told when a TwinklingRefreshLayout starts to refresh or to load more; override what is needed.
 */
public abstract class RefreshListenerAdapter {
    /**
     * Both methods do nothing here, so a subclass overrides only the one it needs.
     */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
