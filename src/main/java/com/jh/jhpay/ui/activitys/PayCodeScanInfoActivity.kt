/*
 * Shows a payment code screen for one order: a code image decoded from a Base64 extra (or a
 * default scan icon), labels and tips chosen by payMode and the payment name, and an amount field.
 * On creation it builds an AutoLoopSeePayStatusHelper that polls the payment status for
 * globalPayInfoId. Its success dialog posts order refresh events, may open an order-meal screen
 * and closes the payment screens. Its failure dialog triggers one more status check. When
 * paymentTypeId is present, lowering the amount and hiding the keyboard stops polling and
 * re-registers the payment via reqAddPayTypeNet; outside payMode 100 it then fetches a fresh code
 * via reqPayInfoNet before polling resumes.
 */
package com.jh.jhpay.ui.activitys

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.jh.common.dialog.ProgressDialog
import com.jh.fragment.JHBaseActivity
import com.jh.jhpay.bean.PayOrderInfoBean
import com.jh.jhpay.bean.PayStatusBean
import com.jh.jhpay.net.Conf
import com.jh.jhpay.utils.AutoLoopSeePayStatusHelper
import com.jh.jhpay.view.PayStatusTipDialog
import com.jh.jhpicture.imageload.loader.JHImageLoader
import com.jh.jhstyle.view.JHTitleBar
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.callback.PublicActivityLifeCycleCallback
import com.jh.component.getImpl.ImplerControl
import com.jh.eventControler.EventControler
import com.jh.ordermealinterface.contstants.OrderMealContstants
import com.jh.ordermealinterface.interfaces.IOpenOrderMealInterface
import com.jh.qgp.dto.OrderOperation
import com.jh.qgp.dto.ResponseBean1
import com.jh.qgp.event.EventBusOrderDetailsBean
import com.jh.qgp.event.EventBusOrderListRefreshBean
import com.jh.qgp.event.EventBusSettleAccountBean
import com.jh.qgp.network.helper.NetWorkPostHelper
import com.jh.qgp.network.helper.SmartNetHeaderHelper
import com.jh.qgp.network.okhttp.builder.PostBuilder
import com.jh.qgp.network.okhttp.response.GsonResponseHandler
import com.jh.qgp.utils.EditTextUtil
import com.jh.qgp.utils.SoftKeyBoardListener
import com.jh.qgp.utils.SpanUtils
import com.jh.qgp.utils.ViewUtils
import com.pelmedor.commonlib.paymentcomponent.R

class PayCodeScanInfoActivity : JHBaseActivity() {
    /**
     * Created by the first seePayStatue call from onCreate, so it is non-null for the rest of the
     * screen's life; its orderId is switched to each new pay info id after an amount change.
     */
    private var helper: AutoLoopSeePayStatusHelper? = null

