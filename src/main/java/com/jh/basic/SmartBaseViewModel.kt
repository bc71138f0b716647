/*
 * Gives view models a toast helper that falls back to fixed messages when no text is supplied.
 */
package com.jh.basic

import android.app.Application
import android.content.Context
import com.jh.app.util.BaseToast
import com.jh.current.lifecycle.BaseViewModel

open class SmartBaseViewModel(application: Application) : BaseViewModel(application) {
    fun showToast(mContext: Context, info: String?, errCode: Int? = -1) {
        if (info == null || info.isBlank()) {
            // With null or blank info, errCode 401 shows the login-expired message; any other
            // code, including the default -1 or null, shows the generic error message.
            if (errCode == 401) {
                BaseToast.getInstance(
                    mContext,
                    "登录信息已经失效，请尽快重新登录"
                ).show()
            } else {
                BaseToast.getInstance(
                    mContext,
                    "未知错误,请稍后重试"
                ).show()
            }
            return
        }
        BaseToast.getInstance(
            mContext,
            info
        ).show()
    }
}
