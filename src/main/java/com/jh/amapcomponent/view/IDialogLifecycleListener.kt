package com.jh.amapcomponent.view

import android.app.Dialog
import java.lang.ref.WeakReference

/**
 * 描述:dialog显示与关闭的监听
 **/
interface IDialogLifecycleListener {
    /**
     * Weak references keep the listener from holding the dialog alive; get() may return null once
     * it is collected.
     */
    fun onShow(weakReference: WeakReference<out Dialog>)
    fun onDismiss(weakReference: WeakReference<out Dialog>)
}
