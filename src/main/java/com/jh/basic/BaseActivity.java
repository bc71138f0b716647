/*
 * Adds to the MVP activity base a progress dialog that subclasses show and hide around requests.
 * It also makes subclasses implement initial view setup and filling the view once data arrives.
 */
package com.jh.basic;

import com.jh.common.dialog.ProgressDialog;

/**
 * @function Activity 基类
 */

public abstract class BaseActivity<M extends IModel, V extends IView, P extends BasePresenter>
        extends BaseMvpActivity<M, V, P> {

    private ProgressDialog mProgressDialog;

    /**
     * activity初始化时候调用
     */
    public abstract void initView();

    /**
     * 成功获取数据之后，向view中填充数据
     */
    public abstract void handleView();

    /**
     * 显示请求提示
     */
    public void showProgress() {
        // The dialog is created on the first show and reused on later calls.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this, true);
        }
        mProgressDialog.show();
    }

    /**
     * 隐藏请求提示
     */
    public void  hideProgress() {
        // Callable before any show: nothing happens when the dialog was never created or is not
        // showing.
        if (mProgressDialog!=null&&mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }
}
