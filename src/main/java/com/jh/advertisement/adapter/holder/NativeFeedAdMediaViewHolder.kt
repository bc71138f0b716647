/*
 * A native feed ad row on the item_native_ad_native_ad_media3 layout. It shows the ad's media view
 * in place of a static image by overriding the base holder's image-or-media step.
 */
package com.jh.advertisement.adapter.holder

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeFeedAdInfo
import cn.admobiletop.adsuyi.util.ADSuyiViewUtil

import com.pelmedor.commonlib.publicadvertisement.R

class NativeFeedAdMediaViewHolder(mContext: Context, viewGroup: ViewGroup) :
    BaseNativeFeedAdViewHolder(mContext, viewGroup, R.layout.item_native_ad_native_ad_media3) {

    private val flMediaContainer: FrameLayout? = itemView.findViewById(R.id.flMediaContainer)

    override fun setImageOrMediaData(
        context: Context,
        nativeFeedAdInfo: ADSuyiNativeFeedAdInfo
    ) {
        // getMediaView is called only when the layout has flMediaContainer. Without it, both the
        // container and mediaView passed to the helper are null.
        val mediaView = flMediaContainer?.let {
            nativeFeedAdInfo.getMediaView(it)
        }
        ADSuyiViewUtil.addAdViewToAdContainer(flMediaContainer, mediaView)
    }

}
