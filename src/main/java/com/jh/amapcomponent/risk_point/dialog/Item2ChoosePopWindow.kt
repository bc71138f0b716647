package com.jh.amapcomponent.risk_point.dialog

import android.content.Context

import com.jh.amapcomponent.risk_point.adapter.RiskPointItem2Adapter
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem2ResponseContent
import com.jh.amapcomponent.risk_point.message.RiskPointItem2Message
import com.jh.amapcomponent.risk_point.presenter.RiskPointPresenterImpl
import com.pelmedor.commonlib.amapcomponent.R

/**
 * 高德地图页面item2内容-门店选择弹框
 */
class Item2ChoosePopWindow(content: MutableList<RiskPointChooseItem2ResponseContent>, context: Context) :
    SearchChoosePopWindow<RiskPointChooseItem2ResponseContent>(
        context, R.layout.fragment_item2_layout, R.id.et_risk_point_item2_search, 2,
        RiskPointItem2Adapter().apply { setNewData(content) }
    ) {

    // The search text is posted as this event; the list itself changes only through setNewData.
    override fun searchMessage(text: String): Any = RiskPointItem2Message(text)

    override fun isSelected(item: RiskPointChooseItem2ResponseContent): Boolean = item.isSelect

    // The selected flag lives on the items, so a list passed in again keeps its marks.
    override fun select(item: RiskPointChooseItem2ResponseContent, selected: Boolean) {
        item.isSelect = selected
    }

    override fun choose(item: RiskPointChooseItem2ResponseContent) {
        // The choice goes to the shared presenter; the dismiss that follows posts its event with
        // 2.
        RiskPointPresenterImpl.getInstance().setItem2Choose(item)
    }
}
