package com.jh.jhwebview.x5web;

import android.view.View;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The X5 page's "setCouponJump" call: a coupon's goods. */
public class GoodsCouponX5Control extends AbsentComponentControl {
    /**
     * The web view is not kept; AbsentComponentControl does all the handling.
     */
    public GoodsCouponX5Control(View webView) {
    }
}
