/*
 * Shows one page of a paged self-check report list, filtered by the frequency value it was created
 * with, and sizes the host activity's pager so the whole list fits. On its first resume it loads
 * page 1 and wires its listeners. Later reloads come from pull-to-refresh, load-more, the two
 * state tabs, filter events and page-select events. Each load goes through requestData, whose
 * callback fills the adapter. The adapter's data observer then schedules setVpHeight, which
 * estimates item heights from the first view holder and writes the pager height into the
 * activity's ConstraintLayout. The refresh layout, pager, header counters and original pager
 * height belong to the host activity.
 */
package com.jh.precisecontrolcom.selfcheckreport.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextPaint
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
import androidx.viewpager2.widget.ViewPager2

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
import com.jh.jhtool.utils.JHSharedPreferencesUtils
import com.jh.precisecontrolcom.common.contants.HttpUrls
import com.jh.precisecontrolcom.selfcheckreport.SelfCheckReportScreenDto
import com.jh.precisecontrolcom.selfcheckreport.activity.SelfCheckReportListForGActivity
import com.jh.precisecontrolcom.selfcheckreport.adapter.SelfCheckReportListAdapterForG
import com.jh.precisecontrolcom.selfcheckreport.bean.SelfCheckReportListRequestBeanForG
import com.jh.precisecontrolcom.selfcheckreport.bean.SelfCheckReportListResponseBeanForG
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

/**
 * Every cast of activity assumes SelfCheckReportListForGActivity, or JHFragmentActivity for the
 * loading dialog, so the fragment only works inside that activity.
 */
class SelfCheckReportListForGFragment : BaseCollectFragment(), View.OnClickListener {
    private lateinit var layOutView: View
    /**
     * Filters taken from the activity on each resume or from a filter event; when null,
     * requestData sends no filter fields.
     */
    private var screenDto: SelfCheckReportScreenDto? = null

    private lateinit var twinklingRefreshLayout: TwinklingRefreshLayout
    private lateinit var reportListError: PbStateView
    private lateinit var recyclerView: RecyclerView
    /**
     * Makes onResume load data and register listeners only on the first resume.
     */
    private var isFirst = true
    /**
     * Created lazily with an empty list; the same adapter and list are reused across reloads, and
     * page 1 clears the list instead of replacing the adapter.
     */
    private val reportListAdapter: SelfCheckReportListAdapterForG by lazy {
        SelfCheckReportListAdapterForG(mutableListOf())
    }
    /**
     * State tab sent as IsPass: 1 when the first tab is chosen and 2 for the second; starts on the
     * first tab.
     */
    private var IsPass = 1
    private val pageSize = 20
    /**
     * 1-based page number; every path that starts a fresh list resets it to 1 before calling
     * requestData.
     */
    private var pageIndex = 1
    private lateinit var llSelfCheckSateEffective: ConstraintLayout
    private lateinit var tvEffectiveReportNumber: TextView
    private lateinit var tvEffectiveReportName: TextView
    private lateinit var llSelfCheckSateNoChoice: ConstraintLayout
    private lateinit var tvNoChoiceReportNumber: TextView
    private lateinit var tvNoChoiceReportName: TextView
    /**
     * Makes the first ViewPager2SelectPositionEvent received by this instance be ignored.
     */
    private var isFirstSelect = true

    /**
     * Copy of the activity's recorded original pager height, which setVpHeight uses as the minimum
     * pager height.
     */
    var vpOriginalHeight = 0

