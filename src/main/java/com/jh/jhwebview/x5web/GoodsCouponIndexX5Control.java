package com.jh.jhwebview.x5web;

import android.view.View;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The X5 page's "setCouponIndex" call: the coupon centre. */
public class GoodsCouponIndexX5Control extends AbsentComponentControl {
    /**
     * The web view is not kept; all handling is AbsentComponentControl's.
     */
    public GoodsCouponIndexX5Control(View webView) {
    }
}
