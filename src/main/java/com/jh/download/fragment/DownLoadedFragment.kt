package com.jh.download.fragment

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.jh.download.DownLoadService
import com.jh.download.adapters.DownLoadedFIleAdapter
import com.jh.download.dbcontrol.bean.SQLDownLoadInfo
import com.jh.download.model.FileDownLoadModel
import com.jh.current.ui.BaseKtFragment
import com.jh.utils.TextUtil
import com.pelmedor.commonlib.comupload.R
import com.pelmedor.commonlib.comupload.databinding.FragmentDownloadedFileBinding
import java.io.File

/**
 * 已下载界面: the finished downloads of the user, newest first; a tap opens the file, remove drops
 * it from the list and deletes it.
 */
class DownLoadedFragment : BaseKtFragment<FragmentDownloadedFileBinding, FileDownLoadModel>(),
    DownLoadedFIleAdapter.OnItemClickListener {
    private val mfiles = ArrayList<SQLDownLoadInfo>()
    private var adapter: DownLoadedFIleAdapter? = null

    override fun initView() {
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
        adapter = DownLoadedFIleAdapter(context, mfiles, "", this)
        binding.recyclerview.adapter = adapter
        restData()
    }

    fun restData() {
        mfiles.clear()
        DownLoadService.getDownLoadManager()?.run { mfiles.addAll(getAllDownloaded()) }
        adapter?.notifyDataSetChanged()
    }

    override fun onItemClick(index: Int) {
        val file = File(mfiles[index].filePath)
        startActivity(Intent(Intent.ACTION_VIEW).setData(TextUtil.getUriForUri(requireContext(), Uri.fromFile(file))).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    override fun share(index: Int) {
    }

    override fun remove(index: Int) {
        val info = mfiles[index]
        DownLoadService.getDownLoadManager()?.removeTaskInfo(info.taskID)
        File(info.filePath).delete()
        restData()
    }

    override fun getLayoutId(): Int = R.layout.fragment_downloaded_file

    override fun showMessage(obj: Any) {
    }
}