    companion object {
        val TAG: String = SelfCheckReportListForGFragment::class.java.simpleName
        /**
         * Stores the frequency value in the arguments, where requestData and the page-select
         * handler read it back.
         */
        fun getInstance(frequencyValue: Int): SelfCheckReportListForGFragment {
            val fragment = SelfCheckReportListForGFragment()
            val bundle = Bundle()
            bundle.putInt("frequencyValue", frequencyValue)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the layout's root layout params are not applied.
        layOutView =
            inflater.inflate(R.layout.fragment_self_check_report_list_for_g, null)
        return layOutView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        recyclerView = layOutView.findViewById(R.id.self_check_report_list_rv)
        // The refresh layout belongs to the activity, so each fragment instance sets its own
        // header and listeners on it.
        twinklingRefreshLayout =
            (activity as SelfCheckReportListForGActivity).twinklingRefreshLayout
        reportListError = layOutView.findViewById(R.id.self_check_report_list_error)
        val bitmap = UniversalImageUtils.getInstance().getImgNoData()
        reportListError.setPlaceImg(
            bitmap,
            DeviceUtils.dip2px(layOutView.context, 175f),
            DeviceUtils.dip2px(layOutView.context, 215f)
        )

        reportListError.setBackgroundColor(
            ColorDrawable(Color.TRANSPARENT)
        )
        // The ProgressLayout header and the disabled over-scroll refresh apply to the activity's
        // shared refresh layout.
        val headerView: IHeaderView = ProgressLayout(activity)
        twinklingRefreshLayout.setHeaderView(headerView as IHeaderView?)
        twinklingRefreshLayout.setOverScrollRefreshShow(false)

        twinklingRefreshLayout.setEnableLoadmore(true)


        // The list itself never scrolls vertically; all rows are laid out and setVpHeight
        // stretches the pager to their total height.
        val layoutManager: LinearLayoutManager = object : LinearLayoutManager(activity, VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView.layoutManager = layoutManager
        val itemDecoration = SelfCheckReportItemDecoration()
        recyclerView.addItemDecoration(itemDecoration)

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
     * The pager argument is not read; the 200 ms delay lets the new rows be laid out and measured
     * before setVpHeight reads their heights.
     */
    fun updatePagerHeightForChild(
        view: View,
        pager: ViewPager2
    ) {
        view.postDelayed(object : Runnable {
            override fun run() {
                setVpHeight()
            }
        }, 200)
    }

    /**
     * Called on the first resume and again each time the page-select event matches this fragment's
     * frequency value.
     */
    private fun initEvent() {
        setAdapterClick()
        reportListAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            // Runs after every notifyDataSetChanged in the request callbacks; it returns when the
            // fragment has no view.
            override fun onChanged() {
                super.onChanged()
                val v = view ?: return
                updatePagerHeightForChild(
                    v,
                    (activity as SelfCheckReportListForGActivity).selfCheckVp!!
                )
            }
        })
        // 空数据重新刷新
        reportListError.setOnStateViewRefresh(object : IOnStateViewRefresh {

            // Both the no-data and no-network retry buttons restart from page 1 with the loading
            // dialog.
            override fun refreshForNoData() {
                pageIndex = 1
                twinklingRefreshLayout.setEnableLoadmore(true)
                requestData(true)
            }

            override fun refreshForNoNetWork() {
                pageIndex = 1
                twinklingRefreshLayout.setEnableLoadmore(true)
                requestData(true)
            }

        })
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {

            // Pull-to-refresh restarts from page 1 without the loading dialog, since the refresh
            // header already shows progress.
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                pageIndex = 1
                if (twinklingRefreshLayout != null) {
                    twinklingRefreshLayout.setEnableLoadmore(true)
                }
                requestData(false)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // pageIndex is raised before the request and lowered again if it fails.
                pageIndex++
                requestData(false)
            }
        })
    }

    private fun initData() {
        requestData(true)
    }

    /**
     * Builds the request from the frequency argument, the chosen tab, the current page, the stored
     * app id (empty when none is stored), the user id and any filters. It then posts it, and the
     * callback updates the list and counters.
     */
    private fun requestData(showDialog: Boolean) {
        if (showDialog)
            (activity as JHFragmentActivity).showLoading()
        val requestBean = SelfCheckReportListRequestBeanForG()
        if (arguments != null) {
            requestBean.FrequencyValue = requireArguments().getInt("frequencyValue")
        }
        requestBean.IsPass = IsPass
        requestBean.PageIndex = pageIndex
        requestBean.PageSize = pageSize
        // The app id is read from shared preferences under this key and defaults to an empty
        // string.
        val appId = JHSharedPreferencesUtils.init(activity)
            .get("PageShopAppId", "") as String
        requestBean.AppId = appId
        requestBean.UserId = ContextDTO.getUserId()

        screenDto?.let {
            requestBean.StoreTypeId = it.storeTypeId
            requestBean.StoreSecTypeId = it.storeSecTypeId
            requestBean.ProvinceCode = it.provinceCode
            requestBean.CityCode = it.cityCode
            requestBean.DistrictCode = it.districtCode
            requestBean.LocationId = it.locationId
            requestBean.CommunityId = it.communityId
            requestBean.StoreName =it.storeName
            requestBean.StartDate = it.startDate
            requestBean.EndDate = it.endDate
        }
        HttpRequestUtils.postHttpData(
            requestBean,
            HttpUrls.GetInspectreportrecordG(),
            object :
                ICallBack<SelfCheckReportListResponseBeanForG> {
                override fun success(responseBean: SelfCheckReportListResponseBeanForG?) {
                    // The callback can arrive after the fragment has detached; without an activity
                    // it returns before touching any view.
                    if (activity == null)
                        return
                    (activity as? JHFragmentActivity)?.hideLoading()
                    // pageIndex tells which gesture started the call: page 1 ends a refresh (or a
                    // first load), later pages end a load-more.
                    if (pageIndex == 1) {
                        twinklingRefreshLayout.finishRefreshing()
                    } else {
                        twinklingRefreshLayout.finishLoadmore()
                    }
                    reportListError.hideAllView()
                    Log.d(TAG, "--------success---------------")
                    // The adapter is attached on the first successful response only, so nothing is
                    // bound before data arrives.
                    if (recyclerView.adapter == null) {
                        recyclerView.adapter = reportListAdapter
                        reportListAdapter.bindToRecyclerView(recyclerView)
                    }
                    // With no Content the list is left as it is and the no-data view is shown over
                    // it.
                    if (responseBean?.Content != null) {
                        // 该页面第一页需要加载其他
                        if (pageIndex == 1) {
                            (activity as SelfCheckReportListForGActivity).selfCheckReportEnterpriseNumber
                                .text = responseBean.Content.EnterpCount.toString()
                            (activity as SelfCheckReportListForGActivity).selfCheckReportReportNumber.text = responseBean.Data.toString()
                            // Page 1 also fills the counters shown in the activity and in both
                            // tabs, using the enterprise count, the response's Data value, the
                            // pass count and the no-pass count.
                            tvEffectiveReportNumber.text = responseBean.Content.PassCount.toString()
                            tvNoChoiceReportNumber.text = responseBean.Content.NoPassCount.toString()
                            // 第一页，需要清空之前的布局数据
                            reportListAdapter.data.clear()
                        }
                        // An empty page stops load-more. For example, page 1 gives 20 rows and
                        // page 2 gives 0: load-more is disabled and the 20 rows stay without the
                        // no-data view. An empty page 1 has already cleared the list, so the
                        // no-data view appears.
                        if (responseBean.Content == null || responseBean.Content.DataList.size == 0) {
                            twinklingRefreshLayout.setEnableLoadmore(false)
                            if (reportListAdapter.data.size == 0) {
                                reportListAdapter.notifyDataSetChanged()
                                reportListError.setNoDataShow(true)
                            }
                            return
                        }
                        // A non-empty page is appended even when it is shorter than pageSize;
                        // load-more is only disabled once a later page comes back empty.
                        reportListAdapter.data.addAll(responseBean.Content.DataList)
                        reportListAdapter.notifyDataSetChanged()
                        return
                    }
                    reportListError.setNoDataShow(true)
                }

                override fun fail(errMsg: String, isNoNetWork: Boolean) {
                    (activity as? JHFragmentActivity)?.hideLoading()
                    // Both finishing calls are made because a failure can end either a refresh or
                    // a load-more.
                    twinklingRefreshLayout.finishRefreshing()
                    twinklingRefreshLayout.finishLoadmore()
                    // A failed later page keeps the loaded pages and steps pageIndex back; a
                    // failed first page clears the list.
                    if (pageIndex > 1) {
                        pageIndex--
                        return
                    }
                    // For a failed first page the cleared list triggers the data observer, which
                    // resets the pager height, and the error view reflects the isNoNetWork flag.
                    reportListAdapter.data.clear()
                    reportListAdapter.notifyDataSetChanged()
                    if (isNoNetWork) {
                        reportListError.setNoNetWorkShow(true)
                        return
                    }
                    reportListError.setNoDataShow(true)
                }
            }, SelfCheckReportListResponseBeanForG::class.java
        )
    }

    private fun setAdapterClick() {
        // A row click opens the report in the platform web view. The URL is built from the
        // configured host, the row's dates, a title and the row Id, all appended without encoding.
        reportListAdapter.setOnItemClickListener { _, _, position ->
            val data =
                reportListAdapter.data[position]
            // Both dates are parsed and reformatted to yyyy-MM-dd before they go into the URL.
            val startDate = DateUtils.dealDate2String(DateUtils.dealString2Date(data.StartDate, null), "yyyy-MM-dd")
            val endDate = DateUtils.dealDate2String(DateUtils.dealString2Date(data.EndDate, null), "yyyy-MM-dd")
            val host = AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress")

            var startTimeName = ""
            // Picks the period word for FrequencyValue 1 to 5; any other value leaves it empty.
            when (data.FrequencyValue) {
                1 -> startTimeName = "日"
                2 -> startTimeName = "周"
                3 -> startTimeName = "月"
                4 -> startTimeName = "季度"
                5 -> startTimeName = "年度"
            }
            // The title combines YearNum, YearTimes and the period word, and is also passed as the
            // checkText URL parameter.
            val title = String.format("%d年第%d次%s报告", data.YearNum, data.YearTimes, startTimeName)
            val webViewData =
                com.jh.webviewinterface.dto.JHWebViewData()
            webViewData.setTitle("自查报告")
            webViewData.setUrl(host + "ui/moblie/#/SelfCheckReport?hidjhnavigation=1&jhWebView=1&isX5=1&hideShare=1&chooseStore=1&jhParams=[userId|sessionId|appId|account|curChangeOrg|changeOrg|orgId]" +"&checkText="+title+"&startDate=" + startDate + "&endDate=" + endDate+
                    "&isBusiness=0&InspectReportRecordId="+data.Id)
            JHWebReflection.startJHWebview(activity,webViewData)
        }
    }

    /**
     * Estimates the total list height and applies it, but never less than the original height, to
     * the pager in the activity's root ConstraintLayout.
     */
    private fun setVpHeight() {
        if (activity != null) {
            // The first fragment to get here records its own view height as the pager's original
            // height, once per activity, behind isSetOriginalHeight.
            if (!(activity as SelfCheckReportListForGActivity).isSetOriginalHeight){
                (activity as SelfCheckReportListForGActivity).vpOriginalHeight = requireView().height
                (activity as SelfCheckReportListForGActivity).isSetOriginalHeight = true
            }
        }
        vpOriginalHeight = (activity as? SelfCheckReportListForGActivity)?.vpOriginalHeight ?: return

        if (activity != null){
            val selfCheckGRoot = (activity as SelfCheckReportListForGActivity).selfCheckGRoot
            val constraintSet = ConstraintSet()
            constraintSet.clone(selfCheckGRoot)
            val records = reportListAdapter.data
            // An empty list puts the pager back to its original height.
            if (records == null || records.isEmpty()) {
                constraintSet.constrainHeight(
                    R.id.self_check_vp,
                    vpOriginalHeight
                )
                constraintSet.applyTo(selfCheckGRoot)
            } else {
                // Item heights come from viewHolder0 and its title line count. For example, a
                // holder 120 px high with a 20 px line height and 2 title lines gives heights of
                // 100, 120 and 140 px for titles of one, two and three lines.
                val tv = reportListAdapter.viewHolder0!!.getView<TextView>(
                    R.id.self_check_for_g_title)
                val lines = tv.lineCount
                // A line count other than 1, 2 or 3 leaves the previous item heights in place.
                when(lines) {
                    1 -> {
                        reportListAdapter.itemHeight1 = reportListAdapter.viewHolder0!!.itemView.height
                        reportListAdapter.itemHeight2 = reportListAdapter.viewHolder0!!.itemView.height + tv.lineHeight
                        reportListAdapter.itemHeight3 = reportListAdapter.viewHolder0!!.itemView.height + tv.lineHeight + tv.lineHeight
                    }
                    2 -> {
                        reportListAdapter.itemHeight1 = reportListAdapter.viewHolder0!!.itemView.height - tv.lineHeight
                        reportListAdapter.itemHeight2 = reportListAdapter.viewHolder0!!.itemView.height
                        reportListAdapter.itemHeight3 = reportListAdapter.viewHolder0!!.itemView.height+ tv.lineHeight
                    }
                    3 -> {
                        reportListAdapter.itemHeight1 = reportListAdapter.viewHolder0!!.itemView.height - tv.lineHeight - tv.lineHeight
                        reportListAdapter.itemHeight2 = reportListAdapter.viewHolder0!!.itemView.height - tv.lineHeight
                        reportListAdapter.itemHeight3 = reportListAdapter.viewHolder0!!.itemView.height
                    }
                }
                val textPaint: TextPaint = tv.paint
                // maxChar is how many characters as wide as one CJK character fit on a title line,
                // and the number of lines for each row is estimated from that.
                val charWidth = textPaint.measureText("测", 0, 1)
                val maxChar = (tv.width / charWidth).toInt()
                var allHeight = 0
                // Each row adds the height for its estimated line count plus a 10 dp gap. For
                // example, with maxChar 15 and names of 10, 20 and 40 characters, rows use heights
                // 1, 2 and 3.
                for ((index, data) in reportListAdapter.data.withIndex()) {
                    if (data.Name.length <= maxChar){
                        allHeight += (reportListAdapter.itemHeight1 + DensityUtil.dip2px(AppSystem.getInstance().context,10f))
                    } else if (data.Name.length <= maxChar * 2){
                        allHeight += (reportListAdapter.itemHeight2 + DensityUtil.dip2px(AppSystem.getInstance().context,10f))
                    } else{
                        allHeight += (reportListAdapter.itemHeight3 + DensityUtil.dip2px(AppSystem.getInstance().context,10f))
                    }
                }
                // A fixed 25 dp plus the state tab's height is added on top of the rows.
                allHeight += DensityUtil.dip2px(AppSystem.getInstance().context,25f)
                allHeight += llSelfCheckSateEffective.height
                if (allHeight < vpOriginalHeight){
                    allHeight = vpOriginalHeight
                }
                constraintSet.constrainHeight(
                    R.id.self_check_vp,
                    allHeight
                )
                constraintSet.applyTo(selfCheckGRoot)
            }

        }
    }

    /**
     * Each tab restyles both tabs, switches IsPass, restarts from page 1 with load-more re-enabled
     * and reloads with the dialog. Without a context the restyling is skipped but the reload still
     * runs.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_self_check_sate_effective -> {
                if (null!=context){
                    llSelfCheckSateEffective.background = AppCompatResources.getDrawable(requireContext(), R.drawable.self_report_report_state_bg_chosen)
                    tvEffectiveReportName.setTextColor(Color.parseColor("#ff1377e3"))
                    tvEffectiveReportNumber.setTextColor(Color.parseColor("#ff1377e3"))
                    llSelfCheckSateNoChoice.background = AppCompatResources.getDrawable(requireContext(), R.drawable.self_report_report_state_bg_chosen_not)
                    tvNoChoiceReportName.setTextColor(Color.parseColor("#FF606266"))
                    tvNoChoiceReportNumber.setTextColor(Color.parseColor("#FF606266"))
                }
                IsPass = 1
                pageIndex = 1
                twinklingRefreshLayout.setEnableLoadmore(true)
                requestData(true)
            }

            R.id.ll_self_check_sate_no_choice -> {
                if (null!=context){
                    llSelfCheckSateEffective.background = AppCompatResources.getDrawable(requireContext(), R.drawable.self_report_report_state_bg_chosen_not)
                    tvEffectiveReportName.setTextColor(Color.parseColor("#FF606266"))
                    tvEffectiveReportNumber.setTextColor(Color.parseColor("#FF606266"))
                    llSelfCheckSateNoChoice.background = AppCompatResources.getDrawable(requireContext(), R.drawable.self_report_report_state_bg_chosen)
                    tvNoChoiceReportName.setTextColor(Color.parseColor("#ff1377e3"))
                    tvNoChoiceReportNumber.setTextColor(Color.parseColor("#ff1377e3"))

                }
                IsPass = 2
                pageIndex = 1
                twinklingRefreshLayout.setEnableLoadmore(true)
                requestData(true)
            }
        }
    }

    /**
     * The filters are refreshed from the activity on every resume, while data loading and listener
     * wiring happen only on the first resume.
     */
    override fun onResume() {
        super.onResume()
        Log.e(TAG,"onResume----frequencyValue="+arguments?.getInt("frequencyValue"))
        if (activity != null)
            screenDto = (activity as SelfCheckReportListForGActivity).screenDto
        // Event registration lasts from onResume to onPause, so both onEventMainThread handlers
        // only run while this fragment is resumed.
        EventControler.getDefault().register(this)
        if (isFirst) {
            isFirst = false
            initData()
            initEvent()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.e(TAG,"onPause----frequencyValue="+arguments?.getInt("frequencyValue"))
        EventControler.getDefault().unregister(this)
    }

    /**
     * A new filter set reloads page 1 with load-more re-enabled and the loading dialog.
     */
    fun onEventMainThread(event: SelfCheckReportScreenDto) {
        screenDto = event
        pageIndex = 1
        twinklingRefreshLayout.setEnableLoadmore(true)
        requestData(true)
    }

    /**
     * Page positions are 0-based while frequency values start at 1, so position 0 matches
     * frequencyValue 1.
     */
    fun onEventMainThread(event: ViewPager2SelectPositionEvent) {
        if (isFirstSelect){
            isFirstSelect = false
            return
        }
        val position = event.position +1
        val frequencyValue = arguments?.getInt("frequencyValue")
        if (frequencyValue != null && position == frequencyValue) {
            // On a match the listeners are wired again and a click on the first tab is simulated,
            // which restyles the tabs, resets IsPass and pageIndex and reloads.
            initEvent()
            llSelfCheckSateEffective.performClick()
        } else {
            // 延迟重新发送事件
            llSelfCheckSateEffective.postDelayed({
                // The same event object is posted again to every registered subscriber, this
                // fragment included.
                EventControler.getDefault().post(event)
            }, 100)
        }
    }
}
