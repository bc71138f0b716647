/*
 * Builds a non-cancelable permission prompt from the dialog_permission layout, titled with the app
 * name from AppSystem. Every constructor calls initViews, which wires disagree to dismiss and
 * agree to call onAgreed, if set, and then dismiss. The callback is read at click time, so it can
 * be set after construction.
 */
package com.jh.amapcomponent.view

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jh.common.app.application.AppSystem
import com.pelmedor.commonlib.amapcomponent.R

/**
 * 权限提示弹框
 */
open class PermissionDialog : AlertDialog {

    protected constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initViews();
    }

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {
        initViews();
    }

    /**
     * Null means agree only dismisses the dialog.
     */
    var onAgreed: OnAgreed? = null

    fun setAgreed(agreed: OnAgreed) {
        this.onAgreed = agreed
    }

    interface OnAgreed {
        fun onAgreed(v: View)
    }

    private fun initViews() {
        // Inflated without a parent; setView below attaches it to the dialog.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_permission_title)
        // Each lookup is null-guarded, so a layout lacking one of these ids skips that part.
        tvTitle?.let {
            val app = AppSystem.getInstance().getAPPName()
            it.text = String.format("\u6b22\u8fce\u4f7f\u7528%s", app)
        }
        val disagree = view.findViewById<View>(R.id.tv_permission_disagree)
        disagree?.let {
            it.setOnClickListener {
                dismiss()
            }
        }
        val agree = view.findViewById<View>(R.id.tv_permission_agree)
        agree?.let {
            it.setOnClickListener {
                // Here it is the clicked agree view.
                onAgreed?.onAgreed(it)
                dismiss()
            }
        }
        // Runs after super, so it overrides the cancelable argument of the three-argument
        // constructor.
        setCancelable(false)
        setView(view)
    }
}
