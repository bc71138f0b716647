/*
 * Shows the result of a payment as success or failure, using values read from the launching
 * intent, and then sends the user on to a success web page, an order link, a business home page,
 * or back down the tracked activity stack. The companion launcher packs the extras. onCreate runs
 * handleView, which sets texts and click handlers and may start a countdown or open the success
 * page at once. It then runs initData, which maps businessType to the class name that
 * handleBackHome later searches for. AutoPlayTaskHandler ticks once per second until autoTime
 * reaches zero, and onStop cancels it. Most exits end by finishing every tracked activity whose
 * class is PayStatusActivity or PayModeInfoActivity.
 */
package com.jh.jhpay.ui.activitys

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.jh.app.util.BaseToast
import com.jh.callback.PublicActivityLifeCycleCallback
import com.jh.chargingplatforminterface.callback.IOpenChargePlatform
import com.jh.component.getImpl.ImplerControl
import com.jh.fragment.JHBaseActivity
import com.jh.jhstyle.view.JHTitleBar
import com.jh.jhwebview.impl.StartJHWeActivityImpl
import com.jh.webviewinterface.dto.JHWebViewData
import com.pelmedor.commonlib.paymentcomponent.R
import kotlinx.android.synthetic.main.activity_pay_status.*
import java.lang.ref.WeakReference

/**
 * Every extra below is read lazily through intent.extras!!, so the first read throws if the intent
 * carries no extras at all.
 */
class PayStatusActivity : JHBaseActivity() {

    //打开方式
    private val openUIType by lazy { intent.extras!!.getInt("openUIType") }
    private val businessOrderId: String? by lazy { intent.extras!!.getString("businessOrderId") }
    private val businessType: String? by lazy { intent.extras!!.getString("businessType") }
    private val businessHomeLink: String? by lazy { intent.extras!!.getString("businessHomeLink") }
    private val businessViewOrderLink: String? by lazy { intent.extras!!.getString("businessViewOrderLink") }
    /**
     * getString with a default returns "" when the key is absent or holds null, so a null passed
     * to the launcher reads back as "".
     */
    private val buttonTitle1: String by lazy { intent.extras!!.getString("buttonTitle1","") }
    private val successUrl: String by lazy { intent.extras!!.getString("successUrl","") }
    /**
     * Filled only by handleBackHome, with the tracked activities that sit above the business entry
     * page.
     */
    private lateinit var finishActivity: List<Activity>
    /**
     * Set by initData, which onCreate calls after handleView. It is read only from click paths
     * that run after onCreate, so it is set by then.
     */
    private lateinit var businessTypeToClassName: String

