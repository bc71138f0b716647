package com.jh.amapcomponent.supermap.mvpbase;

/**
 * A presenter of the map pages, bound to its screen while the screen lives.
 */
public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    /**
     * After this the presenter holds no screen and must not report to it.
     */
    void detachView();
}
