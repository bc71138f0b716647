/*
 * Writes the bytes of a captured camera image to app storage, and uploads a local file through a
 * dialog-based upload component. Results of both paths are reported through
 * IOnUpLoadPhotoFinishedListener. Both entry methods keep the activity in a WeakReference and
 * store the listener in shared fields that later callbacks read, so each call replaces the
 * previous listener. The upload manager is looked up once and reused by later uploads.
 */
package com.jh.gHotlineReport.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.ExifInterface
import android.media.Image
import android.os.Environment
import com.jh.app.util.BaseToastV
import com.jh.component.getImpl.ImplerControl
import com.jh.comuploadinterface.constants.UploadConstants
import com.jh.comuploadinterface.dto.UploadFileInfo
import com.jh.comuploadinterface.dto.UploadFileType
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager
import com.jh.comuploadinterface.interfaces.IUploadResultListener
import com.jh.util.GUID
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.UUID
import kotlin.concurrent.thread

class CheckImageHandleUtils {

    private var isFront = false
    /**
     * Held weakly so this helper does not keep the activity alive; callbacks dereference it when
     * they run.
     */
    private var mContext: WeakReference<Activity>? = null
    /**
     * Shared by the image path and the upload path, so whichever method ran last receives all
     * later results.
     */
    private var mCallback: IOnUpLoadPhotoFinishedListener? = null
    private var iUpLoadDialogManager: IUpLoadDialogManager? = null
    /**
     * 处理拿到的图片
     */
    fun handleImageToUpLoad(
        image: Image,
        isFront: Boolean,
        context: Activity,
        upLoadListener: IOnUpLoadPhotoFinishedListener
    ) {
        mContext = WeakReference<Activity>(context)
        mCallback = upLoadListener
        this.isFront = isFront
        try {
            // Copying and writing run on a new background thread, so the listener is called on
            // that thread rather than the main thread.
            thread {
                // Only plane 0 is read, and its remaining bytes are written out unchanged, with no
                // decoding or rotation.
                val planes: Array<out Image.Plane> = image.planes
                if (planes.isNotEmpty()) {
                    val buffer: ByteBuffer = planes[0].buffer
                    val data = ByteArray(buffer.remaining())
                    buffer.get(data)
                    val saveFile = saveFile(context, data)
                    // The listener is told only while the activity is still referenced; here it
                    // receives the local file path.
                    if (mContext!!.get() != null) {
                        if (saveFile != null && mCallback != null) {
                            mCallback?.upLoadPhotoFinished(saveFile)
                        }
                        image.close()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            mCallback?.upLoadPhotoFailed()
        }
    }

    fun destoryToClose() {
    }

    /**
     * upLoadPhotoFinished gets a local path from handleImageToUpLoad and the uploaded URL from
     * uploadPhoto. upLoadPhotoFailed carries no reason.
     */
    interface IOnUpLoadPhotoFinishedListener {
        fun upLoadPhotoFinished(netPath: String?)
        fun upLoadPhotoFailed()
    }

    /**
     * Maps the EXIF orientation tag to degrees; for example, ORIENTATION_ROTATE_180 gives 180. A
     * missing tag, flipped values or a read IOException all give 0.
     */
    fun readPictureDegree(path: String?): Int {
        var degree = 0
        try {
            val exifInterface = ExifInterface(path)
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    /**
     * 保存bitmap到本地
     */
    private fun saveBitmap(context: Context, mBitmap: Bitmap?): String {
        val savePath: String
        if (mBitmap == null) return ""
        savePath = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            "/sdcard/watermark/.pic/"
        } else {
            context.applicationContext.filesDir
                .absolutePath + "/morningcheck/.pic/"
        }
        var filePicturePath = ""
        val filePath = "android_" + UUID.randomUUID() + "_morningcheck.png"
        val fileImagePath = File(savePath, filePath)
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(fileImagePath)
            if (mBitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)) {
                filePicturePath = fileImagePath.absolutePath
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return filePicturePath
    }

    /**
     * 上传音频
     */
    fun uploadPhoto(
        localPath: String,
        context: Activity,
        upLoadListener: IOnUpLoadPhotoFinishedListener
    ) {
        mContext = WeakReference(context)
        mCallback = upLoadListener

        // Looks up the component on first use. If it is still null, a toast is shown and nothing
        // is uploaded.
        getUpLoadManager()
        if (iUpLoadDialogManager == null) {
            BaseToastV.getInstance(mContext!!.get()).showToastShort("无集成上传组件");
            return;
        }
        if (iUpLoadDialogManager != null) {
            if (iUpLoadDialogManager == null) {
                BaseToastV.getInstance(mContext!!.get()).showToastShort("无集成上传组件");
                return;
            }
            // The dialog gets its upload type and result listener before files are added and it is
            // shown.
            iUpLoadDialogManager!!.initUploadDialog(mContext!!.get())
            iUpLoadDialogManager!!.uploadType = UploadConstants.UploadType.OkHttpStream
            iUpLoadDialogManager!!.setUploadResultListener(object : IUploadResultListener {
                // Only the first entry is used. With a non-null URL, the listener gets it, the
                // dialog closes and the local source file is deleted; otherwise nothing further
                // happens.
                override fun onSuccess(infos: MutableList<out UploadFileInfo>) {
                    if (infos.isNotEmpty()) {
                        if (mCallback != null && infos[0].fileNetUrl != null) {
                            mCallback?.upLoadPhotoFinished(infos[0].fileNetUrl)
                            //上传成功，关闭dialog，并删除本地源文件
                            iUpLoadDialogManager?.dismissUploadDialog(mContext?.get())
                            val fileLocalPath: String = infos[0].fileLocalPath
                            delFile(fileLocalPath)
                        }
                    }
                }

                // A failure is reported to the listener, but the dialog is left open.
                override fun onFail(errorMsg: String) {
                    mCallback?.upLoadPhotoFailed()
                }

                // Cancelling closes the dialog and reports a failure, but only when a listener is
                // set.
                override fun onCancle() {
                    //取消上传，关闭dialog
                    if (mCallback != null) {
                        iUpLoadDialogManager?.dismissUploadDialog(mContext?.get())
                        mCallback?.upLoadPhotoFailed()
                    }
                }
            })
            // A one-item list marks the file as audio and names it with a GUID and an .mp3 suffix.
            val infos: MutableList<UploadFileInfo> = ArrayList()
            val fileInfo = UploadFileInfo()
            fileInfo.fileLocalPath = localPath
            fileInfo.uploadFileType = UploadFileType.audio
            fileInfo.fileName = "android_voice_report_" + GUID.getGUID() + ".mp3"
            infos.add(fileInfo)

            //这里传入文件信息
            iUpLoadDialogManager!!.addUploadFiles(infos)
            iUpLoadDialogManager!!.setCanceledOnTouchOutside(false)
            iUpLoadDialogManager!!.showUploadDialog()
        }
    }

    /**
     * 获取上传组件
     */
    private fun getUpLoadManager() {
        // getImpl returning null leaves the manager null, so a missing upload component is reported by the caller.
        if (iUpLoadDialogManager == null) {
            iUpLoadDialogManager =
                ImplerControl.getInstance().getImpl("upload", "IUpLoadDialogManager", null) as? IUpLoadDialogManager
        }
    }


    /**
     * The result of delete is ignored, so a missing file or a failed delete passes silently.
     */
    internal fun delFile(localPath: String) {
        val localFile = File(localPath)
        localFile.delete()
    }

    /**
     * Names the file with the current time in milliseconds, under the app's external pictures
     * folder. The path is returned even when the write throws, since IO errors are only printed.
     */
    private fun saveFile(mContext: Context, image: ByteArray): String {
        val fileName = "morningchecks" + System.currentTimeMillis() + ".png"
        val newFile = File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
        val path = newFile.absolutePath
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(newFile)
            outputStream.write(image)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return path
    }
}
