package com.jh.jhwebview.qgp.payment;

/** Rules on the payment pages that the web view shows. */
public class PaymentWebHelper {
    /** The pages that tell a payment succeeded or was cancelled show no title bar. */
    public static boolean IsShouldBeHiddenTitle(String url) {
        // With no address there is nothing to match, so the title bar stays.
        if (url == null) {
            return false;
        }
        // Case is ignored and the words match anywhere in the address, so ".../PaySuccess.html"
        // and "?r=paycancel" both hide the bar.
        String lower = url.toLowerCase();
        return lower.contains("paysuccess") || lower.contains("paycancel");
    }
}
