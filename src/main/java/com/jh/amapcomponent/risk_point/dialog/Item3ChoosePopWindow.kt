package com.jh.amapcomponent.risk_point.dialog

import android.content.Context

import com.jh.amapcomponent.risk_point.adapter.RiskPointItem3Adapter
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem3ResponseContent
import com.jh.amapcomponent.risk_point.message.RiskPointItem3Message
import com.jh.amapcomponent.risk_point.presenter.RiskPointPresenterImpl
import com.pelmedor.commonlib.amapcomponent.R

/**
 * 高德地图页面item3内容-风险点选择弹框
 */
class Item3ChoosePopWindow(content: MutableList<RiskPointChooseItem3ResponseContent>, context: Context) :
    SearchChoosePopWindow<RiskPointChooseItem3ResponseContent>(
        context, R.layout.fragment_item3_layout, R.id.et_risk_point_item3_search, 3,
        RiskPointItem3Adapter().apply { setNewData(content) }
    ) {

    // The search text is posted as this event; the list changes only through setNewData.
    override fun searchMessage(text: String): Any = RiskPointItem3Message(text)

    override fun isSelected(item: RiskPointChooseItem3ResponseContent): Boolean = item.isSelect

    // The flag is kept on the item itself, so passing the same items again keeps the mark.
    override fun select(item: RiskPointChooseItem3ResponseContent, selected: Boolean) {
        item.isSelect = selected
    }

    override fun choose(item: RiskPointChooseItem3ResponseContent) {
        // Handed to the shared presenter; the dismiss event that follows carries 3.
        RiskPointPresenterImpl.getInstance().setItem3Choose(item)
    }
}
