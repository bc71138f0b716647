package com.jh.jhwebview.qgp.coupon;

import android.view.View;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "setCouponJump" call: a coupon's goods. */
public class GoodsCouponControl extends AbsentComponentControl {
    /**
     * The web view is not kept, and nothing here uses it.
     */
    public GoodsCouponControl(View webView) {
    }
}
