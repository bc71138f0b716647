/*
 * A native feed ad row on the item_native_ad_native_ad2 layout. It fills its image slot by loading
 * the ad's imageUrl into ivImage through JHImageLoader.
 */
package com.jh.advertisement.adapter.holder

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeFeedAdInfo

import com.jh.jhpicture.imageload.loader.JHImageLoader
import com.pelmedor.commonlib.publicadvertisement.R

class NativeFeedAdViewHolder(mContext: Context, viewGroup: ViewGroup) :
    BaseNativeFeedAdViewHolder(mContext, viewGroup, R.layout.item_native_ad_native_ad2) {

    /**
     * Nullable because findViewById returns null when the layout has no ivImage. The loader then
     * receives that null as is.
     */
    private val ivImage: ImageView? = itemView.findViewById(R.id.ivImage)

    override fun setImageOrMediaData(
        context: Context,
        nativeFeedAdInfo: ADSuyiNativeFeedAdInfo
    ) {
        JHImageLoader.with(context).url(nativeFeedAdInfo.imageUrl).into(ivImage)
    }

}
