/*
 * Keeps one permission-description dialog and shows or dismisses it for a Context supplied by the
 * caller. Any exception thrown while building, showing or dismissing is caught and dropped.
 */
package com.jh.amapcomponent.view

import android.content.Context
import java.lang.ref.WeakReference

object DialogManager {

    /**
     * One dialog is reused for calls with the same Context; it is rebuilt when the Context changes.
     */
    private var permissionDescriptionDialog: PermissionDescriptionDialog? = null

    /**
     * Held weakly so this singleton does not keep the Context, often an Activity, reachable.
     */
    private var dialogContext: WeakReference<Context>? = null

    fun showDialog(weakReference: WeakReference<Context>) {
        try {
            val value = weakReference.get()
            if (value != null) {
                // Rebuilds when no dialog exists or the stored Context is a different object by
                // identity; if the stored Context was collected, get() returns null, which differs
                // from value, so a new dialog is built.
                if (permissionDescriptionDialog == null || dialogContext?.get() !== value) {
                    val permissionDescriptionDialogBuilder =
                        PermissionDescriptionDialog.Builder("定位权限使用说明", "用于提供地图、生活周边相关基本功能")
                    permissionDescriptionDialog = permissionDescriptionDialogBuilder.build(value)
                    dialogContext = WeakReference(value)
                }
                // Skipped while already visible, so repeated calls do not show it twice.
                if (permissionDescriptionDialog?.isShowing == false) {
                    permissionDescriptionDialog?.show()
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Does nothing if no dialog has been built yet.
     */
    fun dismissDialog() {
        try {
            permissionDescriptionDialog?.dismiss()
        } catch (e: java.lang.Exception) {
        }
    }
}
