/*
 * Shows self-check report lists as tabbed pages. onCreate binds the views, asks the presenter for
 * the app config and then registers the listeners. When the config arrives, it builds one list
 * fragment per config entry, puts them in the ViewPager2 and links the TabLayout with tab names
 * from the same entries. Each page selection is rebroadcast through EventControler after a short
 * delay. The title bar's right icon opens a screening dialog whose confirmed filter is kept in
 * screenDto.
 */
package com.jh.precisecontrolcom.selfcheckreport.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jh.commonlib.precisecontrolcom.R
import com.jh.eventControler.EventControler
import com.jh.fragment.JHFragmentActivity
import com.jh.jhstyle.view.JHTitleBar
import com.jh.precisecontrolcom.common.model.res.GetSelfCheckAppConfigResponse
import com.jh.precisecontrolcom.selfcheckreport.SelfCheckReportScreenDto
import com.jh.precisecontrolcom.selfcheckreport.SelfCheckScreenFragment
import com.jh.precisecontrolcom.selfcheckreport.adapter.SelfCheckReportVp2Adapter
import com.jh.precisecontrolcom.selfcheckreport.bean.ViewPager2SelectPositionEvent
import com.jh.precisecontrolcom.selfcheckreport.fragment.SelfCheckReportListForGFragment
import com.jh.precisecontrolcom.selfcheckreport.presenter.SelfCheckReportPresenter
import com.jh.precisecontrolcom.selfcheckreport.view.SelfCheckView
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout

import java.lang.ref.WeakReference

/**
 * G端用户的自查报告列表页面
 */
class SelfCheckReportListForGActivity : JHFragmentActivity(),SelfCheckView {

    private lateinit var titleBar: JHTitleBar
    lateinit var twinklingRefreshLayout: TwinklingRefreshLayout
    lateinit var selfCheckGRoot: ConstraintLayout
    lateinit var selfCheckReportEnterpriseNumber: TextView
    lateinit var selfCheckReportReportNumber: TextView
    private lateinit var selfCheckTab: TabLayout
    lateinit var selfCheckVp: ViewPager2

    private lateinit var presenter: SelfCheckReportPresenter

    /**
     * Created on the first right-icon click and then kept, so later clicks show the same
     * fragment's dialog again.
     */
    internal var selfCheckScreenFragment:SelfCheckScreenFragment?=null
    private val fragments = ArrayList<SelfCheckReportListForGFragment>()

    /**
     * Null until the user confirms the screening dialog; it is replaced on each confirm.
     */
    var screenDto:SelfCheckReportScreenDto?=null

    /**
     * ViewPager2 的原始高度
     */
    var vpOriginalHeight=0
    private var isSetOriginalHeightField = false
    /**
     * Plain accessor over the private field with no extra logic; reads false until something sets
     * it.
     */
    var isSetOriginalHeight: Boolean
        get() = isSetOriginalHeightField
        set(isSetOriginalHeight) {
            isSetOriginalHeightField = isSetOriginalHeight
        }

