/*
 * Shows one ViewPager2 page of self-check report records for a single report frequency, paged from
 * the server and filtered by pass or fail. The hosting SelfCheckReportListActivity owns the
 * pull-to-refresh layout and the pager. Each fragment sizes that pager to fit its own list,
 * because the RecyclerView itself cannot scroll. On its first onResume the fragment calls
 * requestData and wires its listeners. Each successful response fills the adapter, and the
 * adapter's change observer then recomputes the pager height about 200 ms later through
 * setVpHeight. The pass/fail tabs and page-selection events on EventControler reset the fragment
 * to page 1 and request again.
 */
package com.jh.precisecontrolcom.selfcheckreport.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jh.advertisement.reflect.JHWebReflection
import com.jh.common.app.application.AddressConfig
import com.jh.common.app.application.AppSystem
import com.jh.common.bean.ContextDTO
import com.jh.common.collect.BaseCollectFragment
import com.jh.common.utils.DateUtils
import com.jh.commonlib.precisecontrolcom.R
import com.jh.eventControler.EventControler
import com.jh.fragment.JHFragmentActivity
import com.jh.jhtool.netwok.HttpRequestUtils
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.jhtool.utils.AppCommonParamUtils
import com.jh.jhtool.utils.JHSharedPreferencesUtils
import com.jh.precisecontrolcom.common.contants.HttpUrls
import com.jh.precisecontrolcom.selfcheckreport.activity.SelfCheckReportListActivity
import com.jh.precisecontrolcom.selfcheckreport.adapter.SelfCheckReportListAdapter
import com.jh.precisecontrolcom.selfcheckreport.bean.SelfCheckReportListRequestBean
import com.jh.precisecontrolcom.selfcheckreport.bean.SelfCheckReportListResponseBean
import com.jh.precisecontrolcom.selfcheckreport.bean.SelfCheckReportListResponseBean.ContentDTO.InspectReportRecordBean
import com.jh.precisecontrolcom.selfcheckreport.bean.ViewPager2SelectPositionEvent
import com.jh.precisecontrolcom.selfcheckreport.divider.SelfCheckReportItemDecoration
import com.jh.precisecontrolcom.selfexamination.utils.DeviceUtils
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh
import com.jh.publicintelligentsupersion.tkrefreshlayout.IHeaderView
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.jh.publicintelligentsupersion.views.PbStateView
import com.jh.themecomponent.uitls.UniversalImageUtils
import com.jh.util.DensityUtil
import com.jh.webviewinterface.dto.JHWebViewData
import androidx.viewpager2.widget.ViewPager2

/**
 * 自查报告列表 按日、周、月、季度等分类展示数据
 */
class SelfCheckReportListFragment : BaseCollectFragment(), View.OnClickListener {
    private lateinit var layOutView:View
    private lateinit var recyclerView: RecyclerView
    private lateinit var twinklingRefreshLayout: TwinklingRefreshLayout
    private lateinit var reportListError: PbStateView
    /**
     * Sent as IsPass on every request; onClick switches it between 1 and 2 and always resets
     * pageIndex together with it.
     */
    private var IsPass: Int = 1// 是否合格 1合格 2不合格
    /**
     * Starts with an empty list. The success callback adds to and clears adapter.data directly.
     * setVpHeight reads viewHolder0 and writes itemHeight1..itemHeight3 on this adapter.
     */
    private val reportListAdapter: SelfCheckReportListAdapter by lazy {
        SelfCheckReportListAdapter(arrayListOf())
    }
    private val pageSize = 20// 页大小
    /**
     * Page 1 is special: a success on page 1 clears the list and refreshes the pass/fail counts,
     * and fail never moves pageIndex below 1.
     */
    private var pageIndex = 1 // 页号
    /**
     * Ensures onResume loads data and wires listeners only once per fragment instance, although it
     * registers on the event bus on every resume.
     */
    private var isFirst = true
    /**
     * The first ViewPager2SelectPositionEvent this instance receives is dropped without any
     * action.
     */
    private var isFirstSelect = true

