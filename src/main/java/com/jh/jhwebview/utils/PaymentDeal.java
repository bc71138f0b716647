package com.jh.jhwebview.utils;

import android.app.Activity;
import android.view.View;

import com.jh.jhwebview.qgp.payment.PaymentWebHelper;

/** The back key on a payment's result page. */
public class PaymentDeal {
    /**
     * On the page that tells a payment's result, back closes the web view screen (a web view that is a
     * tab of the main screen stays); true when the key is dealt with so.
     */
    public static boolean paymentdeal(Activity activity, boolean isFragment, String url, View webView) {
        // Any page but a payment's success or cancel page leaves the back key to the caller.
        if (activity == null || !PaymentWebHelper.IsShouldBeHiddenTitle(url)) {
            return false;
        }
        // In a tab the key is still reported as dealt with, so back does nothing there.
        if (!isFragment) {
            activity.finish();
        }
        return true;
    }
}
