/*
 * Fans dialog show and dismiss events out to every listener in a list. BaseDialog gets the single
 * instance through getInstance and calls onShow or onDismiss, which walk the list in order. The
 * list lives in the companion object, so it is shared no matter which instance is used.
 */
package com.jh.amapcomponent.view

import android.app.Dialog
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 描述:dialog显示监听管理类
 **/
class DialogLifecycleManager : IDialogLifecycleListener {
    override fun onDismiss(weakReference: WeakReference<out Dialog>) {
        for (dialogLifecycleListener in lifecycleListeners) {
            dialogLifecycleListener?.onDismiss(weakReference)
        }
    }

    override fun onShow(weakReference: WeakReference<out Dialog>) {
        for (dialogLifecycleListener in lifecycleListeners) {
            dialogLifecycleListener?.onShow(weakReference)
        }
    }

    companion object {
        @Volatile
        var dialogLifecycleManager: DialogLifecycleManager? = null
        /**
         * CopyOnWriteArrayList lets listeners be added or removed during an event loop; a running
         * loop iterates over the snapshot taken when it started.
         */
        var lifecycleListeners: CopyOnWriteArrayList<IDialogLifecycleListener> =
            CopyOnWriteArrayList()

        fun getInstance(): DialogLifecycleManager? {
            if (dialogLifecycleManager == null) {
                synchronized(DialogLifecycleManager::class.java) {
                    if (dialogLifecycleManager == null) {
                        dialogLifecycleManager = DialogLifecycleManager()
                    }
                }
            }
            return dialogLifecycleManager
        }
    }
}
