package com.jh.amapcomponent.supermap.mvpbase;

/**
 * Keeps the screen while it is attached; mView is null once it is gone, and presenters check it
 * before they report.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        // A second attach replaces the first screen; a presenter holds one screen at a time.
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
