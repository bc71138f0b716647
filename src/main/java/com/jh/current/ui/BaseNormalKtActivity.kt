package com.jh.current.ui

import android.app.Dialog
import com.jh.current.utils.DialogLoadingUtils
import com.jh.fragment.JHBaseSkinFragmentActivity

open  class BaseNormalKtActivity  : JHBaseSkinFragmentActivity() {
    /**
     * 加载对话框
     */
    private var mLoadingDialog: Dialog? = null

    protected fun showLoadingDialog( msg: String? = "") {
        // Each call closes any earlier dialog before building a new one, so dismissLoadingDialog
        // closes the only one on screen.
        mLoadingDialog?.dismiss()
        mLoadingDialog= DialogLoadingUtils.createLoadingDialog(this,msg)
        mLoadingDialog?.show()
    }

    protected fun  dismissLoadingDialog(){
        mLoadingDialog?.let {
            // The reference is kept while the dialog is not showing.
            if(it.isShowing){
                it.dismiss()
                mLoadingDialog=null
            }
        }
    }


}
