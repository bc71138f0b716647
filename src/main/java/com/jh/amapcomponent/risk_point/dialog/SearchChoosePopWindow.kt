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
import com.chad.library.adapter.base.BaseViewHolder
import com.jh.amapcomponent.risk_point.message.ChooseDialogDismissMessage
import com.jh.eventControler.EventControler
import com.jh.util.DensityUtil
import com.pelmedor.commonlib.amapcomponent.R

/**
 * 高德地图页面带搜索框的选择弹框（item2门店、item3风险点）：搜索后替换列表，单选，选中后关闭
 */
abstract class SearchChoosePopWindow<T>(
    context: Context,
    layoutId: Int,
    searchId: Int,
    private val chooseItem: Int,
    private val adapter: BaseQuickAdapter<T, BaseViewHolder>
) : PopupWindow(context) {

    init {
        val view: View = LayoutInflater.from(context).inflate(layoutId, null)
        contentView = view
        width = LinearLayout.LayoutParams.MATCH_PARENT
        // A fixed 350 dp high, whatever the list's length.
        height = DensityUtil.dip2px(context, 350.toFloat())
        // Focusable, so the search field gets the keyboard and a tap outside closes the window.
        isFocusable = true
        // Alpha 0, so the background is fully transparent.
        setBackgroundDrawable(ColorDrawable(0x000000))
        animationStyle = R.style.Risk_Point_PopupAnimation_2_new
        val search: EditText = view.findViewById(searchId)
        view.findViewById<ImageView>(R.id.img_risk_point_search).setOnClickListener {
            EventControler.getDefault().post(searchMessage(search.text.toString()))
        }
        val list: RecyclerView = view.findViewById(R.id.rc_community_list_risk_point)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val chosen = adapter.data[position]
            select(chosen, !isSelected(chosen))
            // Every other item is cleared, so at most one stays selected.
            adapter.data.forEachIndexed { index, item -> if (index != position) select(item, false) }
            adapter.notifyDataSetChanged()
            // Runs before dismiss, so the choice is handed on before the dismiss event is posted.
            choose(chosen)
            dismiss()
        }
    }

    abstract fun searchMessage(text: String): Any

    abstract fun isSelected(item: T): Boolean

    abstract fun select(item: T, selected: Boolean)

    abstract fun choose(item: T)

    fun setNewData(content: MutableList<T>) {
        adapter.setNewData(content)
    }

    fun showAsDropDown(anchor: LinearLayout, coverView: LinearLayout) {
        coverView.visibility = View.VISIBLE
        super.showAsDropDown(anchor)
        // Set on each show; only this overload hides the cover and posts the dismiss event with
        // chooseItem.
        setOnDismissListener {
            coverView.visibility = View.GONE
            EventControler.getDefault().post(ChooseDialogDismissMessage(chooseItem))
        }
    }
}
