package com.jh.current.utils

import android.app.Dialog
import android.content.Context
import com.jh.common.dialog.ProgressDialog

/** The loading dialog of the Kotlin screens. */
object DialogLoadingUtils {
    /**
     * Callable from Java as a static method; a null msg becomes an empty text.
     */
    @JvmStatic
    fun createLoadingDialog(context: Context, msg: String?): Dialog = ProgressDialog(context, msg ?: "")
}
