/*
 * Applies the same presenter, model and view wiring to fragments, tied to attach and detach
 * instead of create and destroy. A fragment attached again gets a newly created presenter each
 * time.
 */
package com.jh.basic;

import android.content.Context;

import com.jh.common.collect.BaseCollectFragment;
import com.jh.qgp.net.RefreshTokenHelper;

public abstract class BaseMvpFragment<M extends IModel, V extends IView, P extends BasePresenter>
        extends BaseCollectFragment implements BaseMvp<M, V, P> {

    protected P presenter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        RefreshTokenHelper.resetToken();
        presenter = createPresenter();
        // A null presenter skips model and view creation, and onDetach then does nothing.
        if (null != presenter) {
            M model = createModel();
            presenter.registerModel(model);
            V view = createView();
            presenter.registerView(view);
        }
    }



    @Override
    public void onDetach() {
        super.onDetach();
        if (null != presenter){
            presenter.destroy();
        }
    }
}
