package com.jh.qgp.view.smartrefreshlayout.layout.listener;

import com.jh.qgp.view.smartrefreshlayout.layout.api.RefreshLayout;

/** Stand-in (see SmartRefreshLayout): told when the list is pulled down. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
