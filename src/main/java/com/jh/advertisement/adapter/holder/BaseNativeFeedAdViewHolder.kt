package com.jh.advertisement.adapter.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeFeedAdInfo

/**
 * A row of one native feed ad, inflated from the layout given; the subclass fills its image or
 * media part, and the whole row answers the ad's clicks.
 */
abstract class BaseNativeFeedAdViewHolder(
    val mContext: Context, viewGroup: ViewGroup, layoutId: Int
) : RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, viewGroup, false)) {

    /**
     * Runs before the row is registered, so the subclass's views are filled when the SDK starts
     * watching them.
     */
    abstract fun setImageOrMediaData(context: Context, nativeFeedAdInfo: ADSuyiNativeFeedAdInfo)

    fun setData(nativeFeedAdInfo: ADSuyiNativeFeedAdInfo) {
        setImageOrMediaData(mContext, nativeFeedAdInfo)
        // The whole row becomes the clickable area, so the layout's root must be a ViewGroup or
        // the cast throws.
        nativeFeedAdInfo.registerViewForInteraction(itemView as ViewGroup, itemView)
    }
}
