/*
 * Asks the server for a dex patch for the running app, downloads it into the private "odex"
 * directory and hands the file to HotFixManager. Control runs from requetHotDex to the
 * RequestHotTexTask callback, then DownLoadDexFile on the IO pool, then
 * listener.downLoadCompleted, then a new thread calling fixDex. Stored files and preferences are
 * dropped when the cached app version or the patch version no longer match. requetHotDex must set
 * mContext before any lazy property is read, since each of them uses it.
 */
package com.jh.common.hotfix.network

import android.content.Context

import com.jh.app.taskcontrol.JHTaskExecutor
import com.jh.app.util.IResultCallBack
import com.jh.common.app.application.AppSystem
import com.jh.common.hotfix.HotFixManager
import com.jh.common.hotfix.MySharePreferences
import com.jh.common.hotfix.SharePatchFileUtil
import com.jh.common.threadpool.ThreadPoolManager
import com.jh.net.JHOkHttpClient

import java.io.File

import okhttp3.Request

import okio.buffer
import okio.sink

class HotFixHttp : OnDownListener {
    lateinit var mContext: Context
    val mHotFixMananger by lazy { HotFixManager(mContext) }
    /**
     * Named after versionName, e.g. "2.1" gives 2.1_fix.dex, so each app version writes its own
     * file.
     */
    val dexLocalUrl by lazy {
        File(
            mContext.getDir("odex", Context.MODE_PRIVATE),
            "${AppSystem.getInstance().versionName}_fix.dex"
        )
    }
    val dexDir by lazy { mContext.getDir("odex", Context.MODE_PRIVATE) }
    val mySharePreferences by lazy { MySharePreferences(mContext) }

    fun requetHotDex(context: Context) {
        mContext = context
        val version = AppSystem.getInstance().versionCode
        val hotFixVersion = mySharePreferences.getHotFixVersion()
        val hotFixRequest =
            HotFixRequest(AppSystem.getInstance().appId, version, hotFixVersion)
        val request = RequestHotTexTask(
            hotFixRequest,
            object : IResultCallBack<HotFixResponse> {
                override fun success(dexUrl: HotFixResponse?) {

                    //不是当前app版本生成dex文件.就清除文件
                    val oldAppVersionCache = mySharePreferences.getOldAppVersionCache()
                    val current = AppSystem.getInstance().versionName
                    // On first run the cache holds "0", so the directory and preferences are
                    // cleared unless versionName is also "0".
                    if (oldAppVersionCache != current) {
                        SharePatchFileUtil.deleteDir(dexDir)
                        mySharePreferences.toClearCache()
                    }

                    if (dexUrl != null && dexUrl.IsSuccess && dexUrl.FileUrl != null) {

                        // A server version different from the one sent in the request marks the
                        // stored file as stale, so it is removed before the download.
                        if (hotFixVersion != dexUrl.FileVersion) {
                            SharePatchFileUtil.deleteDir(dexDir)
                            mySharePreferences.toClearCache()
                        }
                        val fileVersion = dexUrl.FileVersion
                        // Delegates to this object but saves the new version first. The
                        // preferences therefore record a version only after a download reaches
                        // downLoadCompleted.
                        val listener = object : OnDownListener by this@HotFixHttp {
                            override fun downLoadCompleted() {
                                mySharePreferences.toCacheFileFixVersion(fileVersion)
                                this@HotFixHttp.downLoadCompleted()
                            }
                        }
                        ThreadPoolManager.get().ioThreadPool
                            .execute(DownLoadDexFile(dexUrl.FileUrl, dexLocalUrl, listener))
                    } else {
                        // With no patch offered, fixDex is still called on dexLocalUrl, which may
                        // hold an earlier download or may just have been deleted above.
                        downLoadCompleted()
                    }
                }

                override fun fail(errorMessage: String?) {

                }
            })
        JHTaskExecutor.getInstance().addTask(request)
    }

    override fun downLoadCompleted() {
        // Runs fixDex on its own thread, away from the callback and download threads.
        Thread(object : Runnable {
            override fun run() {
                mHotFixMananger.fixDex(dexLocalUrl)
            }
        }).start()
    }

    class DownLoadDexFile(
        private val dexUrl: String,
        private val dexLocalUrl: File,
        listener: OnDownListener
    ) : Runnable {
        val mListener: OnDownListener = listener

        override fun run() {
            toDownDexFile()
        }


        fun toDownDexFile() {
            if (dexUrl == null) return
            val client = JHOkHttpClient().client
            val request = Request.Builder().url(dexUrl).build()
            // A network error is printed and ends the download; the listener is not called.
            val response = try {
                client.newCall(request).execute()
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            // An unsuccessful response returns before the file is opened, so nothing is written
            // and the listener is skipped.
            if (!response.isSuccessful) return
            val source = response.body!!.source()
            val sink = dexLocalUrl.sink().buffer()
            try {
                sink.writeAll(source)
                // the patch file must be complete on disk before it is loaded
                sink.flush()
                mListener.downLoadCompleted()
            } catch (e: Exception) {
                e.printStackTrace()
                // A partial write is deleted so a truncated patch is not left at dexLocalUrl.
                dexLocalUrl.delete()
            } finally {
                // Closes the sink on every path. On success this happens only after the listener
                // returns, which is why the flush comes first.
                sink.close()
            }
        }
    }
}
