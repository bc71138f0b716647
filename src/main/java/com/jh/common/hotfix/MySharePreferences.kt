/*
 * Keeps hot-fix bookkeeping in one private SharedPreferences table: the downloaded patch version
 * and the app version it was saved under. Both values read back as "0" when absent.
 */
package com.jh.common.hotfix

import android.content.Context

import com.jh.common.app.application.AppSystem

class MySharePreferences(private val mContext: Context) {
    //存放表
    private val hotVersionTable = "hot_version"
    //当前app版本号
    private val oldAppVersionCode = "old_app_version"
    //保存热修复dex文件版本号
    private val hotVersionKey = "version"

    fun getHotFixVersion(): String {
        return mContext.getSharedPreferences(hotVersionTable, Context.MODE_PRIVATE)
            .getString(hotVersionKey, "0") ?: "0"
    }

    fun getOldAppVersionCache(): String {
        return mContext.getSharedPreferences(hotVersionTable, Context.MODE_PRIVATE)
            .getString(oldAppVersionCode, "0") ?: "0"
    }

    /**
     * Writes both keys in one edit, so the patch version is always paired with the app version
     * current at save time. commit() writes synchronously.
     */
    fun toCacheFileFixVersion(version: String) {
        val edit = mContext.getSharedPreferences(hotVersionTable, Context.MODE_PRIVATE).edit()
        edit.putString(hotVersionKey, version)
        edit.putString(oldAppVersionCode, AppSystem.getInstance().versionName)
        edit.commit()
    }

    fun toClearCache() {
        val edit = mContext.getSharedPreferences(hotVersionTable, Context.MODE_PRIVATE).edit()
        // Removes every key in the table, so both getters return "0" afterwards.
        edit.clear().commit()
    }
}
