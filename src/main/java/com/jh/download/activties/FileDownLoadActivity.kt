/*
 * Shows an export-history screen with two tab labels that switch a pager between a downloaded list
 * on page 0 and a downloading list on page 1. initView binds the views and the click handlers, and
 * initData then builds the pager. initViewPager reads the lateinit viewpager, so it must run after
 * initView. The activity registers itself as the downloading fragment's listener, and through
 * refrestDownloaded it reloads the downloaded list when that fragment reports.
 */
package com.jh.download.activties

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jh.current.ui.BaseKtActivity
import com.jh.download.adapters.DownloadPager
import com.jh.download.fragment.DownLoadedFragment
import com.jh.download.fragment.DownLoadingFragment
import com.jh.download.inter.OnDownLoadingListener
import com.jh.download.model.FileDownLoadModel
import com.jh.publicintelligentsupersion.views.NoScrollViewPager
import com.jh.publicintelligentsupersion.views.TitleBar
import com.pelmedor.commonlib.comupload.R
import com.pelmedor.commonlib.comupload.databinding.ActivityFileDownloadBinding

class FileDownLoadActivity : BaseKtActivity<ActivityFileDownloadBinding, FileDownLoadModel>(), View.OnClickListener,
    OnDownLoadingListener {
    /**
     * The lazy block registers this activity as the listener the first time the fragment is used,
     * which happens when initViewPager adds it to the pager.
     */
    private val mDownloadingFragment: DownLoadingFragment by lazy {
        DownLoadingFragment().apply {
            setOnDownloaddingListener(this@FileDownLoadActivity)
        }
    }
    private val mDownloadedFragment: DownLoadedFragment by lazy { DownLoadedFragment() }
    private lateinit var title: TitleBar
    private lateinit var tvDownloading: TextView
    private lateinit var tvDownloaded: TextView
    private lateinit var viewpager: NoScrollViewPager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("FileDownLoad", "onCreate-----------")

    }
    override fun onDestroy() {
        super.onDestroy()
        Log.e("FileDownLoad", "onDestory-----------")
    }
    override fun initView() {
        title = binding.title
        tvDownloading = binding.tvDownloading
        tvDownloaded = binding.tvDownloaded
        viewpager = binding.viewpager

        title.setTitle("导出历史记录")
        title.setOnViewClick(object : TitleBar.OnViewClickListener {
            override fun onRightClick() {

            }

            override fun onLeftClick() {
                finish()
            }

            override fun onCenterClick() {

            }

        })
        binding.tvDownloading.setOnClickListener(this)
        binding.tvDownloaded.setOnClickListener(this)
        binding.bnAdd.setOnClickListener(this)
    }

    override fun initData() {
        initViewPager()
    }

    /**
     * The order in which fragments are added sets the page indices that onClick relies on:
     * downloaded is 0 and downloading is 1.
     */
    fun initViewPager() {
        var fragments = mutableListOf<Fragment>()
        fragments.add(mDownloadedFragment)
        fragments.add(mDownloadingFragment)
        viewpager.adapter = DownloadPager(fragments, supportFragmentManager)
        viewpager.setNoScroll(true)


    }

    override fun getLayoutId() = R.layout.activity_file_download

    override fun showMessage(obj: Any) {
    }

    /**
     * A tap on a tab label moves the pager to that page and marks that label as selected (blue,
     * 16sp) and the other as unselected (grey, 14sp). It then reloads the page's fragment through
     * restData, so its list refreshes on every switch.
     */
    override fun onClick(v: View?) {
        var vid = v?.id
        if (vid == R.id.tv_downloaded) {
            viewpager.currentItem = 0
            setSelectText(binding.tvDownloaded)
            setNonSelectText(binding.tvDownloading)
            if (mDownloadedFragment != null) {
                mDownloadedFragment.restData()
            }
        } else if (vid == R.id.tv_downloading) {
            viewpager.currentItem = 1
            setSelectText(binding.tvDownloading)
            setNonSelectText(binding.tvDownloaded)
            if (mDownloadingFragment != null) {
                mDownloadingFragment.restData()
            }

        }
    }

    /**
     * The color is read from resources on each call, and the size is in scaled pixels, the default
     * unit of setTextSize(float).
     */
    fun setSelectText(tv: TextView) {
        tv.setTextColor(this!!.getResources().getColor(R.color.conupload_blue))
        tv.setTextSize(16f)
    }

    fun setNonSelectText(tv: TextView) {
        tv.setTextColor(this!!.getResources().getColor(R.color.conupload_grey))
        tv.setTextSize(14f)
    }

    /**
     * The downloading fragment calls this through OnDownLoadingListener; it reloads the downloaded
     * list even when that page is not showing.
     */
    override fun refrestDownloaded() {
        if (mDownloadedFragment != null) {
            Log.e("FileDownLoad", "refrestDownloaded" )
            mDownloadedFragment.restData()
        }
    }
}
