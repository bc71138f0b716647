/*
 * Shows a centered, full-width payment result dialog whose text and buttons depend on isPay.
 * onCreate inflates the layout, sizes the window and then calls initView, which fills the views
 * from the constructor values. Subclasses supply finish(), which the confirm button runs before
 * dismissing; the cancel button only dismisses.
 */
package com.jh.jhpay.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.pelmedor.commonlib.paymentcomponent.R

/**
 * describe  自定义Dialog
 */
abstract class PayStatusTipDialog(mContext: Context, val tipInfo: String, val price: String, private val isPay: Boolean) : Dialog(mContext, R.style.wepay_dialog) {
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lay_pay_status)
        // Outside taps do not close the dialog, so the user has to answer through its buttons.
        setCanceledOnTouchOutside(false)
        // The window attributes are changed after setContentView; MATCH_PARENT width makes the
        // dialog span the screen, and the height wraps the content.
        val window: Window = getWindow()!!
        window.setGravity(Gravity.CENTER)
        val lp: WindowManager.LayoutParams = window.getAttributes()
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setAttributes(lp)
        // initView needs the content view set above, because it finds every view with
        // findViewById.
        initView()
    }

    fun initView() {
        (findViewById(R.id.tv_tip_msg) as TextView).setText(tipInfo)
        // On success there is a single "知道了" button and the price is shown bold in an accent color
        // after a yuan sign. Otherwise there is a "重试" button plus a cancel button, and a
        // network-delay hint in a muted color.
        if (isPay) {
            (findViewById(R.id.tv_sure) as TextView).setText("知道了")
            (findViewById(R.id.tv_cancel) as TextView).setVisibility(View.GONE)
            (findViewById(R.id.tv_tip2) as TextView).setText("¥ " + price)
            (findViewById(R.id.tv_tip2) as TextView).setTypeface(Typeface.DEFAULT_BOLD)
            (findViewById(R.id.tv_tip2) as TextView).setTextColor(Color.parseColor("#f76b2d"))
        } else {
            (findViewById(R.id.tv_sure) as TextView).setText("重试")
            (findViewById(R.id.tv_cancel) as TextView).setVisibility(View.VISIBLE)
            (findViewById(R.id.tv_tip2) as TextView).setText("可能网络延迟导致，请稍后再试")
            (findViewById(R.id.tv_tip2) as TextView).setTypeface(Typeface.DEFAULT)
            (findViewById(R.id.tv_tip2) as TextView).setTextColor(Color.parseColor("#99a0b6"))
        }
        (findViewById(R.id.tv_sure) as TextView).setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                // finish() runs before dismiss(). The same button calls finish() in both states,
                // whether it reads "知道了" or "重试".
                finish()
                dismiss()
            }
        })
        (findViewById(R.id.tv_cancel) as TextView).setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View?) {
                // Cancel closes the dialog without calling finish. The button is visible only when
                // isPay is false.
                dismiss()
            }
        })
    }

    /**
     * Hook for subclasses: the action run when the confirm button is tapped.
     */
    abstract fun finish()
}
