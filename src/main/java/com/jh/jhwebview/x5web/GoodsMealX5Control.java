package com.jh.jhwebview.x5web;

import android.view.View;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The X5 page's "setMealToOrder" call: ordering a set meal. */
public class GoodsMealX5Control extends AbsentComponentControl {
    /**
     * The web view is not kept; all handling is AbsentComponentControl's.
     */
    public GoodsMealX5Control(View webView) {
    }
}
