/*
 * Shows download tasks still in progress, lets the user pause, resume or remove each one, and
 * keeps the rows in step with DownLoadManager events. The constructor registers
 * DownloadManagerListener with the manager, so its callbacks edit the same listdata the rows read
 * from. A progress event updates a task's sizes and queues a redraw: a single background thread
 * waits 200 ms, then posts it to the main looper. On success the finished task is dropped,
 * OnDownLoadingListener is told to refresh the downloaded list, and all tasks are started again.
 * On error the task is marked paused.
 */
package com.jh.download.adapters

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jh.download.DownLoadListener
import com.jh.download.DownLoadManager
import com.jh.download.TaskInfo
import com.jh.download.dbcontrol.bean.SQLDownLoadInfo
import com.jh.download.inter.OnDownLoadingListener
import com.pelmedor.commonlib.comupload.R
import com.pelmedor.commonlib.comupload.databinding.LayoutDownloadTaskBinding
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DownLoadingFileAdapter(
    val context: Context?,
    files: MutableList<TaskInfo>,
    val downLoadManager: DownLoadManager,
    val onItemListener: OnDownLoadingListener
) : RecyclerView.Adapter<DownLoadingFileAdapter.ViewHolder>() {

    /**
     * Holds the caller's list object itself, so removals here also change the list the caller
     * passed in.
     */
    var listdata: MutableList<TaskInfo>

    init {
        listdata = files
        downLoadManager.setAllTaskListener(DownloadManagerListener())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_download_task, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listdata.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind.downloadProgress.progress = listdata[position].progress
        // The icon only shows state. Start and stop taps are handled on the progress bar.
        holder.bind.ivDownload.isEnabled = false
        holder.bind.downloadProgress.setOnClickListener {
            // Starts or stops the task by taskID, then flips the local flag. The full redraw makes
            // the icon and state text follow the new state.
            if (!listdata[position].isOnDownloading) {
                downLoadManager.startTask(listdata[position].taskID)
            } else {
                downLoadManager.stopTask(listdata[position].taskID)
            }
            listdata[position].isOnDownloading = !(listdata[position].isOnDownloading)
            notifyDataSetChanged()
        }
        holder.bind.tvTitle.text = listdata[position].fileName
        // A downloading task shows the download icon with empty state text. A paused task shows
        // the stop icon and the paused label.
        if (listdata[position].isOnDownloading) {
            holder.bind.ivDownload.setImageResource(R.drawable.ic_upload_download)
            holder.bind.tvState.text = ""
        } else {
            holder.bind.ivDownload.setImageResource(R.drawable.ic_upload_stop)
            holder.bind.tvState.text = "已暂停"
        }
        holder.bind.tvRemoveNew.setOnClickListener {
            // Removes the task from the manager by ID first, then removes the row at the position
            // captured at bind time.
            downLoadManager.removeTaskInfo(listdata[position].taskID)
            listdata.removeAt(position)
            notifyDataSetChanged()
        }
    }

    fun addItem(taskinfo: TaskInfo?) {
        // A null argument throws here because of the non-null assertion.
        listdata.add(taskinfo!!)
        notifyDataSetChanged()
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bind = LayoutDownloadTaskBinding.bind(view)
    }


    private inner class DownloadManagerListener : DownLoadListener {
        /**
         * A single worker thread runs the delayed refreshes one after another.
         */
        val thread: ExecutorService = Executors.newSingleThreadExecutor()
        override fun onStart(sqlDownLoadInfo: SQLDownLoadInfo?) {}
        override fun onStop(sqlDownLoadInfo: SQLDownLoadInfo?, isSupportBreakpoint: Boolean) {}
        override fun onProgress(sqlDownLoadInfo: SQLDownLoadInfo, isSupportBreakpoint: Boolean) {
            for (dataTaskInfo in listdata) {
                if (dataTaskInfo.taskID == sqlDownLoadInfo.taskID) {
                    dataTaskInfo.downFileSize = sqlDownLoadInfo.downloadSize
                    dataTaskInfo.fileSize = sqlDownLoadInfo.fileSize
                    // Refresh on the main thread after a short delay
                    thread.submit {
                        // The wait runs on the worker thread, and the main thread redraws only if
                        // fileSize is at least downFileSize.
                        Thread.sleep(200)
                        Handler(Looper.getMainLooper()).post {
                            if (dataTaskInfo != null && dataTaskInfo.fileSize >= dataTaskInfo.downFileSize) {
                                notifyDataSetChanged()
                            }
                        }
                    }
                    break
                }
            }
        }

        /**
         * startAllTask runs even when no row matches the finished task's ID.
         */
        override fun onSuccess(sqlDownLoadInfo: SQLDownLoadInfo) {
           Log.e("wlj", "移除文件-----成功")
            for (deviceDataTaskInfo in listdata) {
                if (deviceDataTaskInfo.taskID == sqlDownLoadInfo.taskID) {
                    Log.e("wlj", "找到对应移除文件:" + deviceDataTaskInfo.taskID)
                    // The loop breaks right after this removal, so iteration does not continue
                    // over the changed list.
                    listdata.remove(deviceDataTaskInfo)
                    onItemListener.refrestDownloaded()
                    notifyDataSetChanged()
                    break
                }
            }
            downLoadManager.startAllTask()
        }

        override fun onError(sqlDownLoadInfo: SQLDownLoadInfo) {
            for (deviceDataTaskInfo in listdata) {
                if (deviceDataTaskInfo.taskID == sqlDownLoadInfo.taskID) {
                    // Marks the task paused, so its row shows the stop icon and it can be
                    // restarted by a tap.
                    deviceDataTaskInfo.isOnDownloading = false
                    notifyDataSetChanged()
                    break
                }
            }
        }
    }

    /**
     * Replaces the list the rows read from and the callbacks search, then redraws all rows.
     */
    fun setListdata(listdata: ArrayList<TaskInfo>) {
        this.listdata = listdata
        notifyDataSetChanged()
    }
}
