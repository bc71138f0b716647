/*
 * Requests coarse and fine location permission and then calls listener whether the request is
 * granted or denied. Before the request, a dialog is shown unless the cached "permission" string
 * names both location permissions. Both outcomes dismiss that dialog, and a denial also shows a
 * toast first.
 */
package com.jh.amapcomponent.mapgroup.fragment

import android.Manifest
import android.content.Context
import com.jh.amapcomponent.view.DialogManager
import com.jh.app.util.BaseToastV
import com.jh.cache.AdCachePermissionUtils
import com.jh.common.application.PublicApplication
import com.jh.permission.JHPermission
import com.jh.permission.PermissionListener
import com.jh.permission.PermissionOptions
import java.lang.ref.WeakReference

/**
 * 权限Luncher，动态权限请求
 */
object PermissionLauncher {
    fun launch(context: WeakReference<Context>, listener: () -> Unit) {
        // A cleared WeakReference makes this null, which counts as blank and still shows the
        // dialog.
        val permissionsCache =
            context.get()?.let { it1 -> AdCachePermissionUtils.getInstance(it1).getString("permission") }
        if (permissionsCache.isNullOrBlank()) {
            DialogManager.showDialog(context)
        } else {
            // These are substring checks on the stored string, so the dialog is skipped only when
            // both permission names appear anywhere in it.
            if (!(permissionsCache.contains(Manifest.permission.ACCESS_COARSE_LOCATION) && permissionsCache.contains(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ))
            )
                DialogManager.showDialog(context)
        }
        PermissionOptions.Builder()
            .setPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
            .build().run {
                // The request uses the application instance rather than the weak context, so it
                // still runs if that context is gone.
                JHPermission.getInstance(PublicApplication.getInstance())
                    .request(this, object : PermissionListener {
                        override fun onGranted() {
                            DialogManager.dismissDialog()
                            listener.invoke()
                        }

                        /**
                         * 用户拒绝授权后提示并继续回调
                         */
                        override fun onDenied(permissions: MutableList<String>?) {
                            DialogManager.dismissDialog()
                            BaseToastV.getInstance(PublicApplication.getInstance())
                                .showToastShort("请您开启定位权限!")
                            listener.invoke()
                        }

                    }
                    )
            }
    }

}
