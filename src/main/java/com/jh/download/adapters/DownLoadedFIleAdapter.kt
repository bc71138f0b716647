/*
 * Binds a list of finished download records to RecyclerView rows. Each row shows the file name, a
 * readable size and the download time. Taps on the row, its share button and its remove button go
 * to the OnItemClickListener, which gets the row position. The share button is shown only when
 * mWxAppId is not empty.
 */
package com.jh.download.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jh.download.dbcontrol.bean.SQLDownLoadInfo
import com.jh.publicintelligentsupersion.views.pickview.utils.TimeUtils
import com.pelmedor.commonlib.comupload.R
import com.pelmedor.commonlib.comupload.databinding.LayoutDownloadedItemBinding
import java.text.DecimalFormat

class DownLoadedFIleAdapter(
    val context: Context?,
    val files: List<SQLDownLoadInfo>,
    private val mWxAppId: String,
    val mListener: OnItemClickListener
) : RecyclerView.Adapter<DownLoadedFIleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_downloaded_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val fileInfo = files[position]
        // Shows only the part after the last "/". A path with no slash gives lastIndexOf -1, so
        // the whole path is shown.
        holder.bind.tvTitle.text =
            fileInfo.filePath.substring(fileInfo.filePath.lastIndexOf("/") + 1, fileInfo.filePath.length)
        val downloadTime = TimeUtils.millis2String(fileInfo.downloadTime, "yyyy-MM-dd HH:mm:ss")
        holder.bind.tvDownloadTime.text = readableFileSize(fileInfo.fileSize) + "      " + downloadTime
        // Each callback uses the position captured at bind time as an index into files.
        holder.itemView.setOnClickListener { mListener.onItemClick(position) }
        holder.bind.tvOpen.visibility = if (mWxAppId.isNotEmpty()) View.VISIBLE else View.GONE
        holder.bind.tvOpen.setOnClickListener { mListener.share(position) }
        holder.bind.tvRemove.setOnClickListener { mListener.remove(position) }
    }

    /**
     * Gets the power-of-1024 unit from log10(size)/log10(1024), truncated. For example, 1,572,864
     * bytes gives 2, so 1572864/1024² = 1.5 and the result is "1.5 MB". Zero or negative sizes
     * return "0" with no unit.
     */
    fun readableFileSize(size: Long): String {
        if (size <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, digitGroups.toDouble())) + " " + units[digitGroups]
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bind = LayoutDownloadedItemBinding.bind(view)
    }

    interface OnItemClickListener {
        fun onItemClick(index: Int)

        /**
         * 分享
         */
        fun share(index: Int)

        /**
         * 移除
         */
        fun remove(index: Int)
    }
}
