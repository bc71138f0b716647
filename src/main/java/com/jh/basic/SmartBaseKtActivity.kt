/*
 * Activity base that adds toast and loading-dialog helpers on top of BaseKtActivity, creating one
 * progress dialog and reusing it.
 */
package com.jh.basic

import androidx.viewbinding.ViewBinding
import com.jh.app.util.BaseToast
import com.jh.common.dialog.ProgressDialog
import com.jh.current.lifecycle.BaseViewModel
import com.jh.current.ui.BaseKtActivity

/**
 * 描述:在BaseActivity中统一定义Toast、Dialog，方便调用
 **/
abstract class SmartBaseKtActivity<VB : ViewBinding, VM : BaseViewModel> :
    BaseKtActivity<VB, VM>() {
    /**
     * Created on the first showProgress or hideProgress call and bound to this Activity.
     */
    private val mProgress: ProgressDialog by lazy {
        ProgressDialog(this, "加载中...")
    }

    /**
     * Null or blank text shows no toast.
     */
    fun showToast(info: String?) {
        if (info == null || info.isBlank()) {
            return
        }
        BaseToast.getInstance(
            this,
            info
        ).show()
    }

    /**
     * Checks isShowing first so repeated calls do not show the dialog twice.
     */
    fun showProgress() {
        if (!mProgress.isShowing) {
            mProgress.show()
        }

    }

    fun hideProgress() {
        if (mProgress.isShowing) {
            mProgress.dismiss()
        }
    }
}
