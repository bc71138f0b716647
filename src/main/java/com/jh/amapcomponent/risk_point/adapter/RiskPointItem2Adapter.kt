/*
 * Binds a store choice to a row, using storeName as the label and showing the check icon only when
 * isSelect is true.
 */
package com.jh.amapcomponent.risk_point.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem2ResponseContent
import com.pelmedor.commonlib.amapcomponent.R

class RiskPointItem2Adapter :
    BaseQuickAdapter<RiskPointChooseItem2ResponseContent, BaseViewHolder>(R.layout.risk_point_choose_2) {
    override fun convert(
        helper: BaseViewHolder,
        item: RiskPointChooseItem2ResponseContent
    ) {
        helper.getView<TextView>(R.id.tv_name_2).text = item.storeName
        // Both branches set visibility because rows are reused; INVISIBLE keeps the icon's space,
        // so labels line up whether or not a row is selected.
        if (item.isSelect) {
            helper.getView<ImageView>(R.id.iv_selected_2).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.iv_selected_2).visibility = View.INVISIBLE
        }
    }
}
