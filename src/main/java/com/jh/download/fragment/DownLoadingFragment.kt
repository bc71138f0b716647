/*
 * Shows the download manager's tasks in a vertical list with dividers. Both fileDownList and the
 * listener are lateinit and are read in initData, so initView must bind the recycler view and
 * setOnDownloaddingListener must supply the listener before initData runs. initData copies the
 * manager's tasks into mfiles and builds the adapter over that same list; restData later refills
 * that list in place. If the service returns no manager, no adapter is built and the list stays
 * empty.
 */
package com.jh.download.fragment

import android.content.Context
import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jh.current.ui.BaseKtFragment
import com.jh.download.DownLoadManager
import com.jh.download.DownLoadService
import com.jh.download.TaskInfo
import com.jh.download.adapters.DownLoadingFileAdapter
import com.jh.download.inter.OnDownLoadingListener
import com.jh.download.model.FileDownLoadModel
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider
import com.pelmedor.commonlib.comupload.R
import com.pelmedor.commonlib.comupload.databinding.FragmentDownloadingFileBinding

/**
 *
 *正在下载界面
 */
class DownLoadingFragment : BaseKtFragment<FragmentDownloadingFileBinding, FileDownLoadModel>() {
    /**
     * The adapter is given this same list instance, so clearing and refilling it here changes what
     * the adapter shows.
     */
    private val mfiles: MutableList<TaskInfo> by lazy { ArrayList<TaskInfo>() }
    private lateinit var fileDownList: RecyclerView
    private lateinit var adapter: DownLoadingFileAdapter
    /**
     * Must be set through setOnDownloaddingListener before initData, or reading it there throws.
     */
    private lateinit var onDownLoaddingLisnter:OnDownLoadingListener


    /**
     * Null when the service has no manager; each use goes through a null-safe call.
     */
    private var manager:DownLoadManager? = null
    fun setOnDownloaddingListener(onDownLoaddingLisnter : OnDownLoadingListener){
            this.onDownLoaddingLisnter = onDownLoaddingLisnter
    }
    override fun initData() {
        manager = DownLoadService.getDownLoadManager()
        manager?.run {
            mfiles.addAll(this.getAllTask())
            // The adapter gets the fragment's own mfiles list and the same manager, so later
            // refills reach it without a new adapter.
            adapter = DownLoadingFileAdapter(context, mfiles, manager!!,onDownLoaddingLisnter)
            fileDownList.layoutManager = LinearLayoutManager(context)
            val mDividerColor = Color.parseColor("#EEEEEE")
            // orientation 1, divider height 2
            fileDownList.addItemDecoration(
                RecycleViewDivider(
                    context,
                    1,
                    2,
                    mDividerColor
                )
            )
            fileDownList.adapter = adapter
        }

    }

    override fun initView() {
        fileDownList = binding.recyclerview

    }
    /**
     * Refills the list from the manager's current tasks. The adapter is only notified once
     * initData has built it.
     */
    fun restData(){
        // Clearing first keeps tasks from being added twice; with no manager the list ends up
        // empty.
        mfiles.clear()
        manager?.run {
            mfiles.addAll(this.getAllTask())
        }
        if (::adapter.isInitialized) adapter.notifyDataSetChanged()
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_downloading_file
    }

    override fun showMessage(obj: Any) {
    }

}
