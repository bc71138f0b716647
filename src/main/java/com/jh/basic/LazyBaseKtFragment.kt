/*
 * Fragment base that calls loadData once the view exists and setUserVisibleHint has reported the
 * fragment visible, in either order. Both flags are cleared after loading and in onDestroyView, so
 * another load needs both events again. It also offers toast and loading-dialog helpers.
 */
package com.jh.basic

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.jh.app.util.BaseToast
import com.jh.common.dialog.ProgressDialog
import com.jh.current.lifecycle.BaseViewModel
import com.jh.current.ui.BaseKtFragment

/**
 * 描述: 懒加载的Fragment
 **/
abstract class LazyBaseKtFragment<VB : ViewBinding, VM : BaseViewModel> : BaseKtFragment<VB, VM>() {
    // 当前fragment View是否初始化
    private var isViewCreated = false

    // 当前fragment是否可见
    private var isUIVisible = false

    /**
     * Created on the first showProgress or hideProgress call, using the activity attached at that
     * moment.
     */
    private val mProgress: ProgressDialog by lazy {
        ProgressDialog(activity, "加载中...")
    }

    /**
     * 视图已创建且对用户可见时调用，用于加载数据
     */
    protected abstract fun loadData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        // Covers the case where the visible hint arrived before the view; exceptions from loadData
        // are printed on this path but propagate on the setUserVisibleHint path.
        try {
            lazyLoad()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            isUIVisible = true
            lazyLoad() // 加载数据
        } else {
            isUIVisible = false
        }
    }

    /**
     * Example: a true hint arrives first, setting isUIVisible to true while isViewCreated is still
     * false, so this returns; onViewCreated then sets isViewCreated and loadData runs.
     */
    private fun lazyLoad() {
        if (!isViewCreated || !isUIVisible) {
            return
        }
        loadData()
        // 数据加载完毕,恢复标记,防止重复加载
        isViewCreated = false
        isUIVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
        isUIVisible = false
    }

    /**
     * Null or blank text shows no toast.
     */
    fun showToast(info: String?) {
        if (info == null || info.isBlank()) {
            return
        }
        BaseToast.getInstance(
            activity,
            info
        ).show()
    }

    fun showProgress() {
        if (!mProgress.isShowing) {
            mProgress.show()
        }

    }

    fun hideProgress() {
        if (mProgress.isShowing) {
            mProgress.dismiss()
        }
    }
}
