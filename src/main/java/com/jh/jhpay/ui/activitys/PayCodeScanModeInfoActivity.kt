/*
 * A payment-mode picker for one order: on create it fetches the available modes for the order id,
 * lists them with one row marked as selected, and shows the price with the integer part enlarged.
 * Confirming posts the selected mode to the pay-info endpoint and, when a non-blank payResult
 * comes back, opens PayCodeScanInfoActivity with the amount and the chosen mode's details. The
 * selectPop index is shared by the row binder, the click listener, the confirm button and the
 * pay-info callback, so all of them read the same row of payModeInfoBean.data. Both requests are
 * tagged with this activity so onDestroy can cancel them.
 */
package com.jh.jhpay.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jh.common.dialog.ProgressDialog
import com.jh.component.getImpl.ImplerControl
import com.jh.fragment.JHBaseActivity
import com.jh.jhpay.bean.Data
import com.jh.jhpay.bean.PayModeInfoBean
import com.jh.jhpay.bean.PayOrderInfoBean
import com.jh.jhpay.net.Conf
import com.jh.jhpay.utils.SpanUtils
import com.jh.jhpicture.imageload.loader.JHImageLoader
import com.jh.jhstyle.view.JHTitleBar
import com.jh.ordermealinterface.contstants.OrderMealContstants
import com.jh.ordermealinterface.interfaces.IOpenOrderMealInterface
import com.jh.qgp.net.RefreshTokenHelper
import com.jh.qgp.network.helper.NetWorkGetHelper
import com.jh.qgp.network.helper.NetWorkPostHelper
import com.jh.qgp.network.helper.SmartNetHeaderHelper
import com.jh.qgp.network.okhttp.SmartOkhttpOperation
import com.jh.qgp.network.okhttp.response.GsonResponseHandler
import com.jh.utils.ViewUtils
import com.pelmedor.commonlib.paymentcomponent.R
import kotlinx.android.synthetic.main.activity_pay_code_scan_mode_info.*

class PayCodeScanModeInfoActivity:JHBaseActivity() {

    // The `!!` on extras throws if the activity is started without any extras. The companion
    // launcher always puts this key.
    private val businessOrderId by lazy{intent.extras!!.getString("businessOrderId")}
    private val pathSource by lazy {intent.extras!!.getString("pathSource", "")}
    // Bundle.getString with a default also returns the default when the stored value is null, so a
    // null shopId from the launcher becomes "". Both requests add the header only when this is not
    // blank.
    private val shopId by lazy {intent.extras!!.getString("shopId", "")}
    // This stays null until getPayModeInfo succeeds. Until then the confirm click does nothing,
    // because it goes through `?.run`.
    private var payModeInfoBean:PayModeInfoBean?=null
    // Index into payModeInfoBean.data. It starts at 0, so the first mode is preselected once the
    // list loads.
    var selectPop = 0
    // The raw price string from the server, passed unchanged to the next screen as the amount.
    private var realAmount = ""