    /**
     * initView must run first because initData and initEvent use the lateinit views, and the
     * presenter's success callback fills selfCheckVp and selfCheckTab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_self_check_report_list_for_g)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        titleBar = findViewById(R.id.self_check_report_list_title)
        titleBar.setTitleText("自查报告列表")
        titleBar.setRightImg(R.drawable.self_check_choose_icon,true)
        twinklingRefreshLayout=findViewById(R.id.self_check_report_list_fresh)
        selfCheckGRoot=findViewById(R.id.self_check_g_root)
        selfCheckReportEnterpriseNumber=findViewById(R.id.self_check_report_enterprise_number)
        selfCheckReportReportNumber=findViewById(R.id.self_check_report_report_number)
        selfCheckTab=findViewById(R.id.self_check_tab)
        selfCheckVp=findViewById(R.id.self_check_vp)
    }

    private fun initData() {
        // The presenter holds this activity only through a WeakReference and reports back through
        // onGetSelfCheckAppConfigSuccess or onGetSelfCheckAppConfigFail.
        presenter= SelfCheckReportPresenter(WeakReference(this))
        presenter.getAppSelfCheckReportConfig()
    }

    private fun initEvent(){
        selfCheckVp.registerOnPageChangeCallback(object:ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The position is captured now and posted as a ViewPager2SelectPositionEvent 100
                // ms later, so any subscriber hears about the page after the switch has settled.
                selfCheckVp.postDelayed({
                    var viewPager2SelectPositionEvent=ViewPager2SelectPositionEvent()
                    viewPager2SelectPositionEvent.position=position
                    EventControler.getDefault().post(viewPager2SelectPositionEvent)
                },100)
            }
        })
        titleBar.setOnViewClick(object : JHTitleBar.OnViewClickListener{
            override fun onLeftClick() {
                finish()
            }

            override fun onCenterClick() {
            }

            override fun onRightClick() {
                if(selfCheckScreenFragment==null){
                    selfCheckScreenFragment= SelfCheckScreenFragment()
                    selfCheckScreenFragment?.setOnClickListener(object :SelfCheckScreenFragment.OnClickListener{
                        override fun onClickSure(dto: SelfCheckReportScreenDto) {
                            selfCheckScreenFragment?.dialog?.hide()
                            screenDto=dto
                        }
                    })
                    // showNow adds the fragment synchronously, so its dialog exists once this call
                    // returns.
                    selfCheckScreenFragment?.showNow(supportFragmentManager,"")
                }else{
                    // Reuses the existing fragment and shows its dialog again instead of adding a
                    // new one.
                    selfCheckScreenFragment?.dialog!!.show()
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Each time the activity resumes, any screening dialog that is open is hidden.
        selfCheckScreenFragment?.dialog?.hide()
    }

    override fun onGetSelfCheckAppConfigSuccess(getSelfCheckAppConfigResponse: GetSelfCheckAppConfigResponse?) {
        hideLoading()
        if(getSelfCheckAppConfigResponse!=null){
            // Builds one fragment per config entry in list order, passing its FrequencyValue; tab
            // positions later index the same list.
            for(content in getSelfCheckAppConfigResponse.Content){
                fragments.add(SelfCheckReportListForGFragment.getInstance(content.FrequencyValue))
            }
           selfCheckVp.adapter=SelfCheckReportVp2Adapter(fragments,this)
            //设置缓存界面数量
            var zeroToOneOffSetVal = fragments.isNotEmpty()
            // Worked cases: with 1 fragment both flags are true, giving limit -1. With 0 fragments
            // both are false, also giving -1. With 4 fragments the flags differ, so the else
            // branch sets the limit to 3 and every page stays in memory.
            var zeroToOneFlagVal = fragments.size - 1 == 0
            if (zeroToOneOffSetVal == zeroToOneFlagVal) {
                selfCheckVp.offscreenPageLimit= -1
            } else {
                var zeroToOneOffSetVal = fragments.isNotEmpty()
                var negativeToOneFlagVal = fragments.size - 1 > 0
                if (zeroToOneOffSetVal == negativeToOneFlagVal) {
                    selfCheckVp.offscreenPageLimit= fragments.size - 1
                }
            }
            //设置TabMode
            if (1 > fragments.size || 3 < fragments.size) {
                selfCheckTab.setTabMode(TabLayout.MODE_SCROLLABLE)
            } else {
                selfCheckTab.setTabMode(TabLayout.MODE_FIXED)
            }
            var tabConfigurationStrategy=object :TabLayoutMediator.TabConfigurationStrategy{
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    // The tab title comes from the entry at the same index that built the
                    // fragment, so tab names and pages stay aligned.
                    tab.setText(getSelfCheckAppConfigResponse.Content.get(position).FrequencyName)
                }
            }
            // attach must come after the adapter is set, because the mediator creates one tab per
            // adapter item.
            TabLayoutMediator(selfCheckTab,selfCheckVp,tabConfigurationStrategy).attach()
        }
    }

    /**
     * On failure only the loading view is hidden; the pager gets no adapter and no tabs are
     * created.
     */
    override fun onGetSelfCheckAppConfigFail() {
        hideLoading()
    }

    companion object {
        /**
         * Starts the activity with no extras; any context works, since startActivity is called on
         * the given context.
         */
        fun startUpActivity(context: Context) {
            context.startActivity(Intent(context, SelfCheckReportListForGActivity::class.java))
        }
    }
}
