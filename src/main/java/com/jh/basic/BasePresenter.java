package com.jh.basic;

/** A presenter of the MVP bases: it holds the screen's model and view until the screen goes. */
public abstract class BasePresenter<M extends IModel, V extends IView> {
    protected M model;
    protected V view;

    public void registerModel(M model) {
        this.model = model;
    }

    public void registerView(V view) {
        this.view = view;
    }

    /**
     * After this, model and view are null. Callbacks that can arrive later must check them before
     * use.
     */
    public void destroy() {
        model = null;
        view = null;
    }
}
