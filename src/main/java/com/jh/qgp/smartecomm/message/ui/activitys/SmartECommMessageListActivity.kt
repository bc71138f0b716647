/*
 * Shows the locally stored smart e-commerce messages as a list and reloads it when a refresh event
 * arrives. onCreate sets the layout, registers with EventControler and then calls handleView,
 * which wires the title bar and the RecyclerView and loads every message from
 * SmartECommMesOperate. The adapter binds the title, content and formatted time for each row, and
 * a tap dispatches on the message's urlType. onEventMainThread repeats the load, and onDestroy
 * undoes the registration. Other screens start the activity through the static opener in the
 * companion object.
 */
package com.jh.qgp.smartecomm.message.ui.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jh.component.getImpl.ImplerControl
import com.jh.eventControler.EventControler
import com.jh.fragment.JHFragmentActivity
import com.jh.jhstyle.view.JHTitleBar
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider
import com.jh.qgp.refelect.JHWebReflection
import com.jh.qgp.smartecomm.message.bean.MessageBean
import com.jh.qgp.smartecomm.message.bean.OnSmartECommRefreshEvent
import com.jh.qgp.smartecomm.message.db.SmartECommMesOperate
import com.jh.qgp.utils.getEmptyLay
import com.jh.smartcollectcouponcentreinterface.callback.IOpenSmartCollectCouponCentre
import com.jh.util.LogUtil
import com.jh.webviewinterface.dto.JHWebViewData
import com.pelmedor.commonlib.qgppubliccomponent.R

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * description ：通知内容（消息列表）
 */
class SmartECommMessageListActivity : JHFragmentActivity() {

    /**
     * The lazy lookup passes this activity as the context and runs on first use in handleView.
     */
    private val mSmartECommMesOperate by lazy { SmartECommMesOperate.getInstance(this) }

    /**
     * This holds the list last loaded from storage. It is first assigned in handleView or in a
     * refresh event, so reading it earlier would throw.
     */
    private lateinit var mList: List<MessageBean>
    /**
     * The adapter starts with an empty list and gets its data from setNewData.
     */
    private val mAdapter: BaseQuickAdapter<MessageBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.lay_smart_ecomm_message_item, ArrayList()) {
            override fun convert(helper: BaseViewHolder, item: MessageBean) {
                helper.setText(R.id.tv_notity_nick, item.title);
                helper.setText(R.id.tv_notity_content, item.content)
                // 假设 item.subTime 是一个存储时间戳的变量
                val timestamp = item.subTime

                // 将时间戳转换为可读的日期格式
                try {
                    // subTime is read as milliseconds since the epoch. A non-numeric value such as
                    // "abc" makes toLong throw, so the catch branch shows the raw string.
                    val timeMillis = timestamp.toLong()
                    // A new formatter is built on each bind and uses the device's default time
                    // zone.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val date = Date(timeMillis)
                    val formattedDate = sdf.format(date)
                    helper.setText(R.id.tv_notity_time, formattedDate)
                } catch (e: Exception) {
                    helper.setText(R.id.tv_notity_time, item.subTime)
                }
            }
        }.apply {
            // A tap acts only when urlType is "6" or "3", and any other value does nothing.
            onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val messageBean = adapter.data[position] as MessageBean
                when(messageBean.urlType) {
                    "6"->{  //智能券活动
                        // The safe cast yields null when the lookup returns null, so the call is
                        // skipped.
                        val mService = ImplerControl.getInstance().getImpl("SmartCollectCouponCentre",
                            "ISmartCollectCouponCentre", null) as? IOpenSmartCollectCouponCentre
                        if (mService != null) {
                            mService.openSmartTicketMyCenterActivity(this@SmartECommMessageListActivity)
                        }
                    }
                    "3"->{  // 普通h5
                        // A null or empty linkUrl skips opening the web view.
                        if (!messageBean.linkUrl.isNullOrEmpty()) {
                            JHWebReflection.startJHWebview(this@SmartECommMessageListActivity, JHWebViewData(messageBean.linkUrl, ""), true)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smart_ecomm_message_list)
        // Registration comes before handleView and is paired with unregister in onDestroy.
        EventControler.getDefault().register(this)
        handleView()
    }

    private fun handleView() {
        val title = "通知内容"
        findViewById<JHTitleBar>(R.id.jh_title_bar).setTitleText(title)
        findViewById<JHTitleBar>(R.id.jh_title_bar).setOnViewClick(object : JHTitleBar.OnViewClickListener {
            override fun onLeftClick() {
                finish()
            }

            override fun onCenterClick() {
            }

            override fun onRightClick() {
            }
        })

        val rv_list = findViewById<RecyclerView>(R.id.rv_list)
        // The vertical divider is 2 units thick and uses the goods_eeeeee color.
        rv_list.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, rv_list.resources.getColor(R.color.goods_eeeeee)))
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        // Every stored message is loaded at once, with no paging.
        mList = mSmartECommMesOperate.msgAllDTO
        mAdapter.setNewData(mList)
        // The empty view is attached only when nothing was loaded. It tells the user that no
        // messages were found.
        if (mList.isEmpty()) {
            mAdapter.setEmptyView(getEmptyLay(this, "抱歉，没有找到消息", R.drawable.icon_online_retailer_no_data1))
        }
    }

    /**
     * 刷新列表
     */
    fun onEventMainThread(event: OnSmartECommRefreshEvent) {
        LogUtil.println("OnCommunicateRefreshEvent-----")
        // This reloads the full stored list and replaces the adapter data, the same way handleView
        // does.
        mList = mSmartECommMesOperate.msgAllDTO
        mAdapter.setNewData(mList)
        if (mList.isEmpty()) {
            mAdapter.setEmptyView(getEmptyLay(this, "抱歉，没有找到消息", R.drawable.icon_online_retailer_no_data1))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops refresh events from reaching a destroyed activity.
        EventControler.getDefault().unregister(this)
    }

    companion object {
        // 调起activity
        @JvmStatic
        fun openSmartECommMessageListActivity(mContext: Context) {
            // The intent carries no extras, so the screen always shows every stored message.
            val intent = Intent(mContext, SmartECommMessageListActivity::class.java)
            mContext.startActivity(intent)
        }
    }

}
