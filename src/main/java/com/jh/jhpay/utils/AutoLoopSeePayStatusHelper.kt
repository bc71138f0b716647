/*
 * Checks an order's payment state over HTTP, either once on request or repeatedly every three
 * seconds until a final state or a time limit is reached. openTimTask posts a delayed message; the
 * handler then calls handleAutoPlay, which sends the query, and a pending state (0 or 10) calls
 * openTimTask again, so each cycle has one query in flight. The handler field also serves as the
 * "polling active" flag: closeTimTask nulls it, and loop responses that arrive after that are
 * dropped. Results reach the caller only through mICallBack, either as success with the bean or as
 * fail with a message.
 */
package com.jh.jhpay.utils

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.util.Log

import com.jh.jhpay.bean.PayStatusBean
import com.jh.jhpay.net.Conf
import com.jh.jhtool.netwok.CommonHttpGetTask
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.qgp.network.helper.NetWorkGetHelper
import com.jh.qgp.network.helper.SmartNetHeaderHelper
import com.jh.qgp.network.okhttp.response.GsonResponseHandler

import java.lang.ref.WeakReference

//自动轮询看支付状态
class AutoLoopSeePayStatusHelper(
    val mActivity: Activity,
    var orderId: String,
    val shopId:String,
    val mICallBack: ICallBack<PayStatusBean>?
) {

    /**
     * Number of delays scheduled in the current polling run; only closeTimTask resets it to 0, and
     * only while a handler exists.
     */
    private var count = 0    //执行的次数
    /**
     * Non-null while polling is active; loop callbacks check it so they can ignore late responses.
     */
    private var handler: AutoPlayTaskHandler? = null
    private var mTask: CommonHttpGetTask? = null

    /**
     * Bound to the Looper of the thread that constructs it, which is the first openTimTask caller;
     * it holds the helper only weakly, so a queued message does not keep the helper reachable.
     */
    private class AutoPlayTaskHandler(helper: AutoLoopSeePayStatusHelper) : Handler() {

        private val mReference: WeakReference<AutoLoopSeePayStatusHelper> by lazy {
            WeakReference<AutoLoopSeePayStatusHelper>(
                helper
            )
        }

        /**
         * Every message, whatever its what value, triggers one status query on the helper while
         * the helper still exists.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            //检查是否已经退出
            if (mReference.get() == null) return
            mReference.get()?.handleAutoPlay()
        }
    }

    private fun handleAutoPlay() {
        // Polling stops without any callback to mICallBack.
        mActivity.run {
            //Activity已经被销毁了，则停止重试
            if (isFinishing || isDestroyed) {
                closeTimTask()
                return@run
            }
            getPayStatus(true)
        }
    }

    /**
     * Schedules the next query 3 s ahead. The limit check runs before count++, so counts 0 to 60
     * each schedule a delay (61 in all); at count 61, 61*3000 = 183000 exceeds 180000 and the
     * fixed failure message is sent instead.
     */
    fun openTimTask() {
        // Created lazily, so the first call starts polling and later calls reuse the same handler.
        if (handler == null) handler = AutoPlayTaskHandler(this)
        //轮询上限是180S
        if (count * 3000 > 180_000) {
            mICallBack?.fail("\u987e\u5ba2\u652f\u4ed8\u5931\u8d25", false)
            closeTimTask()
            return
        }
        handler?.sendEmptyMessageDelayed(0, 3_000)
        count++
    }


    /**
     * Has no effect when polling is not active. Removing all messages cancels the pending delay,
     * and nulling handler marks any in-flight loop response as stale.
     */
    fun closeTimTask() {
        handler?.run {
            count = 0
            removeCallbacksAndMessages(null)
            handler = null
        }
    }

    //查询支付状态,参数为是否为轮询
    fun getPayStatus(isLoop: Boolean) {
        // 不是轮询不需要定时器
        if (isLoop.not()) {
            // A one-off check cancels a running poll, so in-flight loop responses are discarded
            // from then on.
            closeTimTask()
        }
        NetWorkGetHelper.getInstance().getJsonObject(
            Conf.getPayStatus(orderId),
            null
        ).tag(this).run {
            // The shop header is sent only for a non-blank shopId.
            if(shopId.isNotBlank()){
                headers(SmartNetHeaderHelper.getHeader(shopId, null))
            }
            enqueue(object : GsonResponseHandler<PayStatusBean>() {
                override fun onSuccess(statusCode: Int, response: PayStatusBean) {
                    Log.e("bean", "${response.paymentState}--")
                    //轮询逻辑
                    if (isLoop) {
                        //此时说明可能已经处理完了，也不必去处理了
                        if (handler == null) return
                        // 0 and 10 schedule another round, 20 ends polling with success, and any
                        // other value ends it with a fixed fail message.
                        when (response.paymentState) {
                            0, 10 -> {
                                //顾客未支付或支付中，继续轮询
                                openTimTask()
                            }
                            20 -> {
                                //订单已完成
                                closeTimTask()
                                mICallBack?.success(response)
                            }
                            else -> {
                                //其他状况。
                                closeTimTask()
                                mICallBack?.fail("\u5904\u4e8e\u9000\u6b3e\u72b6\u6001\u7684\u8ba2\u5355", false)
                            }
                        }
                    } else { //正常逻辑。
                        // A one-off check never schedules anything; each state maps straight to
                        // one callback, and 0 and 10 are reported through fail with different
                        // fixed messages.
                        when (response.paymentState) {
                            0 -> {
                                //顾客未支付
                                mICallBack?.fail("\u987e\u5ba2\u5f85\u4ed8\u6b3e", false)
                            }
                            10 -> {
                                //顾客支付中。
                                mICallBack?.fail("\u987e\u5ba2\u652f\u4ed8\u4e2d", false)
                            }
                            20 -> {
                                //订单已完成
                                mICallBack?.success(response)
                            }
                            else -> {
                                //其他状况。
                                mICallBack?.fail("\u5904\u4e8e\u9000\u6b3e\u72b6\u6001\u7684\u8ba2\u5355", false)
                            }
                        }
                    }
                }

                // A failure in a loop ends polling at once rather than retrying. A null or blank
                // error message is replaced by a fixed one.
                override fun onFailure(statusCode: Int, error_msg: String?) {
                    //此时说明可能已经处理完了，也不必去处理了
                    if (isLoop && handler == null) return
                    if (isLoop) {
                        closeTimTask()
                    }
                    if (error_msg.isNullOrBlank()) {
                        mICallBack?.fail("\u672a\u83b7\u53d6\u5230\u652f\u4ed8\u72b6\u6001,\u8bf7\u7a0d\u540e\u91cd\u8bd5", false)
                    } else {
                        mICallBack?.fail(error_msg, false)
                    }
                }
            })
        }
    }

}
