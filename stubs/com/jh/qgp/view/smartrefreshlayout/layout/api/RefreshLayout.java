package com.jh.qgp.view.smartrefreshlayout.layout.api;

/** Stand-in (see SmartRefreshLayout): the layout as its listeners see it. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
