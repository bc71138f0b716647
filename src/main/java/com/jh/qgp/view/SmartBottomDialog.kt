/*
 * A bottom list dialog that shows mList in a RecyclerView, colours the selected row and, on
 * confirm, passes the selected item to mOnItemClick. Subclasses set each row's text through
 * handleView. Tapping a row only moves the highlight. The callback runs once, after dismiss, from
 * the confirm button.
 */
package com.jh.qgp.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelmedor.commonlib.qgppubliccomponent.R

abstract class SmartBottomDialog<T>( val mContext: Context,val title:String,val mList:List<T>,
                                     var selectIndex:Int=0,val titlePos:Int=0, val mOnItemClick: (T)->Unit): SmartDialog(mContext) {


    /**
     * Built on first use and bound to mList directly, so the adapter shows the caller's list as
     * passed.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<T, BaseViewHolder>(R.layout.lay_smart_bottom_dialog_list_item, mList) {
            override fun convert(helper: BaseViewHolder, item: T) {
                // Compares the stored selection with this row's layout position, so only one row
                // gets the highlight colour.
                if (selectIndex == helper.layoutPosition) {
                    helper.setTextColor(R.id.tv_text, Color.parseColor("#F76B2D"))
                } else {
                    helper.setTextColor(R.id.tv_text, Color.parseColor("#2F3856"))
                }
                handleView(helper.getView(R.id.tv_text), item)
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                selectIndex = position
                // Re-binding the same list redraws every row, which clears the old highlight and
                // colours the new one.
                setNewData(mList)
            }
        }
    }


    override fun getLayId(): Int {
        return R.layout.lay_smart_bottom_dialog
    }

    abstract fun handleView(view: TextView, item: T)

    override fun initView(view: View) {
        findViewById<ImageView>(R.id.iv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            dismiss()
            // selectIndex must be a valid index into mList; with an empty list this lookup throws.
            mOnItemClick(mList[selectIndex])
        }
    }

    override fun initData() {
        // Zero writes the title into tv_title; any other value uses tv_title1 instead.
        if(titlePos==0)
        findViewById<TextView>(R.id.tv_title).text = title
        else
            findViewById<TextView>(R.id.tv_title1).text = title
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter =mAdapter
        }
    }

}
