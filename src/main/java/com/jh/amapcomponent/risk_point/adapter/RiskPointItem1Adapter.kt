/*
 * Binds a choice entry to a row by showing its name, and shows the check icon only when isSelect
 * is true.
 */
package com.jh.amapcomponent.risk_point.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem1Response1Content
import com.pelmedor.commonlib.amapcomponent.R

class RiskPointItem1Adapter :
    BaseQuickAdapter<RiskPointChooseItem1Response1Content, BaseViewHolder>(R.layout.risk_point_choose_1) {
    override fun convert(
        helper: BaseViewHolder,
        item: RiskPointChooseItem1Response1Content
    ) {
        helper.getView<TextView>(R.id.tv_name_1).text = item.name
        // GONE rather than INVISIBLE, so an unselected row leaves no space for the icon, unlike
        // the store and point choice adapters.
        if (!item.isSelect) {
            helper.getView<ImageView>(R.id.iv_selected_1).visibility = View.GONE
        } else {
            helper.getView<ImageView>(R.id.iv_selected_1).visibility = View.VISIBLE
        }
    }
}
