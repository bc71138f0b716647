/*
 * Shows a list screen with three filter drop-downs above a tabbed pager, and a total count and
 * rate taken from statistical data. On creation it loads the first filter's data in data-only
 * mode. That path hands the intent's gridCode to the presenter, builds the pager and then fetches
 * the statistics. Results come back through the IRiskPointView callbacks from a shared presenter
 * singleton. EventControler messages drive the rest: search text reloads the second filter,
 * dismiss messages reset arrows and labels, and refresh or web-view events refetch statistics. The
 * activity registers on the bus in onCreate and unregisters, then tears down the presenter, in
 * onDestroy.
 */
package com.jh.amapcomponent.risk_point

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.jh.amapcomponent.risk_point.adapter.RiskPointPagerAdapter
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem1Response
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem2Response
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem3Response
import com.jh.amapcomponent.risk_point.bean.RiskPointListDataResponse
import com.jh.amapcomponent.risk_point.bean.RiskPointStatisticalDataResponse
import com.jh.amapcomponent.risk_point.dialog.Item1ChoosePopWindow
import com.jh.amapcomponent.risk_point.dialog.Item2ChoosePopWindow
import com.jh.amapcomponent.risk_point.dialog.Item3ChoosePopWindow
import com.jh.amapcomponent.risk_point.message.ChooseDialogDismissMessage
import com.jh.amapcomponent.risk_point.message.LoadDataSuccessMessage
import com.jh.amapcomponent.risk_point.message.RiskPointItem2Message
import com.jh.amapcomponent.risk_point.message.RiskPointItem3Message
import com.jh.amapcomponent.risk_point.message.RiskPointRefreshMessage
import com.jh.amapcomponent.risk_point.presenter.IRiskPointView
import com.jh.amapcomponent.risk_point.presenter.RiskPointPresenterImpl
import com.jh.eventControler.EventControler
import com.jh.fragment.JHFragmentActivity
import com.jh.jhstyle.view.JHTitleBar
import com.jh.jhtool.toast.JHToastUtils
import com.jh.jhwebview.dto.WebViewRiskPointEvent
import com.jh.qgp.view.smartrefreshlayout.header.classicsheader.ClassicsHeader
import com.jh.qgp.view.smartrefreshlayout.layout.SmartRefreshLayout
import com.pelmedor.commonlib.amapcomponent.R

import java.lang.ref.WeakReference
import java.math.BigDecimal

