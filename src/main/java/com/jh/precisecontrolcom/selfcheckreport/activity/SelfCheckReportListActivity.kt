/*
 * Shows self-check report lists as swipeable tabs, one page per frequency entry in the app's
 * self-check configuration. onCreate looks up the views, asks the presenter for the configuration
 * behind a loading indicator, and then registers the back action and the page listener. When the
 * configuration arrives, one list fragment is made per entry and the pager adapter and page cache
 * are set. A TabLayoutMediator then labels each tab with its entry's FrequencyName. Each page
 * selection is broadcast over EventControler as a position event.
 */
package com.jh.precisecontrolcom.selfcheckreport.activity

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jh.commonlib.precisecontrolcom.R
import com.jh.eventControler.EventControler
import com.jh.fragment.JHFragmentActivity
import com.jh.jhstyle.view.JHTitleBar
import com.jh.precisecontrolcom.common.model.res.GetSelfCheckAppConfigResponse
import com.jh.precisecontrolcom.selfcheckreport.adapter.SelfCheckReportVp2Adapter
import com.jh.precisecontrolcom.selfcheckreport.bean.ViewPager2SelectPositionEvent
import com.jh.precisecontrolcom.selfcheckreport.fragment.SelfCheckReportListFragment
import com.jh.precisecontrolcom.selfcheckreport.presenter.SelfCheckReportPresenter
import com.jh.precisecontrolcom.selfcheckreport.view.SelfCheckView
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout
import java.lang.ref.WeakReference

/**
 * Describe:自查报告页面
 */

class SelfCheckReportListActivity : JHFragmentActivity(), SelfCheckView {
    private lateinit var titleBar: JHTitleBar
    private lateinit var selfCheckTab: TabLayout
    lateinit var selfCheckVp: ViewPager2
    lateinit var selfCheckGRoot: ConstraintLayout

    lateinit var twinklingRefreshLayout: TwinklingRefreshLayout

    var vpOriginalHeight = 0
    var isSetOriginalHeight = false

    private val fragments = ArrayList<SelfCheckReportListFragment>()
    private lateinit var presenter: SelfCheckReportPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_self_check_report_list)
        // initView must run first, because initData and initEvent use the views it looks up.
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        titleBar = findViewById(R.id.self_check_report_list_title)
        titleBar.setTitleText("自查报告列表")
        selfCheckTab = findViewById(R.id.self_check_tab)
        selfCheckVp = findViewById(R.id.self_check_vp)
        twinklingRefreshLayout = findViewById(R.id.self_check_report_list_fresh)
        selfCheckGRoot = findViewById(R.id.self_check_g_root)
    }

    private fun initData() {
        // The presenter holds the activity only through a WeakReference. Both SelfCheckView
        // callbacks below hide the loading indicator shown here.
        presenter = SelfCheckReportPresenter(WeakReference(this))
        showLoading()
        presenter.getAppSelfCheckReportConfig()
    }

    private fun initEvent() {
        titleBar.setOnViewClick(object : JHTitleBar.OnViewClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onCenterClick() {
            }

            override fun onRightClick() {
            }
        })
        selfCheckVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            /**
             * This method will be invoked when a new page becomes selected. Animation is not necessarily complete.
             * @param position Position index of the new selected page.
             */
            override fun onPageSelected(position: Int) {

                // The selected index is posted as a ViewPager2SelectPositionEvent 100 ms later,
                // not from inside the callback itself.
                selfCheckVp.postDelayed(object : Runnable {
                    override fun run() {
                        val postEvent = ViewPager2SelectPositionEvent()
                        postEvent.position = position
                        EventControler.getDefault().post(postEvent)
                    }
                }, 100)


            }
        })
    }

    override fun onGetSelfCheckAppConfigSuccess(response: GetSelfCheckAppConfigResponse?) {
        hideLoading()
        if (response != null) {
            for (content in response.Content) {
                fragments.add(SelfCheckReportListFragment.getInstance(content.FrequencyValue))
            }
            selfCheckVp.adapter = SelfCheckReportVp2Adapter(fragments, this)
            // With one page, both flags are true and the pager keeps its default cache, since -1
            // is ViewPager2's default limit. An empty list also gets the default. With two or more
            // pages, the second branch runs: for example, 4 pages set the limit to 3, so every
            // other page stays alive.
            val isFirstPage = !fragments.isEmpty()
            val isLastPage = fragments.size - 1 == 0
            if (isFirstPage == isLastPage) {
                selfCheckVp.offscreenPageLimit = -1 //表示：使用默认缓存策略
            } else if (isFirstPage == fragments.size - 1 > 0) {
                //缓存除当前页外的所有页面
                selfCheckVp.offscreenPageLimit = fragments.size - 1
            }

            // One to three tabs share the width evenly. Zero tabs, or more than three, use a
            // scrollable strip.
            if (1 <= fragments.size && 3 >= fragments.size) {
                selfCheckTab.tabMode = TabLayout.MODE_FIXED
            } else {
                selfCheckTab.tabMode = TabLayout.MODE_SCROLLABLE
            }


            val tabLayoutMediator =
                TabLayoutMediator(
                    selfCheckTab, selfCheckVp
                ) { tab, position ->
                    tab.text = response.Content[position].FrequencyName
                }
            tabLayoutMediator.attach()
        }
    }

    /**
     * On failure only the loading indicator is hidden, and no pages or tabs are created.
     */
    override fun onGetSelfCheckAppConfigFail() {
        hideLoading()
    }


}
