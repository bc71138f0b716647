/*
 * Keeps a single MMKV key-value store for strings, booleans and Gson-serialized objects.
 * getInstance builds it once, and init runs MMKV.initialize with rootPath before the lazy kv first
 * opens the store by mmID.
 */
package com.jh.advertisement.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.mmkv.MMKV

/**
 * Ad-MMKV缓存
 */
class AdCacheUtils private constructor(
    mContext: Context,
    rootPath: String,
    mmID: String
) {

    init {
        MMKV.initialize(mContext, rootPath)
    }

    /**
     * Opened on first access, which is always after init, so the store lives under the rootPath
     * given at construction.
     */
    val kv: MMKV by lazy {
        MMKV.mmkvWithID(mmID)
    }

    val gson: Gson by lazy { GsonBuilder().create() }

    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }

    fun putBool(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun putObject(key: String, value: Any) {
        // A value serializing to "{}", such as an object with no non-null fields, is skipped, so
        // any earlier entry under key stays.
        val toJson = gson.toJson(value)
        // 空对象不写入缓存
        if (!toJson.isNullOrEmpty() && "{}" != toJson) {
            kv.encode(key, toJson)
        }
    }

    fun getString(key: String): String {
        return kv.decodeString(key, "") ?: ""
    }

    fun getBool(key: String): Boolean {
        return kv.decodeBool(key, false)
    }

    /**
     * clazz is an instance, not a Class: its runtime class is the Gson target, so passing Foo()
     * yields a Foo; an absent or empty entry gives null.
     */
    fun <T : Any> getObject(key: String, clazz: T): T? {
        val toJson = kv.decodeString(key, "") ?: ""
        if (toJson.isEmpty()) return null
        else {
            return gson.fromJson(toJson, clazz::class.java)
        }
    }

    companion object {
        @Volatile
        var instance: AdCacheUtils? = null
        fun getInstance(
            mContext: Context,
            rootPath: String = "${mContext.filesDir.absolutePath}/positive_energy_ad_sdk_file",
            mmID: String = "positive_energy_ad_id"
        ): AdCacheUtils {
            // Double-checked locking on the @Volatile field; later calls return the first object
            // and ignore their rootPath and mmID.
            if (instance == null) {
                synchronized(AdCacheUtils::class) {
                    if (instance == null) {
                        instance = AdCacheUtils(mContext, rootPath, mmID)
                    }
                }
            }
            return instance!!
        }
    }

}
