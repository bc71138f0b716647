/*
 * Wires an MVP triple when the activity is created. After the base setup it hides the title bar,
 * resets the token and asks the subclass for a presenter. If one is returned, it creates a model
 * and a view and registers both with it, then destroys that presenter when the activity is
 * destroyed.
 */
package com.jh.basic;

import android.os.Bundle;
import android.view.Window;

import com.jh.fragment.JHBaseFragmentActivity;
import com.jh.qgp.net.RefreshTokenHelper;

/**
 *@functiong BaseMvpActivity定义全局变量和初始化操作
 *
 */


public abstract class BaseMvpActivity<M extends IModel, V extends IView, P extends BasePresenter>
        extends JHBaseFragmentActivity implements BaseMvp<M, V, P> {


    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        RefreshTokenHelper.resetToken();
        presenter = createPresenter();
        // If createPresenter returns null, no model or view is created, and onDestroy then does
        // nothing.
        if(null != presenter){
            M model = createModel();
            presenter.registerModel(model);
            V view = createView();
            presenter.registerView(view);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter){
            presenter.destroy();
        }
    }
}
