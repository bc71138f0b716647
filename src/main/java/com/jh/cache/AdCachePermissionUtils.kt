/*
 * Keeps one process-wide key-value store on MMKV. The first getInstance call initializes MMKV
 * under rootPath, and later calls return that same object and ignore their arguments. Strings and
 * booleans are written directly, while objects are stored as Gson JSON strings. Reads fall back to
 * an empty string, false or null when a key is missing.
 */
package com.jh.cache

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.GsonBuilder
import com.tencent.mmkv.MMKV

@SuppressLint("StaticFieldLeak")
class AdCachePermissionUtils private constructor(
    mContext: Context,
    rootPath: String,
    mmID: String,
) {
    companion object {
        /**
         * 存储的文件夹名
         */
        private const val MMKB_FILE_NAME = "permission_file"

        /**
         * 存储名称
         */
        private const val MMKB_FILE_ID = "permission_id"

        @Volatile
        var instance: AdCachePermissionUtils? = null

        @JvmStatic
        fun getInstance(
            mContext: Context,
            rootPath: String = "${mContext.filesDir.absolutePath}/$MMKB_FILE_NAME",
            mmID: String = MMKB_FILE_ID,
        ): AdCachePermissionUtils {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check inside stops two threads that both saw null from each building
            // one.
            return instance ?: synchronized(AdCachePermissionUtils::class) {
                return instance ?: AdCachePermissionUtils(mContext, rootPath, mmID).also {
                    instance = it
                }
            }
        }
    }

    init {
        // 初始化存储类
        MMKV.initialize(mContext, rootPath)
    }

    /**
     * Opened on first use, after init has already run MMKV.initialize, so the store lives under
     * rootPath.
     */
    val kv by lazy {
        // 初始化存储仓
        MMKV.mmkvWithID(mmID)
    }

    val gson by lazy {
        // 初始化gson
        GsonBuilder().create()
    }

    /**
     * 存储String数据
     */
    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }

    /**
     * 存储Boolean数据
     */
    fun putBool(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    /**
     * 以json形式存储对象
     */
    fun putObject(key: String, value: Any) {
        val jsonStr = gson.toJson(value)
        // A value that serializes to "{}", such as an object whose fields are all null, is not
        // written, and any earlier value under the key stays.
        if (jsonStr.isNullOrEmpty() || jsonStr == "{}") {
            return
        }
        kv.encode(key, jsonStr)
    }

    /**
     * 获取String数据
     */
    fun getString(key: String): String {
        return kv.decodeString(key, "") ?: ""
    }

    /**
     * 获取Boolean数据
     */
    fun getBool(key: String): Boolean {
        return kv.decodeBool(key, false)
    }

    /**
     * 获取泛型
     */
    fun <T : Any> getObject(key: String, clazz: T): T? {
        val jsonStr = kv.decodeString(key, "") ?: ""
        if (jsonStr.isEmpty()) return null
        // clazz is a sample instance, not a Class, and its runtime class picks the type Gson
        // parses into.
        return gson.fromJson(jsonStr, clazz.javaClass)
    }

}
