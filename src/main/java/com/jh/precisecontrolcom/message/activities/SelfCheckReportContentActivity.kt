/*
 * Shows a list of self-check reports. onCreate binds the views and builds the presenter with this
 * activity as its view, then wires the adapter to mData. After that, initData sets the title, asks
 * the presenter for data, clears unread counts and cancels notifications. The presenter calls back
 * refreshData and setNetState, and tapping an item opens that report's URL in a web view. Refresh
 * events from EventControler reload the data between registration in onCreate and unregistration
 * in onDestroy.
 */
package com.jh.precisecontrolcom.message.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jh.commonlib.precisecontrolcom.R
import com.jh.component.getImpl.ImplerControl
import com.jh.eventControler.EventControler
import com.jh.fragment.JHFragmentActivity
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants
import com.jh.precisecontrolcom.message.adapters.SelfCheckReportContentAdapter
import com.jh.precisecontrolcom.message.interfaces.ISelfCheckReportView
import com.jh.precisecontrolcom.message.message.SelfCheckReportDTO
import com.jh.precisecontrolcom.message.modle.OnTaskSelfCheckReportRefreshEvent
import com.jh.precisecontrolcom.message.presenter.SelfCheckReportPresenter
import com.jh.publicintelligentsupersion.views.PbStateView
import com.jh.publicintelligentsupersion.views.TitleBar
import com.jh.templateinterface.reflect.JHWebReflection
import com.jh.util.LogUtil
import com.jh.webviewinterface.dto.JHWebViewData
import com.pelmedor.commonlib.IMessageNotify

class SelfCheckReportContentActivity : JHFragmentActivity() , ISelfCheckReportView ,
    SelfCheckReportContentAdapter.OnItemClickListener {
    /**
     * Set in initAdapter, and checked in onEventMainThread so that no reload runs before the
     * adapter exists.
     */
    private var mNotifyContentAdapter: SelfCheckReportContentAdapter? = null
    /**
     * Shared with the adapter. refreshData changes this list in place, so the adapter sees the new
     * items without being replaced.
     */
    private lateinit var mData: MutableList<SelfCheckReportDTO>
    private lateinit var jhTopTitle: TitleBar
    private lateinit var rvNotifyContent: RecyclerView
    private lateinit var placeHolder: PbStateView
    private lateinit var mNotifyPresenter: SelfCheckReportPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_self_check_notity)
        jhTopTitle = findViewById(R.id.title)
        rvNotifyContent = findViewById(R.id.rv_notity_content)
        placeHolder = findViewById(R.id.stateview)
        mNotifyPresenter = SelfCheckReportPresenter(this, this)
        // initAdapter must come before initData, since initData requests data whose callback
        // writes to mData and the adapter.
        initAdapter()
        initListener()
        initData()
        // Registration comes after the first data request, so refresh events sent before this
        // point are not received.
        EventControler.getDefault().register(this)
    }

    /**
     * Delivered on the main thread for each refresh event, and reloads from the same presenter
     * call that initData uses.
     */
    fun onEventMainThread(evnet: OnTaskSelfCheckReportRefreshEvent) {
        LogUtil.println("OnTaskSelfCheckReportRefreshEvent-----")
        if (mNotifyContentAdapter!=null){
            mNotifyPresenter.getDataBaseData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so that the event bus no longer delivers events to this destroyed activity.
        EventControler.getDefault().unregister(this)
    }

    private fun initData() {
        jhTopTitle.setTitle(getString(R.string.self_check_page_title))
        jhTopTitle.setOnViewClick(object : TitleBar.OnViewClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onCenterClick() {}

            override fun onRightClick() {}
        })
        mNotifyPresenter.getDataBaseData()
        // The flag is compared ignoring case. Only a match clears the unread count for
        // "self_check_report_id", and a missing flag skips that step.
        val flag = intent.getStringExtra("flag")
        if (flag != null) {
            if (flag.equals("JHSelfCheckReportMessageCode", ignoreCase = true)) {
                val mi = ImplerControl.getInstance().getImpl(
                    MessageCenterConstants.ComponentName,
                    "IMessageCenterInterface", null
                ) as IMessageCenterInterface
                mi.ClearUnReadNum(this, "self_check_report_id")
            }
        }
        // 取消消息通知
        val iMessageNotify = ImplerControl.getInstance().getImpl("MessageRemind", "IMessageNotify", null) as IMessageNotify
        iMessageNotify.cancelNotify()
    }

    private fun initAdapter() {
        mData = ArrayList()
        // The activity is passed in as the click listener, which routes taps to onItemClick.
        mNotifyContentAdapter = SelfCheckReportContentAdapter(this, mData, this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvNotifyContent.layoutManager = layoutManager
        rvNotifyContent.adapter = mNotifyContentAdapter
    }

    private fun initListener() {}
    /**
     * The list is cleared first, so an empty result leaves mData empty; the adapter is notified
     * either way.
     */
    override fun refreshData(list: List<SelfCheckReportDTO>) {
        mData.clear()
        if (list.size > 0) {
            mData.addAll(list)
        }
        mNotifyContentAdapter!!.notifyDataSetChanged()
    }

    /**
     * When isShowState is true, the list is hidden and the state view is shown. isNet then chooses
     * the no-network display, otherwise setNoDataShow is called. When isShowState is false, the
     * list is shown again.
     */
    override fun setNetState(isShowState: Boolean, isNet: Boolean) {
        if (isShowState) {
            rvNotifyContent.visibility = View.GONE
            placeHolder.visibility = View.VISIBLE
            if (isNet) {
                placeHolder.setNoNetWorkShow(true)
            } else {
                placeHolder.setNoDataShow(false)
            }
        } else {
            rvNotifyContent.visibility = View.VISIBLE
            placeHolder.visibility = View.GONE
        }
    }

    /**
     * Opens the clicked report's page.
     */
    override fun onItemClick(selfCheckReportDTO: SelfCheckReportDTO) {
        val jhWebData = JHWebViewData()
        jhWebData.setTitle("自查报告")
        jhWebData.setUrl(selfCheckReportDTO.getUrl())
        JHWebReflection.startJHWebview(this, jhWebData)
    }

    companion object {
        /**
         * Starts the activity with no "flag" extra, so initData does not clear the unread count.
         */
        fun toStartActivity(context: Context) {
            context.startActivity(Intent(context, SelfCheckReportContentActivity::class.java))
        }
    }
}
