package com.jh.jhwebview.qgp.shoppingcart;

import android.view.View;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "shoppingCartToOrder" call: ordering the shopping cart. */
public class ShoppingCartControl extends AbsentComponentControl {
    public ShoppingCartControl(View webView) {
    }
}
