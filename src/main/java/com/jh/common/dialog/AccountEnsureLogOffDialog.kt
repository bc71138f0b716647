/*
 * Asks the user to confirm account log-off in a centered dialog with two buttons. The confirm
 * button closes the dialog and then runs the listener, while the other button only closes it.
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

class AccountEnsureLogOffDialog(mContext: Context, listener: () -> Unit) :
    Dialog(mContext, R.style.commonDialogStyle), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_ensure_log_off_dialog)
        window?.run {
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        // Both lateinit fields must be set before onClick compares against them. This holds
        // because clicks only arrive after these listeners are attached.
        accountLogOffRightNow = findViewById(R.id.account_log_off_right_now)
        accountLogOffIConsider = findViewById(R.id.account_log_off_i_consider)
        accountLogOffRightNow.setOnClickListener(this)
        accountLogOffIConsider.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        if (v === accountLogOffRightNow) {
            dismiss()
            mListener()
        } else if (v === accountLogOffIConsider) {
            dismiss()
        }
    }

    private lateinit var accountLogOffRightNow: TextView
    private lateinit var accountLogOffIConsider: TextView
    val mListener: () -> Unit = listener
}
