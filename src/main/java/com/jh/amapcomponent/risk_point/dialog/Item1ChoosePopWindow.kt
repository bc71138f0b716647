/*
 * Shows a drop-down popup that lists item1 entries (apartments, points, community names) in a
 * RecyclerView. Tapping a row toggles its isSelect flag, clears the flag on every other row,
 * passes the tapped item to the RiskPointPresenterImpl singleton and closes the window.
 * showAsDropDown reveals a cover view while the popup is open. On dismiss it hides that view again
 * and posts ChooseDialogDismissMessage(1) through EventControler.
 */
package com.jh.amapcomponent.risk_point.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jh.amapcomponent.risk_point.adapter.RiskPointItem1Adapter
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem1Response1Content
import com.jh.amapcomponent.risk_point.message.ChooseDialogDismissMessage
import com.jh.amapcomponent.risk_point.presenter.RiskPointPresenterImpl
import com.jh.eventControler.EventControler
import com.jh.util.DensityUtil
import com.pelmedor.commonlib.amapcomponent.R

/**
 * 高德地图页面item1内容-公寓，点位，小区名称等信息弹框
 */
class Item1ChoosePopWindow(
    private val context: Context,
    //小区，公寓，点位集合
    val content: MutableList<RiskPointChooseItem1Response1Content>
) : PopupWindow(context) {

    private val rcCommunityListRiskPoint: RecyclerView

    init {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.fragment_community_layout, null)
        //给窗口设置内容
        contentView = view
        //设置宽高属性
        width = LinearLayout.LayoutParams.MATCH_PARENT
        // The height is fixed at 350dp, converted to pixels for the device density, while the
        // width spans the parent.
        height = DensityUtil.dip2px(
            this.context,
            350.toFloat()
        )
        //设置 窗口响应当前输入法输入 要指定成可以触摸|点击的
        isFocusable = true
        //设置背景颜色
        setBackgroundDrawable(ColorDrawable(0x000000))
        animationStyle = R.style.Risk_Point_PopupAnimation_2_new
        rcCommunityListRiskPoint = view.findViewById(R.id.rc_community_list_risk_point)
        rcCommunityListRiskPoint.layoutManager = LinearLayoutManager(this.context)
        val riskPointCommunityAdapter = RiskPointItem1Adapter()
        //item1 内容
        riskPointCommunityAdapter.setNewData(content)
        rcCommunityListRiskPoint.adapter =
            riskPointCommunityAdapter
        //切换item1，其余项取消选中
        riskPointCommunityAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, position ->
                val dataItem1 =
                    riskPointCommunityAdapter.data[position] as RiskPointChooseItem1Response1Content

                //切换item状态
                dataItem1.isSelect = dataItem1.isSelect.not()
                // The selection is exclusive. For example, tapping row 2 while row 0 is selected
                // leaves only row 2 selected. Tapping row 2 again leaves no row selected, because
                // the toggle above turns it off.
                val data: List<RiskPointChooseItem1Response1Content> =
                    riskPointCommunityAdapter.data
                data.forEachIndexed { index, item1 ->
                    run {
                        if (index != position) {
                            item1.isSelect = false
                        }
                    }
                }
                // A full refresh is used because rows other than the tapped one may have changed
                // their selection state.
                riskPointCommunityAdapter.notifyDataSetChanged()
                // The item is passed on even when the toggle has just deselected it, so its
                // isSelect can be false here.
                RiskPointPresenterImpl.getInstance().setItem1Choose(dataItem1)
                dismiss()
            }
    }

    /**
     * 显示弹框
     */
    fun showAsDropDown(anchor: LinearLayout, coverView: LinearLayout) {
        // The cover view is made visible before the popup is shown, and the dismiss listener below
        // is what hides it again.
        coverView.visibility = View.VISIBLE
        super.showAsDropDown(anchor)
        //设置窗口dismiss 监听
        setOnDismissListener {
            coverView.visibility = View.GONE
            //发送取消页面
            EventControler.getDefault()
                .post(ChooseDialogDismissMessage(1))
        }
    }
}
