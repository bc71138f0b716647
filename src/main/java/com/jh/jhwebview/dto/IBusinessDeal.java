package com.jh.jhwebview.dto;

import android.app.Activity;

/**
 * One call that a page makes through the web view's bridge: the web view managers pick the
 * implementation by the call's name and hand it the request (JSON) and the page's callback.
 */
public interface IBusinessDeal {
    /**
     * The implementations shown paste callBack unquoted into the script that they post back.
     */
    void onStart(Activity activity, String businessJson, String callBack);

    void onBack();

    void onDestory();
}
