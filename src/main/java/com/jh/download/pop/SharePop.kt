/*
 * Bottom popup that lets the user share the item at index through WeChat or WPS. Construction
 * wires the views. An option is hidden when its app is not found among the installed packages, and
 * tapping an option passes index to the listener and dismisses. Tapping the root frame dismisses
 * without sharing. show anchors the popup to the bottom of the activity window, so the context
 * must be an Activity.
 */
package com.jh.download.pop

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.pelmedor.commonlib.comupload.R

/**
 * layout defaults to the share layout. Any replacement must still contain ll_wechat, ll_wps and
 * pop_root, or initView throws when it uses them.
 */
class SharePop(mContext:Context, val index:Int, layout:Int = R.layout.layout_download_share, val listener:OnSharePopListener): BasePopuWindow(mContext,layout) {
    init {
        initView()

    }

    fun initView() {
        val ll_wx = view.findViewById<LinearLayout>(R.id.ll_wechat)
        val wps = view.findViewById<LinearLayout>(R.id.ll_wps)
        view.findViewById<FrameLayout>(R.id.pop_root).setOnClickListener {
            dismiss()
        }
        mContext?.run {
            // The package name is matched case-insensitively. With no match, GONE removes the WPS
            // row from the layout.
            if (!isAvilible(this, "cn.wps.moffice_eng")){
                wps.visibility = View.GONE
            }
            if (!isWeixinAvilible(this)) {
                ll_wx.visibility = View.GONE
            }
        }
        ll_wx.setOnClickListener {
            listener?.run {
                this.shareWx(index)
                dismiss()
            }
        }
        wps.setOnClickListener {
            listener?.run {
                this.shareWPS(index)
                dismiss()
            }
        }

    }

    interface OnSharePopListener{
        fun shareWx(index:Int)
        fun shareWPS(index:Int)
    }
    /**
     * Compares package names exactly, unlike isAvilible, and returns false when the package list
     * is null.
     */
    fun isWeixinAvilible(context: Context): Boolean {
        val  packageManager: PackageManager  = context.getPackageManager()// 获取packagemanager
        val  pinfo: List<PackageInfo>?  = packageManager.getInstalledPackages(0)
        var weixin = false;
        if (pinfo != null) {
            for (i in  pinfo.indices) {
                if (pinfo.get(i).packageName == "com.tencent.mm") {
                    weixin = true
                    break
                }
            }
        }
        return weixin;
    }
    private fun isAvilible(context: Context, packageName: String): Boolean {
        val packageInfos: List<PackageInfo>? = context.getPackageManager()
            ?.getInstalledPackages(0)
        if (packageInfos != null) {
            for (i in packageInfos.indices) {
                val installedPackageName: String = packageInfos[i].packageName
                if (installedPackageName.equals(packageName, ignoreCase = true)) {
                    return true
                }
            }
        }
        return false
    }
    fun show() {
        // Casting the context to Activity throws ClassCastException for any other context.
        val window = (mContext as Activity).getWindow()
        showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
    }

}
