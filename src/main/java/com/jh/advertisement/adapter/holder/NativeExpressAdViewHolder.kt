package com.jh.advertisement.adapter.holder

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeExpressAdInfo
import cn.admobiletop.adsuyi.util.ADSuyiViewUtil

/**
 * A row of one express ad: the SDK draws the ad's own view, which goes into the row's container.
 */
class NativeExpressAdViewHolder(mContext: Context, viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(FrameLayout(mContext).apply {
        /**
         * As wide as the list and as tall as the ad placed in it, since the row has no layout of
         * its own.
         */
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }) {

    fun setData(nativeExpressAdInfo: ADSuyiNativeExpressAdInfo) {
        val container = itemView as ViewGroup
        // The SDK's helper places the ad's own view in the row, and render follows once that view
        // is in the container.
        ADSuyiViewUtil.addAdViewToAdContainer(container, nativeExpressAdInfo.getNativeExpressAdView(container))
        nativeExpressAdInfo.render(container)
    }
}
