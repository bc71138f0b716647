package com.jh.current.ui

import android.app.Dialog
import com.jh.common.collect.BaseCollectFragment
import com.jh.current.utils.DialogLoadingUtils

open  class BaseNormalKtFragment  : BaseCollectFragment() {
    /**
     * 加载对话框
     */
    private var mLoadingDialog: Dialog? = null

    protected fun showLoadingDialog(msg: String? = "") {
        // When the fragment has no activity, the result is null and nothing is shown. Any earlier
        // dialog still showing is dismissed first.
        dismissLoadingDialog()
        mLoadingDialog=activity?.let { DialogLoadingUtils.createLoadingDialog(it,msg) }
        mLoadingDialog?.show()
    }

    protected fun  dismissLoadingDialog(){
        mLoadingDialog?.let {
            // The reference is cleared only after a dialog that was still showing has been
            // dismissed.
            if(it.isShowing){
                it.dismiss()
                mLoadingDialog=null
            }
        }
    }

}