    private lateinit var llSelfCheckSateEffective :ConstraintLayout// 合格报告
    private lateinit var tvEffectiveReportNumber:TextView // 合格报告个数
    private lateinit var tvEffectiveReportName :TextView// 合格报告文字
    private lateinit var llSelfCheckSateNoChoice :ConstraintLayout // 不合格报告
    private lateinit var tvNoChoiceReportNumber:TextView // 不合格报告个数
    private lateinit var tvNoChoiceReportName :TextView // 不合格报告文字

    companion object {
        val TAG = SelfCheckReportListFragment::class.java.simpleName
        /**
         * Stores the frequency in the arguments. requestData sends it as FrequencyValue, and
         * onEventMainThread compares it with the selected position plus one, so page position 0
         * matches frequencyValue 1.
         */
        fun getInstance(frequencyValue: Int): SelfCheckReportListFragment {
            val fragment = SelfCheckReportListFragment()
            val bundle = Bundle()
            bundle.putInt("frequencyValue", frequencyValue)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        layOutView = inflater.inflate(R.layout.fragment_self_check_report_list, null, false)
        return layOutView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initData() {
        requestData(true)
    }

    /**
     * Can run more than once, because onEventMainThread calls it again whenever this page becomes
     * the selected one. Each run re-attaches this fragment's callbacks to the state view and to
     * the activity-owned refresh layout.
     */
    private fun initEvent() {
        setAdapterClick()
        // Every notifyDataSetChanged from requestData lands here, so each load, empty page or
        // cleared list triggers a pager height recalculation.
        reportListAdapter.registerAdapterDataObserver(object :RecyclerView.AdapterDataObserver(){
            override fun onChanged() {
                super.onChanged()
                updatePagerHeightForChild(view!!, (activity as SelfCheckReportListActivity).selfCheckVp)
            }
        })
        reportListError.setOnStateViewRefresh(object : IOnStateViewRefresh {
            // The retry action on the no-network view restarts from page 1 and shows the loading
            // dialog.
            override fun refreshForNoNetWork() {// 无网触发
                pageIndex = 1
                requestData(true)
            }

            override fun refreshForNoData() {// 无数据触发

            }
        })
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)// 下拉刷新
                // Load-more is switched off once an empty page arrives, so a pull-down refresh has
                // to turn it back on before reloading page 1.
                twinklingRefreshLayout.setEnableLoadmore(true)
                pageIndex = 1
                requestData(false)
            }
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // Advances the page before requesting; fail undoes this step, so the same page is
                // requested again on the next pull-up.
                pageIndex++
                requestData(false)
            }
        })
    }

    private fun initView() {
        recyclerView = layOutView.findViewById(R.id.self_check_report_list_rv)
        // The refresh layout belongs to the activity and is shared by every page, so this
        // fragment's header setup and listeners act on the same instance.
        twinklingRefreshLayout = (activity as SelfCheckReportListActivity).twinklingRefreshLayout
        reportListError = layOutView.findViewById(R.id.self_check_report_list_error)
        val universalImageUtils = UniversalImageUtils.getInstance()
        reportListError.setPlaceImg(
            universalImageUtils.imgNoData,
            DeviceUtils.dip2px(layOutView.context, 175f),
            DeviceUtils.dip2px(layOutView.context, 215f)
        )
        reportListError.setBackgroundColor(ColorDrawable(Color.TRANSPARENT))
        val progressLayout = ProgressLayout(activity)
        twinklingRefreshLayout.setHeaderView(progressLayout as IHeaderView)
        twinklingRefreshLayout.setOverScrollRefreshShow(false)
        twinklingRefreshLayout.setEnableLoadmore(true)
        val linearLayoutManager: LinearLayoutManager =
            object : LinearLayoutManager(activity, VERTICAL, false) {
                // With vertical scrolling off, every item is laid out at full height, which is why
                // setVpHeight must size the outer pager to hold the whole list.
                override fun canScrollVertically(): Boolean {
                    return false //禁止滑动
                }
            }
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(SelfCheckReportItemDecoration())
        llSelfCheckSateEffective = layOutView.findViewById(R.id.ll_self_check_sate_effective)
        tvEffectiveReportNumber = layOutView.findViewById(R.id.tv_effective_report_number)
        tvEffectiveReportName = layOutView.findViewById(R.id.tv_effective_report_name)
        llSelfCheckSateNoChoice = layOutView.findViewById(R.id.ll_self_check_sate_no_choice)
        tvNoChoiceReportNumber = layOutView.findViewById(R.id.tv_no_choice_report_number)
        tvNoChoiceReportName = layOutView.findViewById(R.id.tv_no_choice_report_name)
        llSelfCheckSateEffective.setOnClickListener(this)
        llSelfCheckSateNoChoice.setOnClickListener(this)
    }

    /**
     * 请求数据
     */
    private fun requestData(showDialog: Boolean) {
        // Only the first load, tab switches and no-network retries show the loading dialog.
        // Pull-down and pull-up rely on the refresh layout's own indicator.
        if (showDialog) {
            (activity as JHFragmentActivity).showLoading()
        }
        val inspectreportrecordB = SelfCheckReportListRequestBean()
        arguments?.let {
            inspectreportrecordB.FrequencyValue = it.getInt("frequencyValue")
        }
        inspectreportrecordB.IsPass = IsPass
        AppCommonParamUtils.getOrgId()
        var storeId: String? = ""
        // The store comes from the activity's "storeId" intent extra when present; an empty or
        // missing extra falls back to the "PageStoreId" shared preference.
        storeId = requireActivity().intent.getStringExtra("storeId")
        if (TextUtils.isEmpty(storeId)) {
            storeId = JHSharedPreferencesUtils.init(activity).getString("PageStoreId")
            inspectreportrecordB.StoreId = storeId
        } else {
            inspectreportrecordB.StoreId = storeId
        }
        inspectreportrecordB.PageIndex = pageIndex
        inspectreportrecordB.PageSize = pageSize
        // Read from the "PageShopAppId" preference, with an empty string as the default when the
        // key is absent.
        val appId =
            JHSharedPreferencesUtils.init(activity).get("PageShopAppId", "") as String
        inspectreportrecordB.AppId = appId
        inspectreportrecordB.UserId = ContextDTO.getUserId()
        HttpRequestUtils.postHttpData(
            inspectreportrecordB,
            HttpUrls.GetInspectreportrecordB(),
            object : ICallBack<SelfCheckReportListResponseBean> {
                override fun success(result: SelfCheckReportListResponseBean?) {
                    // The callback can arrive after the fragment has left its activity; returning
                    // here skips every view update in that case.
                    if(activity==null){
                        return
                    }
                    (activity as? JHFragmentActivity)?.hideLoading()
                    // Whichever indicator matches the requested page is stopped: page 1 came from
                    // a refresh or first load, and later pages came from load-more.
                    if (pageIndex == 1) {
                        twinklingRefreshLayout.finishRefreshing()
                    } else {
                        twinklingRefreshLayout.finishLoadmore()
                    }
                    reportListError.hideAllView()
                    Log.d(TAG, "--------success---------------")
                    // The adapter is attached on the first successful response rather than in
                    // initView.
                    if (recyclerView.adapter == null) {
                        recyclerView.adapter = reportListAdapter
                        reportListAdapter.bindToRecyclerView(recyclerView)
                    }
                    if (result != null) {
                        // Only page 1 updates the pass/fail counts and clears the old rows, so
                        // later pages append to the existing list.
                        if (result!!.Content != null&& pageIndex == 1) {// 第一页获取 合格和不合格数量
                            tvEffectiveReportNumber.text = result!!.Content!!.PassCount.toString()
                            tvNoChoiceReportNumber.text = result!!.Content!!.NoPassCount.toString()
                            reportListAdapter.data.clear()
                        }

                        // An empty or missing page disables load-more. For page 3 returning 0
                        // records, the rows of pages 1–2 stay and no further pull-up requests are
                        // made. The notify call still runs so the height observer sees a list
                        // cleared by page 1.
                        if (result!!.Content == null|| result!!.Content == null || result!!.Content!!.InspectReportRecordList.size == 0) {
                            if (pageIndex == 1) {
                                reportListError.setNoDataShow(true)
                                twinklingRefreshLayout.setEnableLoadmore(false)
                            }else{
                                twinklingRefreshLayout.setEnableLoadmore(false)
                            }
                            reportListAdapter.notifyDataSetChanged()
                            return
                        }
                        reportListAdapter.data.addAll(result!!.Content!!.InspectReportRecordList)
                        reportListAdapter.notifyDataSetChanged()
                    }else{
                        // A null result shows the no-data view but leaves the current rows and the
                        // load-more state as they were.
                        reportListError.setNoDataShow(true)
                    }
                }

                override fun fail(errMsg: String, isNoNetWork: Boolean) {
                    (activity as? JHFragmentActivity)?.hideLoading()
                    // Both indicators are stopped because the callback does not track which one
                    // started the request.
                    twinklingRefreshLayout.finishRefreshing()
                    twinklingRefreshLayout.finishLoadmore()
                    // For example, a load-more to page 3 that fails sets pageIndex back to 2, and
                    // the next pull-up asks for page 3 again.
                    if (pageIndex > 1) {
                        pageIndex--
                    }
                    // The no-network view offers the retry handled by refreshForNoNetWork; any
                    // other failure shows the no-data view.
                    if (isNoNetWork) {
                        reportListError.setNoNetWorkShow(true)
                    } else {
                        reportListError.setNoDataShow(true)
                    }
                }
            },
            SelfCheckReportListResponseBean::class.java
        )
    }

    /**
     * 条目点击事件
     */
    private fun setAdapterClick() {
        // Builds a web page address from the tapped record and opens it in the app's web view.
        reportListAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val reportRecord = reportListAdapter.data[position] as InspectReportRecordBean
                // Start and end dates are parsed with DateUtils and rewritten as yyyy-MM-dd before
                // they go into the query string.
                val startDate = DateUtils.dealDate2String(
                    DateUtils.dealString2Date(
                        reportRecord.StartDate,
                        null
                    ), "yyyy-MM-dd"
                )
                val endDate = DateUtils.dealDate2String(
                    DateUtils.dealString2Date(
                        reportRecord.EndDate,
                        null
                    ), "yyyy-MM-dd"
                )
                val baseUrl =
                    AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress")

                val url: String
                var format = ""
                // Maps FrequencyValue 1–5 to the day, week, month, quarter and year labels; any
                // other value gives an empty label.
                val type = when (reportRecord.FrequencyValue) {
                    1 -> "日"
                    2 -> "周"
                    3 -> "月"
                    4 -> "季度"
                    5 -> "年度"
                    else -> ""
                }
                // For example, YearNum n, YearTimes 3 and FrequencyValue 2 give "n年第3次周报告". This
                // text is passed as checkText only in the created-report branch.
                format = String.format(
                    "%d年第%d次%s报告",
                    reportRecord.YearNum,
                    reportRecord.YearTimes,
                    type
                )
                val webViewData = JHWebViewData()
                // A created report opens the SelfCheckReport page keyed by the record Id.
                // Otherwise the InspectionList page opens with the record Name as storeName and
                // keyed by InspectReportId. Both use the address configured under
                // "PatrolCheckRipxAddress" as the base.
                if (reportRecord.IsCreated) {// 是否已创建自查报告
                    webViewData.title = "自查报告"
                    val urlParam =
                        "ui/moblie/#/SelfCheckReport?hidjhnavigation=1&jhWebView=1&isX5=1&hideShare=1&chooseStore=1&jhParams=[userId|sessionId|appId|account|curChangeOrg|changeOrg|orgId]&checkText=" + format + "&startDate=" + startDate + "&endDate=" + endDate + "&isBusiness=1" + "&InspectReportRecordId=" + reportRecord.Id
                    url = baseUrl + urlParam
                    webViewData.setUrl(url)
                } else {
                    webViewData.title = "自查记录"
                    val urlParam =
                        "ui/moblie/#/InspectionList?hidjhnavigation=1&jhWebView=1&isX5=1&hideShare=1&chooseStore=1&jhParams=[userId|sessionId|appId|account|curChangeOrg|changeOrg|orgId]&storeName=" + reportRecord.Name + "&startTime=" + startDate + "&endTime=" + endDate + "&InspectReportId=" + reportRecord.InspectReportId
                    url = baseUrl + urlParam
                    webViewData.setUrl(url)
                }
                JHWebReflection.startJHWebview(activity, webViewData)
            }
    }

    /**
     * Local copy of the baseline pager height. The activity's vpOriginalHeight is the shared
     * value, and setVpHeight refreshes this copy from it.
     */
    var vpOriginalHeight = 0// ViewPager2原始高度

    /**
     * 动态调整外层ViewPager2的高度
     */
    fun updatePagerHeightForChild(
        view: View,
        pager: ViewPager2
    ) {
        // The 200 ms delay lets the RecyclerView lay out its rows first, so that viewHolder0 and
        // its TextView have a measured height, width and line count when setVpHeight reads them.
        view.postDelayed({ setVpHeight() }, 200)
    }

    private fun setVpHeight() {
        if(activity!=null){
            // The first page to run this records its own view height in the activity as the
            // baseline. The flag keeps later calls, from any page, from overwriting it.
            if (  ! (activity as SelfCheckReportListActivity).isSetOriginalHeight) {// 没有初始化过
                (activity as SelfCheckReportListActivity).vpOriginalHeight = requireView().height
                (activity as SelfCheckReportListActivity).isSetOriginalHeight = true
            }
        }
        vpOriginalHeight = (activity as? SelfCheckReportListActivity)?.vpOriginalHeight ?: vpOriginalHeight
        if(activity!=null){
            val selfCheckGRoot = (activity as SelfCheckReportListActivity).selfCheckGRoot
            val constraintSet = ConstraintSet()
            constraintSet.clone(selfCheckGRoot)
            // An empty list shrinks the pager back to the baseline height.
            if(reportListAdapter.data==null  ||  reportListAdapter.data.isEmpty()){
                constraintSet.constrainHeight(R.id.self_check_vp, vpOriginalHeight)
                constraintSet.applyTo(selfCheckGRoot)
            }else{// 有数据
                val tvNumber = reportListAdapter.viewHolder0!!.getView<TextView>(R.id.tv_self_report_number)
                val lineCount = tvNumber.lineCount
                // Derives the item height for one, two and three lines from the measured row. For
                // example, a 120 px row showing 1 line with lineHeight 40 gives 120, 160 and 200.
                // A 160 px row showing 2 lines gives the same three values. Any other line count
                // leaves the previous values unchanged.
                when(lineCount){
                    1->{// 1行
                        reportListAdapter.itemHeight1 = reportListAdapter.viewHolder0!!.itemView.height
                        reportListAdapter.itemHeight2 = reportListAdapter.viewHolder0!!.itemView.height+tvNumber.lineHeight
                        reportListAdapter.itemHeight3 = reportListAdapter.viewHolder0!!.itemView.height+tvNumber.lineHeight+tvNumber.lineHeight
                    }
                    2->{// 2行
                        reportListAdapter.itemHeight1 = reportListAdapter.viewHolder0!!.itemView.height-tvNumber.lineHeight
                        reportListAdapter.itemHeight2 = reportListAdapter.viewHolder0!!.itemView.height
                        reportListAdapter.itemHeight3 = reportListAdapter.viewHolder0!!.itemView.height+tvNumber.lineHeight
                    }
                    3->{// 3行
                        reportListAdapter.itemHeight1 = reportListAdapter.viewHolder0!!.itemView.height-tvNumber.lineHeight-tvNumber.lineHeight
                        reportListAdapter.itemHeight2 = reportListAdapter.viewHolder0!!.itemView.height-tvNumber.lineHeight
                        reportListAdapter.itemHeight3 = reportListAdapter.viewHolder0!!.itemView.height
                    }
                }
                // 计算一行显示几个汉字
                val testW = tvNumber.paint.measureText("测", 0, 1)
                val maxWord = (tvNumber.width / testW).toInt() // 一行最大字数
                var height  = 0// ViewPager2最终高度
                // Each Name is bucketed by length. With maxWord 15, names of 10, 20 and 40
                // characters take itemHeight1, itemHeight2 and itemHeight3 respectively, and each
                // row adds a 10 dp gap.
                for (item in reportListAdapter.data){
                    if(item.Name.length<=maxWord){// 一行显示就行
                        height = height+reportListAdapter.itemHeight1+DensityUtil.dip2px(AppSystem.getInstance().context,10F)
                    }else if(item.Name.length<=(maxWord*2)){// 两行显示
                        height = height+reportListAdapter.itemHeight2+DensityUtil.dip2px(AppSystem.getInstance().context,10F)
                    }else{// 3行显示
                        height = height+reportListAdapter.itemHeight3+DensityUtil.dip2px(AppSystem.getInstance().context,10F)
                    }
                }
                // Adds a 25 dp margin plus the height of the pass-tab container. The result is
                // then raised to the baseline if it falls short, so the pager never shrinks below
                // its first measured size.
                height = height+ DensityUtil.dip2px(AppSystem.getInstance().context,25F)+llSelfCheckSateEffective.height
                if(height<vpOriginalHeight){// ViewPager2的高度小于初始化高度，取初始化高度
                    height = vpOriginalHeight
                }
                constraintSet.constrainHeight(R.id.self_check_vp, height)
                constraintSet.applyTo(selfCheckGRoot)
            }
        }
    }

    /**
     * Tapping a tab highlights it in blue and greys the other one. The tap then switches IsPass,
     * restarts at page 1, re-enables load-more and requests with the loading dialog. Restyling is
     * skipped when the fragment has no context, but the request still runs.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.ll_self_check_sate_effective->{// 合格报告
                context?.let { context ->
                    llSelfCheckSateEffective.background = AppCompatResources.getDrawable(context,R.drawable.self_report_report_state_bg_chosen)
                    tvEffectiveReportName.setTextColor( Color.parseColor("#ff1377e3"))
                    tvEffectiveReportNumber.setTextColor( Color.parseColor("#ff1377e3"))
                    llSelfCheckSateNoChoice.background = AppCompatResources.getDrawable(context,R.drawable.self_report_report_state_bg_chosen_not)
                    tvNoChoiceReportName.setTextColor( Color.parseColor("#FF606266"))
                    tvNoChoiceReportNumber.setTextColor( Color.parseColor("#FF606266"))
                }
                IsPass =1
                pageIndex = 1
                twinklingRefreshLayout.setEnableLoadmore(true)
                requestData(true)
            }
            R.id.ll_self_check_sate_no_choice->{//不合格报告
                context?.let { context ->
                    llSelfCheckSateEffective.background = AppCompatResources.getDrawable(context,R.drawable.self_report_report_state_bg_chosen_not)
                    tvEffectiveReportName.setTextColor( Color.parseColor("#FF606266"))
                    tvEffectiveReportNumber.setTextColor( Color.parseColor("#FF606266"))
                    llSelfCheckSateNoChoice.background = AppCompatResources.getDrawable(context,R.drawable.self_report_report_state_bg_chosen)
                    tvNoChoiceReportName.setTextColor( Color.parseColor("#ff1377e3"))
                    tvNoChoiceReportNumber.setTextColor( Color.parseColor("#ff1377e3"))
                }
                IsPass =2
                pageIndex = 1
                twinklingRefreshLayout.setEnableLoadmore(true)
                requestData(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e(SelfCheckReportListForGFragment.TAG, "onResume----frequencyValue=" + arguments?.getInt("frequencyValue"))
        // Registration lasts only from resume to pause, so only a resumed page receives selection
        // events.
        EventControler.getDefault().register(this)
        if (isFirst) {
            isFirst = false
            initData()
            initEvent()
        }
    }

    override fun onPause() {
        super.onPause()
        EventControler.getDefault().unregister(this)
        Log.e(SelfCheckReportListForGFragment.TAG, "onPause----frequencyValue=" + arguments?.getInt("frequencyValue"))
    }

    // 接收消息
    fun onEventMainThread(eventBusBean: ViewPager2SelectPositionEvent) {
        // After that first event, any event whose position maps to this page's frequency re-wires
        // listeners and simulates a tap on the pass tab. That tap reloads page 1 of passing
        // reports.
        if (isFirstSelect) {
            isFirstSelect = false
            return
        }
        // ViewPager2 positions are zero-based while frequency values start at 1, hence the offset.
        val frequencyValue = eventBusBean.position+1
        if (arguments != null && frequencyValue == arguments!!.getInt("frequencyValue")) {
            initEvent()
            llSelfCheckSateEffective.performClick()
        } else {
           // An event for another page is posted again to EventControler after 100 ms, unchanged.
           llSelfCheckSateEffective.postDelayed({ EventControler.getDefault().post(eventBusBean) },100)
        }
    }
}
