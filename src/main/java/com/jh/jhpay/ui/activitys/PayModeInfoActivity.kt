/*
 * Shows the payment methods for one business order, lets the user pick one, and starts the
 * payment. onCreate resets the token, wires the title bar, list and confirm button, then fetches
 * the pay mode info by order id. A successful response fills the list, draws the price, enables
 * the confirm button and is kept in payModeInfoBean. The confirm button hands the mode at
 * selectPop to OpenPayManager, and its callbacks open PayStatusActivity with status 2 on success
 * or 3 on failure and cancel. The close button and the back key both open the same leave dialog.
 */
package com.jh.jhpay.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jh.common.dialog.ProgressDialog
import com.jh.fragment.JHBaseActivity
import com.jh.jhpay.bean.Data
import com.jh.jhpay.bean.PayModeInfoBean
import com.jh.jhpay.impl.OpenPayManager
import com.jh.jhpay.net.Conf
import com.jh.jhpay.utils.SpanUtils
import com.jh.jhpicture.imageload.loader.JHImageLoader
import com.jh.jhstyle.view.JHTitleBar
import com.jh.jhwebview.impl.StartJHWeActivityImpl
import com.jh.paymentcomponentinterface.callback.PayInfoCallBack
import com.jh.qgp.net.RefreshTokenHelper
import com.jh.qgp.network.helper.NetWorkGetHelper
import com.jh.qgp.network.okhttp.SmartOkhttpOperation
import com.jh.qgp.network.okhttp.response.GsonResponseHandler
import com.jh.utils.ViewUtils
import com.jh.webviewinterface.dto.JHWebViewData
import com.pelmedor.commonlib.paymentcomponent.R
import kotlinx.android.synthetic.main.activity_pay_mode_info.*

class PayModeInfoActivity : JHBaseActivity() {
    companion object {
        /**
         * 提供外部调用
         * @param mContext Context
         * @param businessType String 业务类型
         * @param businessHomeLink String 首页跳转链接
         * @param businessViewOrderLink String 查看订单链接
         * @param businessOrderId String 业务订单id
         */
        @JvmStatic
        fun openPayModeInfoActivity(
            mContext: Context,
            businessType: String,
            businessHomeLink: String = "",
            businessViewOrderLink: String = "",
            businessOrderId: String
        ) {
            // The extra keys written here must match the keys the lazy fields read back; an
            // omitted home or view-order link is sent as an empty string.
            val intent = Intent(mContext, PayModeInfoActivity::class.java)
            intent.putExtra("businessType", businessType)
            intent.putExtra("businessHomeLink", businessHomeLink)
            intent.putExtra("businessViewOrderLink", businessViewOrderLink)
            intent.putExtra("businessOrderId", businessOrderId)
            mContext.startActivity(intent)
        }
    }

