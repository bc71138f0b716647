/*
 * A bottom dialog that shows mList on a non-cyclic wheel. The wheel's selection listener stores
 * the position in index. The confirm button dismisses the dialog and passes mList[index] to the
 * callback.
 */
package com.jh.qgp.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.jh.publicintelligentsupersion.views.pickview.adapter.ArrayWheelAdapter
import com.jh.publicintelligentsupersion.views.pickview.wheelview.view.WheelView
import com.pelmedor.commonlib.qgppubliccomponent.R

class SmartBottomWheelDialog<T>(val mContext: Context, val mList:List<T>,
                                val mOnItemClick: (T)->Unit):SmartDialog(mContext) {

    /**
     * Starts at 0, so confirming without scrolling returns the first item.
     */
    private var index=0
    override fun getLayId(): Int {
        return R.layout.lay_smart_bottom_wheel_dialog
    }

    override fun initView(view: View) {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            dismiss()
            mOnItemClick(mList[index])
        }
        findViewById<WheelView>(R.id.wv_list).setCyclic(false)
    }

    override fun initData() {
        val wheelView=findViewById<WheelView>(R.id.wv_list)
        wheelView.adapter = ArrayWheelAdapter(mList)
        wheelView.setOnItemSelectedListener { index=it }
    }

}
