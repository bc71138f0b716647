package com.jh.publicInterfaces;

import android.content.Context;

import com.jh.common.login.callback.ICallBack;

/**
 * Run after the start page, before the login screen shows; it calls back when the app may go on.
 */
public interface IAfterStartpageInterface {
    /**
     * Nothing goes on until callBack is called, so every path of an implementation must call it.
     */
    void startAfterStartpage(Context context, ICallBack callBack);
}