    // Each field reads the launch extras on first use and fails if the intent carries no extras at
    // all.
    private val businessOrderId by lazy { intent.extras!!.getString("businessOrderId") }
    private val businessType by lazy { intent.extras!!.getString("businessType") }
    private val businessHomeLink by lazy { intent.extras!!.getString("businessHomeLink") }
    private val businessViewOrderLink by lazy { intent.extras!!.getString("businessViewOrderLink") }
    // Stays null until the info request succeeds; the confirm button and the leave dialog both
    // check it to decide what they may do.
    private var payModeInfoBean: PayModeInfoBean? = null
    // Index into payModeInfoBean.data; the adapter and the confirm button both read it.
    private var selectPop = 0//默认选择第一个
    // Fallback icons keyed by paymentMode, used only when the server sends no icon URL.
    private val map = mapOf(
        10 to R.drawable.icon_payment_wx_pay,
        20 to R.drawable.icon_payment_ali_pay
    )
    private val mAdapter by lazy {
        object : BaseQuickAdapter<Data, BaseViewHolder>(
            R.layout.payment_lay_pay_mode_item,
            ArrayList()
        ) {
            /**
             * Read once per adapter and used to size both icons in every row.
             */
            val width by lazy {
                ViewUtils.getScreenWidth(this@PayModeInfoActivity)
            }

            override fun convert(helper: BaseViewHolder, item: Data) {
                val payImg = helper.getView<ImageView>(R.id.iv_img)
                val payImgParams = payImg.layoutParams
                // The pay icon is a square 8% of the screen width, e.g. 1080 px wide gives (1080 *
                // 0.08).toInt() = 86 px.
                payImgParams.width = (width * 0.08).toInt()
                payImgParams.height = (width * 0.08).toInt()
                if (item.icon.isNullOrBlank()) {
                    // A blank icon URL falls back to the local drawable for mode 10 or 20; any
                    // other mode passes -1.
                    payImg.setImageResource(
                        map[item.paymentMode]
                            ?: -1
                    )
                } else {
                    JHImageLoader.with(this@PayModeInfoActivity).url(item.icon)
                        .into(payImg)
                }
                helper.setText(R.id.tv_pay_mode_name, item.name)
                val selectImg = helper.getView<ImageView>(R.id.iv_select_img)
                val selectImgParams = selectImg.layoutParams
                // The selection mark is 5.9% of the width, e.g. 1080 px gives 63 px.
                selectImgParams.width = (width * 0.059).toInt()
                selectImgParams.height = (width * 0.059).toInt()
                // A row shows the selected image only when its position equals selectPop, so just
                // one row is marked at a time.
                if (selectPop == helper.layoutPosition) {
                    selectImg.setImageResource(R.drawable.icon_payment_select)
                } else {
                    selectImg.setImageResource(R.drawable.icon_payment_unselect)
                }
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                selectPop = position
                // Rebinds every row so the old row loses its mark and the tapped row gains it.
                notifyDataSetChanged()
            }
        }
    }
    private val mProgressDialog by lazy {
        ProgressDialog(this)
    }
    // Built on first show and reused by both the close button and the back key.
    private val dialog by lazy {
        Dialog(this, R.style.wepay_dialog).apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            setContentView(
                LayoutInflater.from(this@PayModeInfoActivity)
                    .inflate(R.layout.lay_pay_tip_dialog, null)
            )
            // Centers the dialog and stretches it to the full screen width with height fitted to
            // its content.
            window?.run {
                this.setGravity(Gravity.CENTER)
                val lp = this.attributes
                lp.width =
                    WindowManager.LayoutParams.MATCH_PARENT
                lp.height =
                    WindowManager.LayoutParams.WRAP_CONTENT
                this.attributes = lp
            }
            findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dismiss()
                    // Leaving goes to the order list only after the pay info has loaded, since its
                    // URL comes from that response; before that, cancel just closes this page.
                    if (payModeInfoBean != null) {
                        //这里就统一关闭回订单页面
                        StartJHWeActivityImpl().startJHWebViewActivity(
                            this@PayModeInfoActivity,
                            JHWebViewData(
                                payModeInfoBean!!.orderListUrl,
                                ""
                            ),
                            true
                        )
                        finish()
                    } else {
                        finish()
                    }
                }

            })
            // The confirm button only closes the dialog and keeps the user on this page.
            findViewById<TextView>(R.id.tv_sure).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dismiss()
                }

            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_mode_info)
        // Runs before the info request is sent.
        RefreshTokenHelper.resetToken()
        handleView()
        // Started right after the views are wired, so the list and button exist when the response
        // arrives.
        getPayModeInfo(businessOrderId)
    }

    private fun handleView() {
        jh_title_bar.run {
            setTitleText("支付")
            setLeftImg(0)
            setBottomLine(true)
            setRightText("关闭", Color.parseColor("#146FD1"), true)
            // Only the right-hand close text reacts; left and center clicks do nothing.
            setOnViewClick(object : JHTitleBar.OnViewClickListener {
                override fun onLeftClick() {

                }

                override fun onCenterClick() {

                }

                override fun onRightClick() {
                    dialog.show()
                }
            })
        }
        rv_pay_mode.run {
            layoutManager = LinearLayoutManager(this@PayModeInfoActivity)
            adapter = mAdapter
        }
        btn_sure.setOnClickListener {
            // Does nothing until the pay info has loaded, so a tap before the response is ignored.
            payModeInfoBean?.run {
                val paymentMode = payModeInfoBean!!.data[selectPop].paymentMode
                // Mode 10 is sent as type 1 and every other mode as 2, e.g. a mode of 20 becomes
                // 2.
                OpenPayManager().openPayManager(
                    this@PayModeInfoActivity,
                    businessOrderId,
                    if (paymentMode == 10) 1 else 2,
                    object : PayInfoCallBack {
                        override fun success() {
                            // With no success URL the status page opens with just status 2;
                            // otherwise the link name, URL and seconds from the response are
                            // passed on too.
                            if (payModeInfoBean?.successedUrl.isNullOrBlank()) {
                                PayStatusActivity.openPayStatusActivity(
                                    this@PayModeInfoActivity,
                                    businessType,
                                    businessHomeLink,
                                    businessViewOrderLink,
                                    2,
                                    businessOrderId
                                )
                            } else {
                                PayStatusActivity.openPayStatusActivity(
                                    this@PayModeInfoActivity,
                                    businessType,
                                    businessHomeLink,
                                    businessViewOrderLink,
                                    2,
                                    businessOrderId,
                                    payModeInfoBean?.successedLinkName,
                                    payModeInfoBean?.successedUrl,
                                    payModeInfoBean?.successedLinkSeconds
                                )
                            }
                        }

                        override fun failed(errorCode: Int, errorMessage: String?) {
                            // The toast is shown only for a non-blank message, but the status page
                            // with status 3 opens either way.
                            if (!errorMessage.isNullOrBlank()) {
                                showToast(errorMessage)
                            }
                            PayStatusActivity.openPayStatusActivity(
                                this@PayModeInfoActivity,
                                businessType,
                                businessHomeLink,
                                businessViewOrderLink,
                                3,
                                businessOrderId
                            )
                        }

                        override fun cancel() {
                            // Cancel is reported the same way as a failure, with status 3, after a
                            // fixed toast.
                            showToast("取消支付")
                            PayStatusActivity.openPayStatusActivity(
                                this@PayModeInfoActivity,
                                businessType,
                                businessHomeLink,
                                businessViewOrderLink,
                                3,
                                businessOrderId
                            )
                        }
                    })
            }
        }
    }

    private fun getPayModeInfo(orderId: String) {
        // The progress dialog is dismissed in both onSuccess and onFailure.
        mProgressDialog.show()
        val url: String = Conf.getPayModeInfo(orderId)
        val header: Map<String, String>? = null
        // The request is tagged with this activity so onDestroy can cancel it by the same tag.
        NetWorkGetHelper.getInstance().getJsonObject(url, header).tag(this)
            .enqueue(object : GsonResponseHandler<PayModeInfoBean>() {
                override fun onSuccess(statusCode: Int, response: PayModeInfoBean) {
                    mProgressDialog.dismiss()
                    // Kept before the list and price are drawn so later confirm and leave actions
                    // see the loaded data.
                    payModeInfoBean = response
                    payModeInfoBean?.run {
                        mAdapter.setNewData(this.data)
                        // The price is split at the dot so the whole part is drawn larger than the
                        // fraction, e.g. "12.50" becomes "¥ " + "12" + ".50".
                        if (this.price.contains(".")) {
                            price.split(".").run {
                                SpanUtils.with(findViewById<TextView>(R.id.tv_price))
                                    .append("¥ ").setBold().setFontSize(15, true)
                                    .append(this[0]).setBold().setFontSize(23, true)
                                    .append(".${this[1]}").setBold().setFontSize(15, true)
                                    .create()
                            }
                        } else {
                            //这里防止1234
                            SpanUtils.with(findViewById<TextView>(R.id.tv_price))
                                .append("¥ ").setBold().setFontSize(15, true)
                                .append(price).setBold().setFontSize(23, true)
                                .append(".00").setBold().setFontSize(15, true)
                                .create()
                        }
                        // The button is made fully opaque and clickable only once the data has
                        // arrived.
                        btn_sure.alpha = 1f
                        btn_sure.isEnabled = true
                    }
                }

                override fun onFailure(statusCode: Int, error_msg: String?) {
                    mProgressDialog.dismiss()
                    // Falls back to a fixed retry message when the server gives no error text.
                    showToast(if (error_msg.isNullOrBlank()) "支付方式获取失败,请重试" else error_msg)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any request still tagged with this activity so its callback does not run after
        // the page is gone.
        SmartOkhttpOperation.getInstance().okhttp.cancel(this)
    }

    override fun onBackPressed() {
        // The back key opens the leave dialog instead of closing the page at once.
        dialog.show()
    }
}
