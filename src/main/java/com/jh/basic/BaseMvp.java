package com.jh.basic;

/** What an MVP screen makes when it starts: its presenter (null for none), then the model and the view it hands it. */
public interface BaseMvp<M extends IModel, V extends IView, P extends BasePresenter> {
    M createModel();

    V createView();

    /**
     * Called before the model and view are made. It may return null when the screen has no
     * presenter.
     */
    P createPresenter();
}
