/*
 * Wraps AlertDialog so that show and dismiss events reach both a caller's listener and the shared
 * DialogLifecycleManager. The context-only constructor registers internal listeners on the
 * superclass once. After that, the public setters only store the caller's listener in a field that
 * those internal listeners read. Each event calls the caller's listener first, then the manager,
 * passing a new WeakReference to this dialog.
 */
package com.jh.amapcomponent.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import java.lang.ref.WeakReference

/**
 * 描述:自定义基类Dialog
 **/
open class BaseDialog : AlertDialog {
    var mOnShowListener: DialogInterface.OnShowListener? = null
    var mOnDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Only this constructor calls initListener, so dialogs built with the other two constructors
     * send no events to DialogLifecycleManager.
     */
    protected constructor(context: Context) : super(context) {
        initListener()
    }

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
    }

    protected constructor(context: Context, themeResId: Int) : super(context, themeResId) {}


    private fun initListener() {
        // Calls super because the overridden setters below would only store the listener in a
        // field instead of registering it.
        super.setOnShowListener(DialogInterface.OnShowListener { dialog ->
            mOnShowListener?.onShow(dialog)
            DialogLifecycleManager.getInstance()
                ?.onShow(WeakReference(this@BaseDialog))
        })
        super.setOnDismissListener(DialogInterface.OnDismissListener { dialog ->
            mOnDismissListener?.onDismiss(dialog)
            DialogLifecycleManager.getInstance()?.onDismiss(
                WeakReference(
                    this@BaseDialog
                )
            )
        })
    }

    /**
     * Stores the listener rather than calling super, so the internal forwarder stays registered
     * and calls it; passing null only stops forwarding to the caller.
     */
    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        mOnShowListener = listener
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        mOnDismissListener = listener
    }
}