    /**
     * These lazy extras assume the intent carries a Bundle, as openPayCodeScanInfoActivity
     * supplies; each falls back to an empty string or 0 when its key is absent.
     */
    private val shopId by lazy {
        intent.extras!!.getString("shopId","")
    }
    private val orderId by lazy {
        intent.extras!!.getString("orderId","")
    }
    /**
     * Starts as the "price" extra and is replaced only after the server accepts a new amount; it
     * is also the upper bound the amount field enforces and the value the field reverts to.
     */
    var price = "0"//实际支付金额
    private val pathSource by lazy {
        intent.extras!!.getString("pathSource","")
    }
    /**
     * Base64 image data for the code; replaced by the payResult returned from reqPayInfoNet.
     */
    private var scanInfo = ""//条形码信息
    private val payMode by lazy {
        intent.extras!!.getInt("payMode",0)
    }
    private val icon by lazy {
        intent.extras!!.getString("icon","")
    }
    private val name by lazy {
        intent.extras!!.getString("name","")
    }
    private val paymentTypeId by lazy {
        intent.extras!!.getString("paymentTypeId","")
    }
    /**
     * Pay info id the status helper polls with; replaced by the id returned for a changed amount.
     */
    private var globalPayInfoId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_code_scan_info)
        // These values are read here rather than lazily because later requests overwrite them.
        price = intent.extras!!.getString("price","0")
        scanInfo = intent.extras!!.getString("scanInfo","")
        globalPayInfoId = intent.extras!!.getString("payInfoId","")
        initView()
        // true starts the periodic polling rather than a single check.
        seePayStatue(true)
    }

    fun initView() {
        val titleBar = findViewById<JHTitleBar>(R.id.jh_title_bar)
        // payMode 100 picks a different title, and further down a different verification text and
        // pay type hint.
        titleBar.setTitleText(if (payMode == 100) "扫码支付" else "收款码支付")
        titleBar.setOnViewClick(object : JHTitleBar.OnViewClickListener{
            override fun onLeftClick() {
                finish()
            }

            override fun onCenterClick() {

            }

            override fun onRightClick() {
            }

        })
        if(payMode == 100){
            SpanUtils.with(findViewById<TextView>(R.id.tv_verification))
                .append("查看支付结果")
                .setUnderline()
                .setForegroundColor(Color.parseColor("#f76b2d"))
                .create()
        } else {
            SpanUtils.with(findViewById<TextView>(R.id.tv_verification))
                .append("顾客手机上显示已支付\n")
                .append("但未弹框提示支付成功\n")
                .append("\n点击此处验证")
                .setUnderline()
                .setForegroundColor(Color.parseColor("#f76b2d"))
                .create()
        }
        // The code image is a square sized to 60% of the screen width, e.g. 648 by 648 on a
        // 1080-wide screen.
        ViewUtils.setViewSize(findViewById<ImageView>(R.id.iv_qr_code),ViewUtils.getWidth(this)*0.6,ViewUtils.getWidth(this)*0.6)
        // With no name, only payModes 63 and 100 get a default hint; other modes keep the layout's
        // text.
        if(name.isNullOrBlank()){
            if(payMode == 63){
                findViewById<TextView>(R.id.tv_pay_type).text = "请使用微信/支付宝扫码付款"
            } else if(payMode == 100){
                findViewById<TextView>(R.id.tv_pay_type).text = "请使用扫码枪/小白盒"
            }
        } else {
            findViewById<TextView>(R.id.tv_pay_type).text = name
            // The label colour follows which payment name the text contains, with the orange of
            // the verification link as fallback.
            if(name.contains("微信")){
                findViewById<TextView>(R.id.tv_pay_type).setTextColor(Color.parseColor("#0DB10C"))
            } else if(name.contains("支付宝")){
                findViewById<TextView>(R.id.tv_pay_type).setTextColor(Color.parseColor("#1377e3"))
            } else {
                findViewById<TextView>(R.id.tv_pay_type).setTextColor(Color.parseColor("#f76b2d"))
            }
        }

        if(icon.isNullOrBlank()){
            findViewById<ImageView>(R.id.iv_pay_type).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_pay_type).visibility = View.VISIBLE
            JHImageLoader.with(this).url(icon).into(findViewById<ImageView>(R.id.iv_pay_type))
        }

        // Modes 63 and 100 swap the single tip text for the tip layout.
        if (payMode == 63 || payMode == 100) {
            findViewById<TextView>(R.id.tv_tip1).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_tip1).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_tip1).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_tip1).visibility = View.GONE
        }
        findViewById<EditText>(R.id.edt_real_pay_price)!!.setText(price)
        findViewById<EditText>(R.id.edt_real_pay_price)!!.setSelection(price.length)
        // Without a paymentTypeId the amount cannot be re-registered, so the field is read-only
        // and no listeners are attached.
        if(paymentTypeId.isNullOrBlank()){
            findViewById<EditText>(R.id.edt_real_pay_price).isEnabled = false
        } else {
            findViewById<EditText>(R.id.edt_real_pay_price).isEnabled = true
            findViewById<EditText>(R.id.edt_real_pay_price).addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // On each change it passes the field and 9 to EditTextUtil.keepTwoDecimals.
                    EditTextUtil.keepTwoDecimals(findViewById<EditText>(R.id.edt_real_pay_price),9)
                }

                override fun afterTextChanged(s: Editable) {
                    val content = findViewById<EditText>(R.id.edt_real_pay_price).text.toString()
                    if (!content.isNullOrBlank()) {
                        // Caps input at the current price: with price "50", typing 60 resets the
                        // field to 50 and shows a toast. Because price drops to any accepted lower
                        // amount, the cap falls with it, so after 50 becomes 30 the field can no
                        // longer go back above 30.
                        if (findViewById<EditText>(R.id.edt_real_pay_price).text.toString().toDouble() <= price.toDouble()) {

                        } else {
                            findViewById<EditText>(R.id.edt_real_pay_price).setText(price)
                            findViewById<EditText>(R.id.edt_real_pay_price).setSelection(price.length)
                            Toast.makeText(this@PayCodeScanInfoActivity, "输入金额不可超出实际支付金额", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this@PayCodeScanInfoActivity, "输入金额不可为空", Toast.LENGTH_SHORT).show()
                    }
                }

            })
            SoftKeyBoardListener.setListener(this,object :SoftKeyBoardListener.OnSoftKeyBoardChangeListener{
                override fun keyBoardShow(height: Int) {

                }

                // Hiding the keyboard is the commit point for an edited amount; typing alone sends
                // nothing to the server.
                override fun keyBoardHide(height: Int) {
                    val content = findViewById<EditText>(R.id.edt_real_pay_price).text.toString()
                    if (content.isBlank()) {
                        findViewById<EditText>(R.id.edt_real_pay_price).setText(price)
                        findViewById<EditText>(R.id.edt_real_pay_price).setSelection(price.length)
                    } else {
                        if (content.toDouble() > 0) {
                            // The comparison is on strings, so with price "20" an entry of "20.0"
                            // still counts as a change and sends a request.
                            if (price != content) {
                                reqAddPayTypeNet(content)
                            }
                        } else {
                            // Zero or negative entries revert to the current price without any
                            // request.
                            findViewById<EditText>(R.id.edt_real_pay_price).setText(price)
                            findViewById<EditText>(R.id.edt_real_pay_price).setSelection(price.length)
                        }
                    }
                }

            })
        }
        // A blank scanInfo shows the bundled scan icon instead of a decoded image.
        if(scanInfo.isNullOrBlank()){
            findViewById<ImageView>(R.id.iv_qr_code).setImageResource(R.drawable.icon_smart_scan)
        } else {
            findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(base64ToBitmap(scanInfo))
        }
        findViewById<TextView>(R.id.tv_verification).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // false asks the helper for one status check instead of restarting the periodic
                // task.
                seePayStatue(false)
            }

        })
    }

    companion object {
        /**
         * Packs every argument into the extras read by the lazy properties and onCreate; a null
         * icon, name, paymentTypeId or payInfoId is read back as the empty-string default, because
         * Bundle.getString returns the default for a null value.
         */
        @JvmStatic
        fun openPayCodeScanInfoActivity(mContext: Context, orderId: String, price: String, pathSource:String, shopId: String, scanInfo:String, payMode: Int, icon: String?, name: String?, paymentTypeId: String?, payInfoId: String?) {
            val intent = Intent(mContext, PayCodeScanInfoActivity::class.java)
            intent.putExtra("shopId", shopId)
            intent.putExtra("orderId", orderId)
            intent.putExtra("price", price)
            intent.putExtra("pathSource", pathSource)
            intent.putExtra("scanInfo",scanInfo)
            intent.putExtra("payMode", payMode)
            intent.putExtra("icon", icon)
            intent.putExtra("name", name)
            intent.putExtra("paymentTypeId", paymentTypeId)
            intent.putExtra("payInfoId", payInfoId)
            mContext.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Keeps the screen on at full brightness while visible so the code stays scannable;
        // onPause undoes both.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ViewUtils.setWindowBrightness(this, 1f)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)//在不需要保持屏幕常亮的时候清除变亮的属性
        ViewUtils.setWindowBrightness(this, -1f)
    }

    /**
     * base64转为bitmap
     */
    private fun base64ToBitmap(base64Data: String): Bitmap? {
        // Empty input returns null, which leaves the ImageView with no bitmap.
        if(!TextUtils.isEmpty(base64Data)){
            val bytes = android.util.Base64.decode(base64Data, android.util.Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
        return null
    }

    private fun seePayStatue(isTrue:Boolean) {
        // Built once; later calls only choose between starting the periodic task and a single
        // check.
        if (null == helper) {
            helper = AutoLoopSeePayStatusHelper(this, globalPayInfoId, shopId, object :ICallBack<PayStatusBean>{
                override fun success(data: PayStatusBean?) {
                    // Success shows a dialog with the current price, and its finish override does
                    // the post-payment work.
                    var dialog = object :PayStatusTipDialog(this@PayCodeScanInfoActivity, "顾客支付成功了",price,true){
                        override fun finish() {
                            // Notifies order list, order details and settlement listeners about
                            // this order.
                            EventControler.getDefault().post(
                                EventBusOrderListRefreshBean(
                                    OrderOperation.CLOSE_ACCOUNT, orderId
                                )
                            )
                            EventControler.getDefault().post(EventBusOrderDetailsBean(orderId))
                            EventControler.getDefault().post(EventBusSettleAccountBean(orderId))
                            val implerControl = ImplerControl.getInstance()
                            val iOpenOrderMealInterface: IOpenOrderMealInterface = implerControl.getImpl(OrderMealContstants.ORDER_MEAL_COMPONENT_NAME, "IOpenOrderMealInterface", null) as IOpenOrderMealInterface
                            // pathSource decides which order-meal screen opens next; any other
                            // value opens none.
                            if(TextUtils.equals("TableListActivity", pathSource)){
                                //跳转到餐桌选择列表
                                iOpenOrderMealInterface.openSingleWaiterOrderTableActivity(this@PayCodeScanInfoActivity)
                            } else if(TextUtils.equals("HaveMealPeopleNumActivity", pathSource)){
                                //跳转就餐人数输入界面
                                iOpenOrderMealInterface.openSingleHaveMealPeopleNumActivity(this@PayCodeScanInfoActivity,"00000000-0000-0000-0000-000000000000","",false)
                            }
                            // Both payment screens found among created activities are collected
                            // first and finished in a second loop, so finish() is never called
                            // while the collection is being scanned.
                            var activitys = PublicActivityLifeCycleCallback.getCreateActivitys()
                            var list = ArrayList<Activity>()
                            for (activity in activitys){
                                if(activity.javaClass.name =="com.jh.jhpay.ui.activitys.PayCodeScanModeInfoActivity" || activity.javaClass.name =="com.jh.jhpay.ui.activitys.PayCodeScanInfoActivity"){
                                    list.add(activity)
                                }
                            }
                            for (activity in list){
                                activity.finish()
                            }
                        }
                    }
                    dialog.show()
                }

                override fun fail(errMsg: String, isNoNetWork: Boolean) {
                    var dialog = object :PayStatusTipDialog(this@PayCodeScanInfoActivity, errMsg,price,false){
                        override fun finish() {
                            // Closing the failure dialog triggers another single status check.
                            helper?.getPayStatus(false)
                        }
                    }
                    dialog.show()
                }

            })
        }
        if (isTrue) {
            helper?.openTimTask()
        } else {
            helper?.getPayStatus(false)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Polling stops on back press, and onDestroy stops it for every other way of leaving.
        helper?.closeTimTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        helper?.closeTimTask()
    }

    private val mProgressDialog by lazy { ProgressDialog(this) }

    /**
     * Polling is stopped first so no status check runs with an id that is about to be replaced.
     */
    fun reqAddPayTypeNet(amount: String){
        helper?.closeTimTask()
        val dataMap = ArrayMap<String, Any>()
        dataMap["amount"] = amount
        dataMap["paymentTypeId"] = paymentTypeId
        mProgressDialog.show()
        val builder: PostBuilder = NetWorkPostHelper.getInstance().postJsonObject(Conf.addPayType(orderId), dataMap).tag(this)
        // Headers derived from shopId are added only when a shopId exists; reqPayInfoNet does the
        // same.
        if (!shopId.isNullOrBlank()) {
            builder.headers(SmartNetHeaderHelper.getHeader(shopId,null))
        }
        builder.enqueue(object :GsonResponseHandler<ResponseBean1>(){
            override fun onSuccess(statusCode: Int, response: ResponseBean1) {
                if(response.isIsSuccess){
                    // For payMode 100 no new code image is needed, so the new amount and id are
                    // committed here and polling restarts at once.
                    if(payMode == 100){//扫码枪支付
                        price = amount
                        globalPayInfoId = response.data.id
                        helper?.orderId = globalPayInfoId
                        mProgressDialog.dismiss()
                        Toast.makeText(this@PayCodeScanInfoActivity, "支付信息修改成功", Toast.LENGTH_SHORT).show()
                        helper?.openTimTask()
                    } else {
                        // Other modes need a new code for the new amount; the progress dialog
                        // stays up and polling stays stopped until reqPayInfoNet finishes.
                        reqPayInfoNet(amount,response.data.id)
                    }
                } else {
                    // Rejection restores the last accepted price and resumes polling with the
                    // unchanged id.
                    findViewById<EditText>(R.id.edt_real_pay_price).setText(price)
                    helper?.openTimTask()
                    mProgressDialog.dismiss()
                    Toast.makeText(this@PayCodeScanInfoActivity, response.message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(statusCode: Int, error_msg: String) {
                // Handled like a rejection, with a default message when the error text is blank.
                findViewById<EditText>(R.id.edt_real_pay_price).setText(price)
                helper?.openTimTask()
                mProgressDialog.dismiss()
                Toast.makeText(this@PayCodeScanInfoActivity,
                    if (error_msg.isBlank()) "支付信息修改失败" else error_msg, Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }

    /**
     * Fetches the code image for the pay info id just created; price, scanInfo and the id are
     * committed only when the result is usable, so a failure leaves the old code and amount in
     * place.
     */
    fun reqPayInfoNet(amount: String,payInfoId:String){
        val dataMap = ArrayMap<String, Any>()
        // The new pay info id goes under the orderId key, and payMothed is sent as the fixed value
        // 30.
        dataMap["orderId"] = payInfoId
        dataMap["payMode"] = payMode
        dataMap["payMothed"] = 30
        val builder: PostBuilder = NetWorkPostHelper.getInstance().postJsonObject(Conf.getPayInfo(), dataMap).tag(this)
        if (!shopId.isNullOrBlank()) {
            builder.headers(SmartNetHeaderHelper.getHeader(shopId,null))
        }
        builder.enqueue(object : GsonResponseHandler<PayOrderInfoBean>(){
            override fun onSuccess(statusCode: Int, response: PayOrderInfoBean) {
                mProgressDialog.dismiss()
                if("0" == response.code){
                    // A "0" code with an empty payResult still counts as a failure, since there is
                    // no image to show.
                    if(!response.data.payResult.isNullOrBlank()){
                        price = amount
                        scanInfo = response.data.payResult
                        globalPayInfoId = payInfoId
                        helper?.orderId = globalPayInfoId
                        findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(base64ToBitmap(scanInfo))
                    } else {
                        findViewById<EditText>(R.id.edt_real_pay_price).setText(price)
                        Toast.makeText(this@PayCodeScanInfoActivity, "收款码获取失败,请重试", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    findViewById<EditText>(R.id.edt_real_pay_price).setText(price)
                    Toast.makeText(this@PayCodeScanInfoActivity,
                        if (!response.message.isNullOrBlank()) response.message else "收款码获取失败,请重试", Toast.LENGTH_SHORT).show()
                }
                // Polling resumes with the new id on full success above, and with the old id
                // still in place on every failure.
                helper?.openTimTask()
            }

            override fun onFailure(statusCode: Int, error_msg: String?) {
                // Network failure reverts the field and resumes polling with the previous id.
                findViewById<EditText>(R.id.edt_real_pay_price).setText(price)
                helper?.openTimTask()
                mProgressDialog.dismiss()
                Toast.makeText(this@PayCodeScanInfoActivity,
                    if (error_msg.isNullOrBlank()) "收款码获取失败,请重试" else error_msg, Toast.LENGTH_SHORT)
                    .show()
            }

        })
    }
}
