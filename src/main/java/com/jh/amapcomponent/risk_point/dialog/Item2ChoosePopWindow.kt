package com.jh.amapcomponent.risk_point.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jh.amapcomponent.risk_point.adapter.RiskPointItem2Adapter
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem2ResponseContent
import com.jh.amapcomponent.risk_point.message.ChooseDialogDismissMessage
import com.jh.amapcomponent.risk_point.message.RiskPointItem2Message
import com.jh.amapcomponent.risk_point.presenter.RiskPointPresenterImpl
import com.jh.eventControler.EventControler
import com.jh.util.DensityUtil
import com.pelmedor.commonlib.amapcomponent.R

/**
 * 高德地图页面item2内容-门店选择弹框：搜索框查询后替换列表，单选，选中后关闭
 */
class Item2ChoosePopWindow(
    content: MutableList<RiskPointChooseItem2ResponseContent>,
    private val context: Context
) : PopupWindow(context) {

    private val adapter = RiskPointItem2Adapter()

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.fragment_item2_layout, null)
        contentView = view
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = DensityUtil.dip2px(context, 350.toFloat())
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x000000))
        animationStyle = R.style.Risk_Point_PopupAnimation_2_new
        val search: EditText = view.findViewById(R.id.et_risk_point_item2_search)
        view.findViewById<ImageView>(R.id.img_risk_point_search).setOnClickListener {
            EventControler.getDefault().post(RiskPointItem2Message(search.text.toString()))
        }
        val list: RecyclerView = view.findViewById(R.id.rc_community_list_risk_point)
        list.layoutManager = LinearLayoutManager(context)
        adapter.setNewData(content)
        list.adapter = adapter
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val chosen = adapter.data[position] as RiskPointChooseItem2ResponseContent
            chosen.isSelect = chosen.isSelect.not()
            adapter.data.forEachIndexed { index, item -> if (index != position) item.isSelect = false }
            adapter.notifyDataSetChanged()
            RiskPointPresenterImpl.getInstance().setItem2Choose(chosen)
            dismiss()
        }
    }

    fun setNewData(content: MutableList<RiskPointChooseItem2ResponseContent>) {
        adapter.setNewData(content)
    }

    fun showAsDropDown(anchor: LinearLayout, coverView: LinearLayout) {
        coverView.visibility = View.VISIBLE
        super.showAsDropDown(anchor)
        setOnDismissListener {
            coverView.visibility = View.GONE
            EventControler.getDefault().post(ChooseDialogDismissMessage(2))
        }
    }
}