    private val mAdapter  by lazy {
        object :BaseQuickAdapter<Data, BaseViewHolder>(R.layout.payment_lay_pay_mode_item, ArrayList()){
            /**
             * Icons are sized from the screen width. For example, on a 1080 px wide screen the
             * mode icon is 86 px (86.4 truncated) and the check mark is 63 px (63.72 truncated).
             */
            val width by lazy{ ViewUtils.getScreenWidth(this@PayCodeScanModeInfoActivity)}
            override fun convert(helper: BaseViewHolder, item: Data) {
                val iv_img = helper.getView<ImageView>(R.id.iv_img)
                val layoutParams = iv_img.layoutParams
                layoutParams.width = (width*0.08).toInt()
                layoutParams.height = (width*0.08).toInt()
                JHImageLoader.with(this@PayCodeScanModeInfoActivity).url(item.icon).into(iv_img)
                helper.setText(R.id.tv_pay_mode_name,item.name)
                val iv_select_img = helper.getView<ImageView>(R.id.iv_select_img)
                val selectImgParams = iv_select_img.layoutParams
                selectImgParams.width = (width*0.059).toInt()
                selectImgParams.height = (width*0.059).toInt()
                // Only the row whose position equals selectPop gets the selected drawable; every
                // other row is reset to unselected, because views are recycled.
                if (selectPop == helper.layoutPosition){
                    iv_select_img.setImageResource(R.drawable.icon_payment_select)
                }else{
                    iv_select_img.setImageResource(R.drawable.icon_payment_unselect)
                }
            }
        }.apply {
            onItemClickListener = object :BaseQuickAdapter.OnItemClickListener{
                override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, i: Int) {
                    // The whole list is redrawn, not just the clicked row, so the mark on the
                    // previously selected row is cleared too.
                    selectPop = i
                    this@apply.notifyDataSetChanged()
                }

            }
        }
    }

    // Confirmation shown on close: cancel opens the order details, confirm only dismisses
    private val dialog by lazy {
        Dialog(this, R.style.wepay_dialog).apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            setContentView(
                LayoutInflater.from(this@PayCodeScanModeInfoActivity).inflate(
                    R.layout.lay_pay_tip_dialog, null
                )
            )
            window!!.run {
                setGravity(Gravity.CENTER)
                attributes.run {
                    width = LinearLayout.LayoutParams.MATCH_PARENT
                    height =
                        LinearLayout.LayoutParams.WRAP_CONTENT
                }
                // Assigning the attributes back is what makes the window apply the new width and
                // height; changing the fields alone does not update it.
                attributes = attributes

            }
            findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                dismiss()
                // The order-meal component is looked up by name and cast to its interface. The
                // cast throws if the lookup returns something else.
                val orderMeal =
                    ImplerControl.getInstance().getImpl(OrderMealContstants.ORDER_MEAL_COMPONENT_NAME,
                        "IOpenOrderMealInterface", null) as IOpenOrderMealInterface
                orderMeal.openSingleOrderDetailsActivity(this@PayCodeScanModeInfoActivity,businessOrderId,true,pathSource)
                finish()
            }
            findViewById<TextView>(R.id.tv_sure).setOnClickListener {
                dismiss()
            }
        }
    }

    // One progress dialog is shared by both requests. Each request shows it, and each callback
    // dismisses it on success and on failure.
    private val mProgressDialog by lazy{ ProgressDialog(this) }

    companion object{
        /**
         * This makes the launcher callable as a static method from Java.
         */
        @JvmStatic
         fun openPayCodeScanModeInfoActivity(
            mContext: Context,
            businessOrderId: String,
            pathSource: String,
            shopId: String?
        ){
            Intent(mContext,PayCodeScanModeInfoActivity::class.java).run {
                putExtra("businessOrderId",businessOrderId)
                putExtra("pathSource", pathSource)
                putExtra("shopId",shopId)
                mContext.startActivity(this)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before handleView, because the synthetic view properties
        // resolve against it.
        setContentView(R.layout.activity_pay_code_scan_mode_info)
        RefreshTokenHelper.resetToken()
        handleView()
        // This runs after handleView, so the adapter is already attached when the response fills
        // it.
        getPayModeInfo(businessOrderId)
    }

    private fun handleView() {
        jh_title_bar.run {
            setTitleText("支付")
            setLeftImg(0)
            setBottomLine(true)
            // The right-hand "close" text does not finish the activity directly; it opens the
            // confirmation dialog.
            setRightText("关闭", Color.parseColor("#146FD1"), true)
            setOnViewClick(object :JHTitleBar.OnViewClickListener{
                override fun onRightClick() {
                    dialog.show()
                }

                override fun onCenterClick() {
                }

                override fun onLeftClick() {

                }

            })
        }
        rv_pay_mode.run {
            layoutManager = LinearLayoutManager(this@PayCodeScanModeInfoActivity)
            adapter = mAdapter
        }

        // The request uses the mode at selectPop together with the order id; payMothed is always
        // sent as 30 from this screen.
        btn_sure.setOnClickListener {
            payModeInfoBean?.run {
                val paymentMode = data[selectPop].paymentMode
                val map: ArrayMap<String, Any> = ArrayMap()
                map["orderId"] = businessOrderId
                map["payMode"] = paymentMode
                map["payMothed"] = 30
                getPayInfo(map)
            }
        }

    }

    private fun getPayModeInfo(orderId: String){
        mProgressDialog.show()
        val netWorkGetHelper = NetWorkGetHelper.getInstance()
        val getBuilder =
            netWorkGetHelper.getJsonObject(
                Conf.getScanQrPayModeInfo(
                    orderId
                ), null
            ).tag(this)
        if (!shopId.isNullOrBlank()){
            getBuilder.headers(SmartNetHeaderHelper.getHeader(shopId, null))
        }
        getBuilder.enqueue(object : GsonResponseHandler<PayModeInfoBean>() {
            override fun onSuccess(statusCode: Int, response: PayModeInfoBean?) {
                mProgressDialog.dismiss()
                payModeInfoBean = response
                payModeInfoBean?.run {
                    // The price is split on the first dot. For example, "12.5" renders as "¥ " at
                    // 15, "12" at 23, and ".5" at 15. A price without a dot such as "30" renders
                    // as "¥ 30.00".
                    mAdapter.setNewData(data)
                    realAmount = price

                    // Integer part is shown larger than the currency sign and decimals
                    if (!price.contains(".")){
                        SpanUtils.with(tv_price)
                            .append("¥ ").setBold().setFontSize(15,true)
                            .append(price).setBold().setFontSize(23,true)
                            .append(".00").setBold().setFontSize(15,true).create()
                    }else{
                        val split = price.split(".")
                        SpanUtils.with(tv_price)
                            .append("¥ ").setBold().setFontSize(15,true)
                            .append(split[0]).setBold().setFontSize(23,true)
                            .append("."+split[1]).setBold().setFontSize(15,true).create()
                    }
                    // The confirm button is made opaque and enabled here, once a response with
                    // data has arrived.
                    btn_sure.alpha = 1f
                    btn_sure.isEnabled = true
                }

            }

            // On failure the progress dialog closes and a message is shown, and the screen keeps
            // whatever state it had before.
            override fun onFailure(statusCode: Int, error_msg: String?) {
                mProgressDialog.dismiss()
                showToast(if (error_msg.isNullOrBlank()) "支付方式获取失败,请重试" else error_msg)
            }
        })
    }

    private fun getPayInfo(map: ArrayMap<String, Any>){
        mProgressDialog.show()
        val netWorkGetHelper = NetWorkPostHelper.getInstance()
        val getBuilder =
            netWorkGetHelper.postJsonObject(
                Conf.getPayInfo(), map
            ).tag(this)
        if (!shopId.isNullOrBlank()){
            getBuilder.headers(SmartNetHeaderHelper.getHeader(shopId, null))
        }

        getBuilder.enqueue(object : GsonResponseHandler<PayOrderInfoBean>() {
            override fun onSuccess(statusCode: Int, response: PayOrderInfoBean) {
                mProgressDialog.dismiss()
                // A response code of "0" means success. Any other code shows the server message,
                // but only if that message is not blank.
                val equal = "0" == response.code
                if (equal){
                    val data = response.data
                    val payResult = data.payResult
                    if (payResult.isNullOrBlank()){
                        showToast("收款码获取失败,请重试")
                    }else{
                        // The mode, icon and name are read again at selectPop when the response
                        // arrives, so they match the row selected at that moment. The last two
                        // arguments are passed as empty strings.
                        val paymentMode = payModeInfoBean!!.data[selectPop].paymentMode
                        val icon = payModeInfoBean!!.data[selectPop].icon
                        val name = payModeInfoBean!!.data[selectPop].name
                        PayCodeScanInfoActivity.openPayCodeScanInfoActivity(this@PayCodeScanModeInfoActivity,businessOrderId,realAmount,pathSource,shopId,data.payResult,paymentMode,icon,name,"","")
                    }
                }else{
                    val message = response.message
                    if (!message.isNullOrBlank()){
                        showToast(message)
                    }
                }
            }

            // Unlike the mode-list request, a failure here only closes the progress dialog and
            // shows no message.
            override fun onFailure(statusCode: Int, error_msg: String?) {
                mProgressDialog.dismiss()
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // This cancels every pending call tagged with this activity, so no callback touches views
        // after destruction.
        SmartOkhttpOperation.getInstance().okhttp.cancel(this)
    }

    // An empty or null string returns null without decoding. Otherwise the string is decoded with
    // the default Base64 flags; BitmapFactory returns null if the bytes are not an image, and
    // Base64.decode throws IllegalArgumentException on malformed input.
    private fun base64ToBitmap(base64Data: String): Bitmap? {
        return if (!TextUtils.isEmpty(base64Data)) {
            val bytes = Base64.decode(base64Data, 0)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } else {
            null
        }
    }

}
