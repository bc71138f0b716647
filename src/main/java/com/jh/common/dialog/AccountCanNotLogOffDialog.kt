/*
 * Shows a centered notice dialog with a single acknowledge button. Tapping it runs the caller's
 * listener and then closes the dialog.
 */
package com.jh.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.pelmedor.commonlib.publiccomponent.R

class AccountCanNotLogOffDialog(mContext: Context, val listener: () -> Unit) :
    Dialog(mContext, R.style.commonDialogStyle), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_can_not_log_off)
        window?.run {
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // The button is looked up only here, so it stays null until the dialog is first shown.
        // Other views never match the identity check in onClick.
        clickIknow = findViewById(R.id.account_can_not_log_off_i_know)
        clickIknow?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v === clickIknow) {
            mListener()
            dismiss()
        }
    }

    private var clickIknow: TextView? = null
    val mListener: () -> Unit = listener
}
