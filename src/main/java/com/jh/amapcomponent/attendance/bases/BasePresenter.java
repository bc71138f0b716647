/*
 * Base for presenters: keeps the context and view callback, then during construction has the
 * subclass build its model first and cast the view callback second.
 */
package com.jh.amapcomponent.attendance.bases;

import android.content.Context;

public abstract class BasePresenter {

    protected Context mContext;
    protected IBaseViewCallback mBaseViewCallback;

    public BasePresenter(Context context, IBaseViewCallback callback) {
        this.mContext = context;
        this.mBaseViewCallback = callback;
        getModel();
        getViewCallback();
    }

    /**
     * 对应的Model，初始化Model
     */
    public abstract void getModel();

    /**
     * 对应的Activity回调接口
     */
    public abstract void getViewCallback();
}