    /**
     * A value above 0 means count down that many seconds and then open successUrl. A value of 0
     * opens it at once in onCreate. A negative value (the default -1) never opens it
     * automatically.
     */
    private var autoTime = 0
    private var handler: AutoPlayTaskHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_status)

        handleView()

        initData()
    }

    private fun initData() {
        // For example, "30" maps to the web view activity class. An unknown type maps to "", which
        // never equals a class name, so handleBackHome treats the entry page as not open.
        businessTypeToClassName = when (businessType) {
            "0" -> {
                "com.jh.placerTemplate.activity.MainActivity"
            }
            "10" -> {
                "com.jh.jhwebview.activity.JHWebViewActivity"
            }
            "20" -> {
                "com.jh.chargingplatformcomponent.ui.activitys.ChargeAppCenterActivity"
            }
            "30", "40", "50", "60" -> {
                "com.jh.jhwebview.activity.JHWebViewActivity"
            }
            else -> ""
        }
    }

    private fun handleView() {
        autoTime = intent.extras!!.getInt("autoTime",-1)
        jh_title_bar.setTitleText("支付")
        jh_title_bar.setBottomLine(true)
        jh_title_bar.setLeftImg(0)
        jh_title_bar.setRightText("完成", Color.parseColor("#146FD1"), true)
        jh_title_bar.setOnViewClick(object : JHTitleBar.OnViewClickListener {
            override fun onLeftClick() {
            }

            override fun onCenterClick() {
            }

            override fun onRightClick() {
                if (successUrl.isNullOrBlank()){
                    handleBackHome()
                }else{
                    val jhWebViewData = JHWebViewData(successUrl, "")
                    StartJHWeActivityImpl().startJHWebViewActivity(
                        this@PayStatusActivity,
                        jhWebViewData,true
                    )
                    //关闭所有支付相关的页面
                    PublicActivityLifeCycleCallback.getCreateActivitys()
                        .filterNot {
                            // filterNot drops every activity whose name differs from both classes,
                            // so only PayStatusActivity and PayModeInfoActivity instances remain
                            // and are finished, this screen included. The web view is started
                            // before they are finished.
                            it.javaClass.name != "com.jh.jhpay.ui.activitys.PayStatusActivity" &&
                                    it.javaClass.name != "com.jh.jhpay.ui.activitys.PayModeInfoActivity"
                        }
                        .forEach { it.finish() }
                }
            }
        })
        // The first button reads "回首页" and goes back home when there is no success URL. Otherwise
        // it shows buttonTitle1, plus the seconds left while a countdown runs.
        if (successUrl.isNullOrBlank()){
            tv_text_1.text = "回首页"
        }else{
            if (autoTime > 0){
                tv_text_1.text = "$buttonTitle1 $autoTime"
                openTimTask()
            }else{
                tv_text_1.text = buttonTitle1
                // With autoTime 0 the success page opens during onCreate, and the payment screens
                // close before the user can act.
                if (autoTime == 0){
                    val jhWebViewData = JHWebViewData(successUrl, "")
                    StartJHWeActivityImpl().startJHWebViewActivity(
                        this@PayStatusActivity,
                        jhWebViewData,true
                    )
                    //关闭所有支付相关的页面
                    PublicActivityLifeCycleCallback.getCreateActivitys()
                        .filterNot {
                            it.javaClass.name != "com.jh.jhpay.ui.activitys.PayStatusActivity" &&
                                    it.javaClass.name != "com.jh.jhpay.ui.activitys.PayModeInfoActivity"
                        }
                        .forEach { it.finish() }
                }
            }
        }
        tv_text_1.setOnClickListener {
            if (successUrl.isNullOrBlank()){
                handleBackHome()
            }else{
                val jhWebViewData = JHWebViewData(successUrl, "")
                StartJHWeActivityImpl().startJHWebViewActivity(
                    this@PayStatusActivity,
                    jhWebViewData,true
                )
                //关闭所有支付相关的页面
                PublicActivityLifeCycleCallback.getCreateActivitys()
                    .filterNot {
                        it.javaClass.name != "com.jh.jhpay.ui.activitys.PayStatusActivity" &&
                                it.javaClass.name != "com.jh.jhpay.ui.activitys.PayModeInfoActivity"
                    }
                    .forEach { it.finish() }
            }

        }
        // An openUIType of 2 is the success layout. Any other value, including the 0 that getInt
        // returns when the key is missing, shows the failure layout.
        if (openUIType == 2) {
            //支付成功
            iv_pay_statue.setImageResource(R.drawable.img_payment_success)
            tv_pay_statue.text = "支付成功"
            tv_pay_statue.setTextColor(Color.parseColor("#146FD1"))
            tv_text_2.text = if("60" == businessType){
                "去使用"
            }else{
                "查看订单"
            }
            tv_text_2.setOnClickListener {
                // Only the listed types open businessViewOrderLink. For any other type no page is
                // opened, but the payment screens still close.
                when (businessType) {
                    "0", "10", "20", "30", "40", "50", "60" -> {
                        val jhWebViewData = JHWebViewData(businessViewOrderLink, "")
                        StartJHWeActivityImpl().startJHWebViewActivity(
                            this@PayStatusActivity,
                            jhWebViewData,true
                        )
                    }
                }
                //关闭所有支付相关的页面
                PublicActivityLifeCycleCallback.getCreateActivitys()
                    .filterNot {
                        it.javaClass.name != "com.jh.jhpay.ui.activitys.PayStatusActivity" &&
                                it.javaClass.name != "com.jh.jhpay.ui.activitys.PayModeInfoActivity"
                    }
                    .forEach { it.finish() }
            }
        } else {
            //支付失败
            iv_pay_statue.setImageResource(R.drawable.img_payment_fail)
            tv_pay_statue.text = "支付失败"
            tv_pay_statue.setTextColor(Color.parseColor("#DC2828"))
            tv_text_2.text = "重新支付"
            tv_text_2.setOnClickListener {
                // When an order link exists, it is opened and the payment screens close. Without
                // one, only this screen finishes, and other tracked payment screens stay open.
                if (!businessViewOrderLink.isNullOrEmpty()) {
                    when (businessType) {
                        "0", "10", "20", "30", "40", "50", "60" -> {
                            val jhWebViewData = JHWebViewData(businessViewOrderLink, "")
                            StartJHWeActivityImpl().startJHWebViewActivity(
                                this@PayStatusActivity,
                                jhWebViewData,true
                            )
                        }
                    }
                    //关闭所有支付相关的页面
                    PublicActivityLifeCycleCallback.getCreateActivitys()
                        .filterNot {
                            it.javaClass.name != "com.jh.jhpay.ui.activitys.PayStatusActivity" &&
                                    it.javaClass.name != "com.jh.jhpay.ui.activitys.PayModeInfoActivity"
                        }
                        .forEach { it.finish() }
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Finds the newest tracked activity whose class equals businessTypeToClassName and collects
     * everything opened after it. If no such activity is tracked, it collects every tracked
     * activity.
     */
    private fun handleBackHome() {
        // Activities opened after the business entry page, or all of them if that page is not open
        val act = ArrayList<Activity>()
        PublicActivityLifeCycleCallback.getCreateActivitys().apply {
            if (this.isNotEmpty()) {
                // Starts the iterator past the last element so that previous() walks from the
                // newest activity to the oldest.
                val list = this.listIterator(this.size)
                while (list.hasPrevious()) {
                    val prev = list.previous()
                    if (businessTypeToClassName == prev.javaClass.name) {
                        // Steps forward over the matched entry page so that nextIndex points just
                        // after it. Example: with [A, Entry, P1, P2], the match is at index 1 and
                        // nextIndex becomes 2, so size = 4 - 2 = 2, and P1 and P2 are collected.
                        list.next()
                        val size = this.size - list.nextIndex()
                        // When the entry page is the newest activity, nothing is collected and
                        // handleBackHome does nothing further.
                        if (size == 0) {
                            return@apply
                        }
                        val result = ArrayList<Activity>(size)

                        while (list.hasNext()) {
                            result.add(list.next())
                        }
                        act.addAll(result)
                        return@apply
                    }

                }
                act.addAll(this)
            }
        }
        finishActivity = act
        if (finishActivity.isNotEmpty()) { //跳到指定的页面
            // The sizes can be equal only when no entry page was found, because a match always
            // leaves the entry page itself out. In that case the business home is reopened instead
            // of returned to.
            if (finishActivity.size == PublicActivityLifeCycleCallback.getCreateActivitys().size){//finish所有的页面
                when (businessType) {
                    "20" -> {
                        // Looks up the charge platform implementation at runtime. If none is
                        // registered, a toast is shown and no page opens, but the payment screens
                        // still close below.
                        val platform = ImplerControl.getInstance().getImpl(
                            "ChargePlatform",
                            "IChargePlatform",
                            null
                        ) as IOpenChargePlatform?
                        if (platform != null) {
                            platform.openChargeAppCenterActivity(this@PayStatusActivity)
                        } else {
                            BaseToast.getInstance(
                                this,
                                "暂不支持功能"
                            ).show()
                        }
                    }
                    "10", "30", "40", "50", "60" -> {
                        val jhWebViewData = JHWebViewData(businessHomeLink, "")
                        StartJHWeActivityImpl().startJHWebViewActivity(
                            this@PayStatusActivity,
                            jhWebViewData,true
                        )
                    }
                }
                //关闭所有支付相关的页面
                PublicActivityLifeCycleCallback.getCreateActivitys()
                    .filterNot {
                        it.javaClass.name != "com.jh.jhpay.ui.activitys.PayStatusActivity" &&
                                it.javaClass.name != "com.jh.jhpay.ui.activitys.PayModeInfoActivity"
                    }
                    .forEach { it.finish() }
            }else{
                // The entry page is open, so everything above it is finished. For type "0" or
                // "20", that alone returns the user to it.
                finishActivity.forEach { it.finish() }
                when (businessType) {
                    "10", "30", "40", "50", "60" -> {
                        // For web types, this also finishes whatever activity the tracked list
                        // reports last at this moment, and then opens businessHomeLink in a new
                        // web view.
                        PublicActivityLifeCycleCallback.getCreateActivitys().lastOrNull()?.finish()
                        val jhWebViewData = JHWebViewData(businessHomeLink, "")
                        StartJHWeActivityImpl().startJHWebViewActivity(
                            this@PayStatusActivity,
                            jhWebViewData,true
                        )
                    }
                }
            }
        }
    }

    /**
     * super is not called, so back never closes this screen by itself. On success it closes the
     * payment screens, and on failure a back press has no effect.
     */
    override fun onBackPressed() {
        if (openUIType == 2) {
            //关闭所有支付相关的页面
            PublicActivityLifeCycleCallback.getCreateActivitys()
                .filterNot {
                    it.javaClass.name != "com.jh.jhpay.ui.activitys.PayStatusActivity" &&
                            it.javaClass.name != "com.jh.jhpay.ui.activitys.PayModeInfoActivity"
                }
                .forEach { it.finish() }
        }
    }

    /**
     * Uses a no-argument Handler, so it is bound to the looper of the thread that creates it,
     * which is the main thread here. It holds the activity only weakly, so a pending message does
     * not keep a destroyed screen reachable.
     */
    private class AutoPlayTaskHandler(mActivity: PayStatusActivity) : Handler() {
        private val mReference: WeakReference<PayStatusActivity> by lazy { WeakReference(mActivity) }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            mReference.get()?.handleAutoPlay()
        }
    }

    /**
     * Runs once per second. Example with autoTime 3: the label starts at "title 3", ticks to 2 and
     * then 1 with rescheduling, and at 0 it shows "title 0", stops the timer and opens successUrl.
     */
    private fun handleAutoPlay() {
        // Stops ticking once the screen is going away, so no page is opened from a finished
        // activity.
        if (isFinishing || isDestroyed) {
            closeTimTask()
            return
        }
        autoTime--
        tv_text_1.text = "$buttonTitle1 $autoTime"
        if (autoTime > 0) {
            handler?.sendEmptyMessageDelayed(0, 1000)
        } else {
            closeTimTask()
            val jhWebViewData = JHWebViewData(successUrl, "")
            StartJHWeActivityImpl().startJHWebViewActivity(
                this@PayStatusActivity,
                jhWebViewData,true
            )
            //关闭所有支付相关的页面
            PublicActivityLifeCycleCallback.getCreateActivitys()
                .filterNot {
                    it.javaClass.name != "com.jh.jhpay.ui.activitys.PayStatusActivity" &&
                            it.javaClass.name != "com.jh.jhpay.ui.activitys.PayModeInfoActivity"
                }
                .forEach { it.finish() }
        }
    }

    /**
     * Reuses an existing handler. Each call posts one delayed tick, and each tick schedules the
     * next one itself.
     */
    private fun openTimTask() {
        if (handler == null) {
            handler = AutoPlayTaskHandler(this)
        }
        handler?.sendEmptyMessageDelayed(0, 1000)
    }

    /**
     * Removes all pending ticks and drops the handler, so a later handler?.send call in
     * handleAutoPlay does nothing.
     */
    private fun closeTimTask() {
        handler?.let {
            it.removeCallbacksAndMessages(null)
            handler = null
        }
    }

    /**
     * The countdown is cancelled when the screen stops being visible, and nothing in this class
     * restarts it.
     */
    override fun onStop() {
        super.onStop()
        closeTimTask()
    }

    companion object{
        /**
         * openUIType defaults to 2, the success layout. A null buttonTitle1 or successUrl is read
         * back as "" on the receiving side.
         */
        @JvmStatic
        fun openPayStatusActivity(mContext: Context,
                           businessType:String,
                           businessHomeLink:String="",
                           businessViewOrderLink:String="",
                           openUIType:Int = 2,
                           businessOrderId:String,
                           buttonTitle1:String? = "",
                           successUrl:String? = "",
                           autoTime:Int? = -1){
            mContext.startActivity(
                Intent(mContext,PayStatusActivity::class.java).apply {
                putExtra("businessType",businessType)
                putExtra("businessHomeLink",businessHomeLink)
                putExtra("businessViewOrderLink",businessViewOrderLink)
                putExtra("openUIType",openUIType)
                putExtra("businessOrderId",businessOrderId)
                    putExtra("buttonTitle1",buttonTitle1)
                    putExtra("successUrl",successUrl)
                    putExtra("autoTime",autoTime)
            })
        }
    }
}
