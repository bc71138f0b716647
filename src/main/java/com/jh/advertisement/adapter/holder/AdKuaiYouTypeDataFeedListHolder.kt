/*
 * Caches the child views of one ad feed row, looked up once when the holder is built so binding
 * code need not search again. These are an icon image, two corner logo images, title and subtitle
 * text, and two FrameLayout containers.
 */
package com.jh.advertisement.adapter.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelmedor.commonlib.publicadvertisement.R

class AdKuaiYouTypeDataFeedListHolder(val itemView: View): RecyclerView.ViewHolder(itemView) {

    val image = itemView.findViewById<ImageView>(R.id.iv_icon)
    val rightLogo = itemView.findViewById<ImageView>(R.id.iv_rt_logo)
    val leftLogo = itemView.findViewById<ImageView>(R.id.iv_lt_logo)
    val title = itemView.findViewById<TextView>(R.id.tv_title)
    val subTitle = itemView.findViewById<TextView>(R.id.tv_subTitle)
    val parent = itemView.findViewById<FrameLayout>(R.id.fl_ad_data_layout)
    val videoView = itemView.findViewById<FrameLayout>(R.id.fl_video_ad_layout)
}
