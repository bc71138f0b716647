package com.jh.qgp.view.smartrefreshlayout.layout.listener;

import com.jh.qgp.view.smartrefreshlayout.layout.api.RefreshLayout;

/** Stand-in (see SmartRefreshLayout): told when the list is scrolled to its end. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