class RiskPointListActivity : JHFragmentActivity(), View.OnClickListener, IRiskPointView {
    private lateinit var jhTitleBar: JHTitleBar
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var llRiskPointChoiceItem: LinearLayout
    private lateinit var llRiskPointCommunity: LinearLayout
    private lateinit var llRiskPointItem2: LinearLayout
    private lateinit var llRiskPointItem3: LinearLayout
    private lateinit var tvRiskPointNameChoose1: TextView
    private lateinit var tvRiskPointNameChoose2: TextView
    private lateinit var tvRiskPointNameChoose3: TextView
    private lateinit var tvRiskPointRiskPointTotalNum: TextView
    private lateinit var tvRiskPointRiskPointTotalRate: TextView
    /**
     * Taken from RiskPointPresenterImpl.getInstance(), so selection state such as mItem1ChooseData
     * lives in the presenter, not in this activity.
     */
    private lateinit var presenter: RiskPointPresenterImpl
    /**
     * A null window means its options have not been fetched yet. onClick fetches when null and
     * otherwise reshows the cached window.
     */
    private var item1ChoosePopWindow: Item1ChoosePopWindow? = null
    private var item2ChoosePopWindow: Item2ChoosePopWindow? = null
    private var item3ChoosePopWindow: Item3ChoosePopWindow? = null
    private lateinit var llCoverGrayRiskPoint: LinearLayout
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    /**
     * Read from the intent only in the first data-only success of filter 1. It is then used to
     * preselect the matching option when the filter-1 window is built.
     */
    private var gridCode: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_risk_point_list)
        jhTitleBar = findViewById(R.id.jh_title_bar)
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        llRiskPointChoiceItem = findViewById(R.id.ll_risk_point_choice_item)
        llRiskPointCommunity = findViewById(R.id.ll_risk_point_community)
        llRiskPointItem2 = findViewById(R.id.ll_risk_point_item2)
        llRiskPointItem3 = findViewById(R.id.ll_risk_point_item3)
        tvRiskPointNameChoose1 = findViewById(R.id.tv_risk_point_name_choose_1)
        tvRiskPointNameChoose2 = findViewById(R.id.tv_risk_point_name_choose_2)
        tvRiskPointNameChoose3 = findViewById(R.id.tv_risk_point_name_choose_3)
        tvRiskPointRiskPointTotalNum = findViewById(R.id.tv_risk_point_risk_point_total_num)
        tvRiskPointRiskPointTotalRate = findViewById(R.id.tv_risk_point_risk_point_total_rate)
        // Registration must come before any message can arrive; the onEventMainThread overloads
        // below are the handlers.
        EventControler.getDefault().register(this)
        llCoverGrayRiskPoint = findViewById(R.id.ll_cover_gray_risk_point)
        smartRefreshLayout = findViewById(R.id.srl_refresh2)
        smartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        // The posted message also reaches this activity's own handler, which refetches statistics.
        // The spinner stops only when a LoadDataSuccessMessage arrives.
        smartRefreshLayout.setOnRefreshListener {
            EventControler.getDefault().post(RiskPointRefreshMessage())
        }
        initTitle()

        llRiskPointCommunity.setOnClickListener(this)
        llRiskPointItem2.setOnClickListener(this)
        llRiskPointItem3.setOnClickListener(this)

        presenter = RiskPointPresenterImpl.getInstance()
        // The loading state is cleared by the statistics callbacks or by the filter-1 failure. A
        // filter-1 success in data-only mode leaves it on until statistics return.
        showLoading()
        // Passing true selects the data-only path in onGetChooseItem1Success, which builds the
        // pager instead of showing a pop window.
        presenter.getRiskPointChooseItem1(WeakReference(this), true)
    }

    private fun initViewPager() {
        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // on swipe.
        viewPager.offscreenPageLimit = 3
        val adapter = RiskPointPagerAdapter(supportFragmentManager)
        viewPager.adapter = adapter
        // The tabs take their titles and count from the adapter through this link.
        tabLayout.setupWithViewPager(viewPager)
    }

    private fun initTitle() {
        jhTitleBar.setTitleText("风险点位清单")
        jhTitleBar.setOnViewClick(object : JHTitleBar.OnViewClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onCenterClick() {
            }

            override fun onRightClick() {
            }

        })
    }

    /**
     * Each branch first turns its arrow up. The matching ChooseDialogDismissMessage turns it back
     * down later. A branch then either starts a fetch, whose success callback builds and shows the
     * window, or reshows the cached window.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_risk_point_community -> {
                tvRiskPointNameChoose1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.risk_point_arrow_up,
                        null
                    ),
                    null
                );
                if (item1ChoosePopWindow == null) {
                    presenter.getRiskPointChooseItem1(WeakReference(this), false)
                } else {
                    item1ChoosePopWindow?.showAsDropDown(
                        llRiskPointChoiceItem,
                        llCoverGrayRiskPoint
                    )
                }
            }
            R.id.ll_risk_point_item2 -> {
                tvRiskPointNameChoose2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.risk_point_arrow_up,
                        null
                    ),
                    null
                );
                if (item2ChoosePopWindow == null) {
                    // An empty search string asks for the unfiltered option list.
                    presenter.getRiskPointBChooseItem2("", WeakReference(this))
                } else {
                    item2ChoosePopWindow?.showAsDropDown(
                        llRiskPointChoiceItem,
                        llCoverGrayRiskPoint
                    )
                }
            }
            R.id.ll_risk_point_item3 -> {
                tvRiskPointNameChoose3.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.risk_point_arrow_up,
                        null
                    ),
                    null
                );
                if (item3ChoosePopWindow == null) {
                    presenter.getRiskPointChooseItem3(WeakReference(this))
                } else {
                    item3ChoosePopWindow?.showAsDropDown(
                        llRiskPointChoiceItem,
                        llCoverGrayRiskPoint
                    )
                }
            }
        }
    }

    /**
     * Each label is written only when its field is non-null, so a missing field keeps the previous
     * text.
     */
    override fun onGetStatisticalSuccess(response: RiskPointStatisticalDataResponse) {
        hideLoading()
        response.content?.let { content ->
            if (content.total != null)
                tvRiskPointRiskPointTotalNum.text = response.content?.total
            if (content.alrate != null)
                // An alrate that is not a plain number, such as an empty one, shows no rate.
                tvRiskPointRiskPointTotalRate.text = response.content?.alrate?.toBigDecimalOrNull()?.let {
                    convertToPercentage(it)
                }
        }
    }

    /**
     * Example: 0.125 becomes 12.5 and then "12.5%". 0.5 gives 50.0, which stripTrailingZeros turns
     * into 5E+1, and toPlainString prints as "50", so the result is "50%".
     */
    private fun convertToPercentage(decimalValue: BigDecimal): String {
        val percentage = decimalValue.multiply(BigDecimal(100)).stripTrailingZeros()
        return percentage.toPlainString() + "%"
    }


    override fun onGetStatisticalFail(errorMsg: String?) {
        hideLoading()
        errorMsg?.let {
            JHToastUtils.showLongToast(it)
        }
    }

    override fun onGetChooseItem1Success(
        response: RiskPointChooseItem1Response,
        onlyGetData: Boolean
    ) {
        // The data-only call comes only from onCreate; taps pass false and get a pop window.
        if (onlyGetData) {
            // startUpActivity always puts this extra, so when launched through it the value is at
            // worst empty rather than null and is still handed to the presenter.
            gridCode = intent?.getStringExtra("gridCode")
            gridCode?.let {
                presenter.setItem1ChooseOnlyData(it)
            }
            initViewPager()
            // Statistics are requested only after the pager exists, and their callback clears the
            // loading state.
            presenter.getStatisticalData(WeakReference(this))
        } else {
            // Marks each option whose code equals gridCode as selected. The loop does nothing when
            // gridCode is empty.
            response.content.forEach {
                if (!TextUtils.isEmpty(gridCode)) {
                    if (it.code == gridCode) {
                        it.isSelect = true
                    }
                }
            }
            // The window is cached, so later taps reshow it without a new request.
            item1ChoosePopWindow = Item1ChoosePopWindow(
                this@RiskPointListActivity,
                response.content
            )
            item1ChoosePopWindow?.showAsDropDown(llRiskPointChoiceItem, llCoverGrayRiskPoint)
        }
    }

    override fun onGetChooseItem1Fail(errorMsg: String?) {
        hideLoading()
        // Without this the pager would never be built when the first filter request fails, because
        // only the success path creates it. The null check keeps a second failure from replacing
        // an existing adapter.
        if (viewPager.adapter == null) {
            initViewPager()
        }
        errorMsg?.let {
            JHToastUtils.showLongToast(it)
        }
    }

    override fun onGetChooseItem2Success(response: RiskPointChooseItem2Response) {
        // The window is reused and only its data replaced, because search results arriving through
        // RiskPointItem2Message come back here too.
        if (item2ChoosePopWindow == null) {
            item2ChoosePopWindow = Item2ChoosePopWindow(
                response.content,
                this@RiskPointListActivity
            )
        } else {
            item2ChoosePopWindow?.setNewData(
                response.content
            )
        }
        item2ChoosePopWindow?.showAsDropDown(
            llRiskPointChoiceItem,
            llCoverGrayRiskPoint
        )
    }

    override fun onGetChooseItem2Fail(errorMsg: String?) {
        errorMsg?.let {
            JHToastUtils.showLongToast(it)
        }
    }

    override fun onGetChooseItem3Success(response: RiskPointChooseItem3Response) {
        // Always rebuilt on success, so a reload through RiskPointItem3Message replaces the cached
        // window.
        item3ChoosePopWindow = Item3ChoosePopWindow(
            response.content,
            this@RiskPointListActivity
        )
        item3ChoosePopWindow?.showAsDropDown(
            llRiskPointChoiceItem,
            llCoverGrayRiskPoint
        )
    }

    override fun onGetChooseItem3Fail(errorMsg: String?) {
        errorMsg?.let {
            JHToastUtils.showLongToast(it)
        }
    }


    override fun onGetListDataFail(errorMsg: String?) {
        errorMsg?.let {
            JHToastUtils.showLongToast(it)
        }
    }

    override fun onGetListDataSuccess(response: RiskPointListDataResponse) {

    }


    /**
     * Unregisters before the superclass teardown so no bus message reaches a destroyed activity.
     * It also calls the presenter's static onDestroy.
     */
    override fun onDestroy() {
        EventControler.getDefault().unregister(this)
        RiskPointPresenterImpl.onDestroy()
        super.onDestroy()
    }

    /**
     * Sends the search text from the message to the presenter; the result arrives in
     * onGetChooseItem2Success.
     */
    fun onEventMainThread(message: RiskPointItem2Message) {
        presenter.getRiskPointBChooseItem2(
            message.etSearchStr,
            WeakReference(this@RiskPointListActivity)
        )
    }

    fun onEventMainThread(message: RiskPointItem3Message) {
        presenter.getRiskPointChooseItem3(WeakReference(this@RiskPointListActivity))
    }

    /**
     * Ends the pull-to-refresh animation started by the listener in onCreate.
     */
    fun onEventMainThread(message: LoadDataSuccessMessage) {
        smartRefreshLayout.finishRefresh()
    }

    /**
     * Shows loading for 500 ms, then clears it and refetches statistics. The loading state is
     * cleared before the request, so statistics load without a spinner.
     */
    fun onEventMainThread(message: WebViewRiskPointEvent) {
        showLoading()
        viewPager.postDelayed(
            Runnable {
                hideLoading()
                presenter.getStatisticalData(WeakReference(this@RiskPointListActivity))
            }, 500
        )

    }

    fun onEventMainThread(message: RiskPointRefreshMessage) {
        presenter.getStatisticalData(WeakReference(this@RiskPointListActivity))
    }

    /**
     * chooseItem 1, 2 or 3 names which filter window closed. Each branch turns that arrow down and
     * sets its label to the presenter's current selection, or to the default text when there is
     * none.
     */
    fun onEventMainThread(message: ChooseDialogDismissMessage) {
        when (message.chooseItem) {
            1 -> {
                tvRiskPointNameChoose1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.risk_point_arrow_down,
                        null
                    ),
                    null
                );
                // The default is set first and then overwritten only when the presenter holds a
                // selection.
                tvRiskPointNameChoose1.text = "社区网格"
                presenter.mItem1ChooseData?.let {
                    tvRiskPointNameChoose1.text = it.name
                }
                // Changing filter 1 resets the other two labels to their defaults. It also drops
                // their windows, so the next tap on either fetches fresh options instead of
                // reshowing old ones.
                tvRiskPointNameChoose2.text = "主体"
                tvRiskPointNameChoose3.text = "风险"
                item2ChoosePopWindow = null
                item3ChoosePopWindow = null
            }
            2 -> {
                tvRiskPointNameChoose2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.risk_point_arrow_down,
                        null
                    ),
                    null
                )
                tvRiskPointNameChoose2.text = "主体"
                presenter.mItem2ChooseData?.let {
                    tvRiskPointNameChoose2.text = it.storeName
                }
            }
            3 -> {
                tvRiskPointNameChoose3.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.risk_point_arrow_down,
                        null
                    ),
                    null
                );
                tvRiskPointNameChoose3.text = "风险"
                presenter.mItem3ChooseData?.let {
                    tvRiskPointNameChoose3.text = it.pointName
                }
            }
        }
    }

    /**
     * Gives outside code access to the tab strip that is bound to the pager.
     */
    fun getTabLayout(): TabLayout {
        return tabLayout
    }

    companion object {
        /**
         * Only the first vararg value is used. With none, an empty gridCode is stored. An explicit
         * null is stored as null, so onGetChooseItem1Success skips setItem1ChooseOnlyData.
         */
        fun startUpActivity(context: Context, vararg gridCode: String?) {
            val intent = Intent(context, RiskPointListActivity::class.java)
            if (gridCode.isNotEmpty()) {
                intent.putExtra("gridCode", gridCode[0]);
            }else{
                intent.putExtra("gridCode", "");
            }
            context.startActivity(intent)
        }
    }

}
