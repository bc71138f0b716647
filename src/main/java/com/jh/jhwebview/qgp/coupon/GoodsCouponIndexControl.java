package com.jh.jhwebview.qgp.coupon;

import android.view.View;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "setCouponIndex" call: the coupon centre. */
public class GoodsCouponIndexControl extends AbsentComponentControl {
    /**
     * The web view is not kept, and nothing here uses it.
     */
    public GoodsCouponIndexControl(View webView) {
    }
}
