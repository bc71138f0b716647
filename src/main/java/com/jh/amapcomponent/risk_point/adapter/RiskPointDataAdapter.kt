/*
 * Binds one risk-point record to a list row. It copies text fields into the row's views, hides
 * optional fields when they are empty, formats the counts and the completion rate, and wires two
 * click targets that open web pages through a web view component looked up at runtime. The
 * constructor's state decides whether the check-in button stays visible, and only state 1 keeps
 * it. BaseQuickAdapter calls convert for each row it binds, so every visibility change and
 * listener set there applies to that row's current item.
 */
package com.jh.amapcomponent.risk_point.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jh.amapcomponent.risk_point.bean.RiskPointListDataResponseData
import com.jh.component.getImpl.ImplerControl
import com.jh.jhtool.toast.JHToastUtils
import com.jh.webviewinterface.dto.JHWebViewData
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants
import com.pelmedor.commonlib.amapcomponent.R
import java.math.BigDecimal

/**
 * state is fixed for the adapter's life, so a check-in button hidden because of it never has to be
 * shown again.
 */
class RiskPointDataAdapter(val state: Int) :
    BaseQuickAdapter<RiskPointListDataResponseData, BaseViewHolder>(
        R.layout.item_risk_point_list_data
    ) {
    override fun convert(helper: BaseViewHolder, item: RiskPointListDataResponseData) {
        if (state != 1) {
            helper.getView<TextView>(R.id.tv_risk_check_go_in).visibility = View.GONE
        }

        helper.getView<TextView>(R.id.tv_risk_point_pointName).text = item.pointName
        helper.getView<TextView>(R.id.tv_risk_point_pointType).text = item.pointType
        // Both branches set visibility because rows are reused; a view hidden for an empty field
        // would otherwise stay hidden for a later item that has a value.
        if (TextUtils.isEmpty(item.pointGrid)) {
            helper.getView<TextView>(R.id.tv_risk_point_pointGridStr).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.tv_risk_point_pointGridStr).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tv_risk_point_pointGridStr).text = item.pointGrid

        }

        if (TextUtils.isEmpty(item.pointDay)) {
            helper.getView<TextView>(R.id.tv_risk_point_days_left).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.tv_risk_point_days_left).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tv_risk_point_days_left).text = item.pointDay
        }


        helper.getView<TextView>(R.id.tv_risk_point_pointAddr).text = item.pointAddr
        helper.getView<TextView>(R.id.tv_risk_point_pointQuency).text = item.pointQuency

        // Compares against the literal text "null", which is shown as blank; an actual null
        // reference takes the first branch and is assigned as is.
        if ("null" != item.pointPersonStr) {
            helper.getView<TextView>(R.id.tv_risk_point_pointPersonStr).text =
                item.pointPersonStr
        } else {
            helper.getView<TextView>(R.id.tv_risk_point_pointPersonStr).text = ""
        }

        helper.getView<TextView>(R.id.tv_risk_point_pointCycle).text = item.pointCycle

        helper.getView<TextView>(R.id.tv_risk_point_alCount).text = item.alCount.toString() + "次"
        helper.getView<TextView>(R.id.tv_risk_point_shCount1).text = item.shCount.toString() + "次"

        // An absent or non-numeric pointRateStr leaves the field empty; otherwise the value is
        // read as a fraction and shown as a percentage.
        helper.getView<TextView>(R.id.tv_risk_point_complete_data)
            .text = item.pointRateStr?.toBigDecimalOrNull()?.let { convertToPercentage(it) } ?: ""
        helper.getView<TextView>(R.id.tv_risk_point_recent_check_person).text = item.rePerson
        // When reTime equals this literal, blank spaces are shown in its place.
        if ("0001.01.01" == item.reTime) {
            helper.getView<TextView>(R.id.tv_risk_point_check_time).text = "                   "
        } else {
            helper.getView<TextView>(R.id.tv_risk_point_check_time).text = item.reTime
        }

        // A new listener is set on each bind so that a click uses this row's item and not the item
        // a reused view held before.
        helper.getView<TextView>(R.id.tv_risk_check_go_in).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                //初始化iStartJHWebViewActivity
                if (TextUtils.isEmpty(item.pointUrl)) {
                    JHToastUtils.showLongToast("url为空")
                } else {
                    val webViewFragDto = JHWebViewData()
                    // submitTag and riskCheckId are appended to pointUrl as further '&'-joined
                    // parameters, with pointId as the check id.
                    webViewFragDto.setUrl(item.pointUrl + "&submitTag=1" + "&riskCheckId=" + item.pointId)
                    // The page opener is fetched from ImplerControl by component name and
                    // interface name on every click, then cast to IStartJHWebViewActivity.
                    val iStartJHWebViewActivity: IStartJHWebViewActivity = (ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null) as IStartJHWebViewActivity)
                    iStartJHWebViewActivity.startJHWebViewActivity(mContext, webViewFragDto, false)
                }

            }
        })

        helper.getView<LinearLayout>(R.id.ll_risk_point_reportUrl).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                //初始化iStartJHWebViewActivity
                if (TextUtils.isEmpty(item.reportUrl)) {
                    JHToastUtils.showLongToast("url为空")
                } else {
                    val webViewFragDto = JHWebViewData()
                    webViewFragDto.setUrl(item.reportUrl)
                    val iStartJHWebViewActivity: IStartJHWebViewActivity = (ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null) as IStartJHWebViewActivity)
                    iStartJHWebViewActivity.startJHWebViewActivity(mContext, webViewFragDto, false)
                }

            }
        })
    }

    /**
     * Multiplies by 100 and drops trailing zeros, so "0.125" becomes 12.500 and then "12.5%"; "1"
     * becomes 100, which stripTrailingZeros turns into 1E+2, and toPlainString writes back as
     * "100%".
     */
    private fun convertToPercentage(decimalValue: BigDecimal): String {
        val percentageValue = decimalValue.multiply(BigDecimal("100"))
        return percentageValue.stripTrailingZeros().toPlainString() + "%"
    }
}
