/*
 * Inflates the shared empty-state layout and fills in its image and tip text; when the caller
 * passes neither, it uses a no-goods message and a no-data drawable.
 */
package com.jh.qgp.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.pelmedor.commonlib.qgppubliccomponent.R

fun getEmptyLay(
    mContext: Context,
    infoTip: String = "抱歉暂时没有商品",
    imgId: Int = R.drawable.icon_online_retailer_no_data,
): View {
    val view = LayoutInflater.from(mContext).inflate(R.layout.lay_empty_data, null)
    val iv_empty_img = view.findViewById<ImageView>(R.id.iv_empty_img)
    val tv_empty_text = view.findViewById<TextView>(R.id.tv_empty_text)
    iv_empty_img.setImageResource(imgId)
    tv_empty_text.text = infoTip
    return view
}
