/*
 * Shows one page-by-page list of risk points in a tab and keeps that tab's title count in step
 * with the data. onCreateView wires the refresh layout and event registration. onActivityCreated
 * sets up the presenter and adapter and requests the first page. The presenter's list callbacks
 * come back to onGetListDataSuccess, which replaces or appends rows depending on pageIndex. Event
 * handlers and load-more change pageIndex before each request, and the success handler reads it
 * again. So pageIndex must not change between a request and its answer.
 */
package com.jh.amapcomponent.risk_point

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jh.amapcomponent.risk_point.adapter.RiskPointDataAdapter
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem1Response
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem2Response
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem3Response
import com.jh.amapcomponent.risk_point.bean.RiskPointListDataResponse
import com.jh.amapcomponent.risk_point.bean.RiskPointStatisticalDataResponse
import com.jh.amapcomponent.risk_point.message.LoadDataSuccessMessage
import com.jh.amapcomponent.risk_point.message.RiskPointRefreshMessage
import com.jh.amapcomponent.risk_point.presenter.IRiskPointView
import com.jh.amapcomponent.risk_point.presenter.RiskPointPresenterImpl
import com.jh.common.dialog.ProgressDialog
import com.jh.eventControler.EventControler
import com.jh.jhtool.toast.JHToastUtils
import com.jh.jhwebview.dto.WebViewRiskPointEvent
import com.jh.publicintelligentsupersion.views.PbStateView
import com.jh.qgp.view.smartrefreshlayout.footer.classicsfooter.footer.ClassicsFooter
import com.jh.qgp.view.smartrefreshlayout.header.classicsheader.ClassicsHeader
import com.jh.qgp.view.smartrefreshlayout.layout.SmartRefreshLayout
import com.jh.qgp.view.smartrefreshlayout.layout.api.RefreshLayout
import com.jh.qgp.view.smartrefreshlayout.layout.listener.OnLoadMoreListener
import com.jh.qgp.view.smartrefreshlayout.layout.listener.OnRefreshListener
import com.jh.util.DensityUtil
import com.pelmedor.commonlib.amapcomponent.R

import java.lang.ref.WeakReference

/**
 * Shows one tab of the risk point list; state picks the list (1 to-do, 2 finished, 3 overdue) and
 * the tab at index state - 1, so the host activity must be RiskPointListActivity. State is kept in
 * the arguments, so a fragment that the fragment manager re-creates shows the same tab.
 */
class RiskContentShowFragment() : Fragment(), IRiskPointView {
    /**
     * Stores state in the arguments Bundle; the no-argument constructor alone leaves arguments
     * unset.
     */
    constructor(state: Int) : this() {
        arguments = Bundle().apply { putInt("state", state) }
    }

    /**
     * Read from arguments on every access; requireArguments throws if the fragment was built
     * without them.
     */
    val state: Int
        get() = requireArguments().getInt("state")

