package com.jh.jhwebview.qgp.meal;

import android.view.View;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "setMealToOrder" call: ordering a set meal. */
public class GoodsMealControl extends AbsentComponentControl {
    /**
     * The web view is not kept; the page's call is answered by AbsentComponentControl.
     */
    public GoodsMealControl(View webView) {
    }
}
