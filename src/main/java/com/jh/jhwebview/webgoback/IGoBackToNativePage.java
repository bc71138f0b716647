package com.jh.jhwebview.webgoback;

/** Leaves the web page for the app's own screen that opened it. */
public interface IGoBackToNativePage {
    /**
     * The bridge controls call this on their web view to leave the page.
     */
    void goBackToNativePage();
}