    private lateinit var rvFirstFragmentList: RecyclerView
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    /**
     * One-based page number. Each request path sets it first, and onGetListDataSuccess treats 1 as
     * replace and anything else as append.
     */
    private var pageIndex = 1
    /**
     * Sent as a string with every request; also sets how far each load-more grows the list.
     */
    private val pageSize = 15
    private lateinit var refreshRiskPointError: PbStateView
    private lateinit var presenter: RiskPointPresenterImpl
    private lateinit var adapter: RiskPointDataAdapter
    private var progressDialog: ProgressDialog? = null
    /**
     * Server total taken from the last page-1 response, then decremented locally when a to-do
     * point is removed by event.
     */
    private var totalCount = 0

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()

    }

    override fun onDestroy() {
        // Pairs with the register call in onCreateView, so event handlers stop once the fragment
        // is destroyed.
        EventControler.getDefault().unregister(this)
        super.onDestroy()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var view = layoutInflater.inflate(R.layout.fragment_risk_content_show, null)
        // Registration lets the two onEventMainThread handlers below receive refresh and webview
        // messages.
        EventControler.getDefault().register(this)
        rvFirstFragmentList = view.findViewById(R.id.rv_first_fragment_list)
        smartRefreshLayout = view.findViewById(R.id.srl_refresh)
        // Pull-to-refresh is off, so page-1 reloads come from the event handlers instead.
        smartRefreshLayout.setEnableRefresh(false)
        smartRefreshLayout.setRefreshHeader(ClassicsHeader(activity))
        smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                pageIndex = 1
                requestData(false)
            }
        })
        smartRefreshLayout.setEnableLoadMore(true)
        smartRefreshLayout.setRefreshFooter(ClassicsFooter(activity))
        smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // Incremented before the request so the success handler appends; after page 1,
                // load-more asks for page 2.
                pageIndex++
                requestData(false)
            }
        })
        progressDialog = ProgressDialog(context)
        refreshRiskPointError = view.findViewById(R.id.refresh_risk_point_error)
        return view
    }

    /**
     * Reloads from page 1 without a dialog; the success handler then replaces the whole list.
     */
    public fun onEventMainThread(message: RiskPointRefreshMessage) {
        pageIndex = 1
        requestData(false)
    }

    public fun onEventMainThread(message: WebViewRiskPointEvent) {
        // Waits 500 ms on the fragment's view; if the view is already gone, nothing is posted and
        // the event is dropped.
        this@RiskContentShowFragment.view?.postDelayed(Runnable {
            // For the to-do tab the item is removed locally instead of reloading the list.
            if (state == 1) {
                // filter builds a new list, so clearing adapter.data next does not lose it; every
                // row whose pointId matches is dropped, or none.
                val removeResult =
                    adapter.data.filter { it.pointId != message.riskCheckId }
                adapter.data.clear()
                adapter.data.addAll(removeResult)
                adapter.notifyDataSetChanged()
                // Decremented once per event, whatever the filter removed; a total of 20 becomes
                // 19 and the tab reads (19).
                --totalCount
                (activity as RiskPointListActivity).getTabLayout().getTabAt(state - 1)
                    ?.setText("待办点位" + "(" + totalCount + ")")
                // When the last loaded row is removed, page 1 is fetched again to refill the list.
                if (adapter.data.size == 0) {
                    pageIndex = 1
                    requestData(false)
                }
            } else if (state == 2) {
                // The finished tab reloads fully; the overdue tab ignores the event.
                pageIndex = 1
                requestData(false)
            }
        }, 500L)
    }

    /**
     * The dialog is only shown when asked; every current caller passes false.
     */
    private fun requestData(isShowDialog: Boolean) {
        if (isShowDialog) {
            showProgressDialog();
        }
        // The view is handed over in a WeakReference; results arrive through the onGetListData
        // callbacks below.
        presenter.getRiskPointListData(
            state.toString(),
            pageIndex.toString(),
            pageSize.toString(),
            WeakReference(this)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Shared instance from getInstance; it must be set before any requestData call, since it
        // is lateinit.
        presenter = RiskPointPresenterImpl.getInstance()
        //设置列表
        rvFirstFragmentList.layoutManager = LinearLayoutManager(activity)
        // The adapter also receives state, so rows can differ per tab.
        adapter = RiskPointDataAdapter(state)
        rvFirstFragmentList.adapter = adapter
        //分割线
        val decoration: DividerItemDecoration
        val widthC = Color.parseColor("#EEEEEE")
        // One dp converted to pixels for the divider height.
        val widthPx = DensityUtil.dip2px(context, 1f);
        val widthShape = ShapeDrawable(RectShape())
        widthShape.getPaint().setColor(
            widthC
        )
        widthShape.setIntrinsicHeight(widthPx)
        decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(widthShape)
        rvFirstFragmentList.addItemDecoration(decoration)

        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {

            }
        })
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Only the tv_risk_check_go_in child view reacts; other child clicks do nothing.
                if (view.id == R.id.tv_risk_check_go_in) {
                    JHToastUtils.showLongToast("检查")
                }
            }
        })
        // First page, with pageIndex still 1 and no progress dialog.
        presenter.getRiskPointListData(
            state.toString(),
            pageIndex.toString(),
            pageSize.toString(),
            WeakReference(this)
        )

    }

    /**
     * progressDialog is nullable and created in onCreateView, hence the check.
     */
    private fun hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    private fun showProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.show()
        }
    }

    override fun onGetChooseItem1Fail(errorMsg: String?) {

    }

    override fun onGetChooseItem1Success(
        response: RiskPointChooseItem1Response,
        onlyGetData: Boolean
    ) {
    }

    override fun onGetChooseItem2Fail(errorMsg: String?) {

    }

    override fun onGetChooseItem2Success(response: RiskPointChooseItem2Response) {

    }

    override fun onGetChooseItem3Fail(errorMsg: String?) {

    }

    override fun onGetChooseItem3Success(response: RiskPointChooseItem3Response) {

    }

    override fun onGetStatisticalFail(errorMsg: String?) {

    }

    override fun onGetStatisticalSuccess(response: RiskPointStatisticalDataResponse) {

    }

    override fun onGetListDataFail(errorMsg: String?) {
    }

    override fun onGetListDataSuccess(response: RiskPointListDataResponse) {
        //上拉加载更多
        if (pageIndex == 1) {
            // Page 1 posts LoadDataSuccessMessage; later pages instead close the load-more footer
            // started by the swipe.
            EventControler.getDefault().post(LoadDataSuccessMessage())
        } else {
            smartRefreshLayout.finishLoadMore()
        }
        if (pageIndex == 1) {
            // Page 1 clears and replaces the rows; later pages append to what is already shown.
            adapter.data.clear()
            adapter.setNewData(response.content)
        } else {
            adapter.data.addAll(response.content)
            adapter.notifyDataSetChanged()
        }

        // Load-more stays on until loaded rows reach the server total. With total 40 and page size
        // 15, page 2 holds 30 and load-more stays on; page 3 holds 40 and it turns off.
        if (adapter.data.size >= response.totalCount) {
            smartRefreshLayout.setEnableLoadMore(false)
        } else {
            smartRefreshLayout.setEnableLoadMore(true)
        }
        val tabText: String
        // Maps state to the tab label; an unknown state gives an empty label.
        when (state) {
            1 -> {
                tabText = "待办点位"
            }
            2 -> {
                tabText = "已完成"
            }
            3 -> {
                tabText = "超期未办"
            }
            else -> {
                tabText = ""
            }

        }
        // Only page 1 updates the tab title, totalCount and the empty view; appended pages leave
        // them unchanged.
        if (pageIndex == 1) {
            (activity as RiskPointListActivity).getTabLayout().getTabAt(state - 1)
                ?.setText(tabText + "(" + response.totalCount + ")")
            totalCount = response.totalCount
            // An empty first page shows the no-data view; otherwise all state views are hidden.
            if (response.content.isEmpty()) {
                refreshRiskPointError.setNoDataShow(false)
            } else {
                refreshRiskPointError.hideAllView()
            }

        }

    }


}
