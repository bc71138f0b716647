package com.jh.jhwebview.x5web;

import com.tencent.smtt.sdk.WebView;
import com.jh.jhwebview.impl.AbsentComponentControl;

/** The X5 page's "JHSelectCCPPeople" call: choosing people of the organisation. */
public class H5SelectPeopleX5Control extends AbsentComponentControl {
    /**
     * The web view is not kept; AbsentComponentControl does all the handling.
     */
    public H5SelectPeopleX5Control(WebView webView) {
    }
}
