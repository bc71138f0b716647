/*
 * Base for models: stores the presenter callback, then immediately has the subclass cast it to its
 * own type.
 */
package com.jh.amapcomponent.attendance.bases;

public abstract class BaseModel {

    protected IBasePresenterCallback mBasePresenterCallback;

    public BaseModel(IBasePresenterCallback callback) {
        this.mBasePresenterCallback = callback;
        getPresenterCallback();
    }

    /**
     * 对应的Presenter回调接口
     */
    public abstract void getPresenterCallback();
}
