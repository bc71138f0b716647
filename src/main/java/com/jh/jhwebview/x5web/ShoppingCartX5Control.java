package com.jh.jhwebview.x5web;

import android.view.View;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The X5 page's "shoppingCartToOrder" call: ordering the shopping cart. */
public class ShoppingCartX5Control extends AbsentComponentControl {
    /**
     * The web view is not kept; AbsentComponentControl does all the handling.
     */
    public ShoppingCartX5Control(View webView) {
    }
}
