package com.jh.jhwebview.oabusiness.oaselectpeople;

import android.webkit.WebView;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "JHSelectCCPPeople" call: choosing people of the organisation. */
public class H5SelectPeopleControl extends AbsentComponentControl {
    /**
     * The web view is not kept, and nothing here uses it.
     */
    public H5SelectPeopleControl(WebView webView) {
    }
}
