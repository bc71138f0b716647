package com.jh.platformComponentInterface.Interface;

import android.app.Activity;

import com.jh.common.login.callback.ITaskCallBack;

/**
 * The platform component: loads a company's code and opens its page (url, or localUrl when it
 * ships one).
 */
public interface IInterface {
    /**
     * originalUrl is passed besides url and localUrl. callBack receives the outcome of the load.
     */
    void loadCompanyCode(Activity activity, String url, String localUrl, String originalUrl, String title,
                         ITaskCallBack callBack);
}
