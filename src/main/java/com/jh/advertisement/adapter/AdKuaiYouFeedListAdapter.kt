/*
 * Shows a list of NativeAd items in a RecyclerView, laying out each item in one of two ways. If an
 * ad supplies its own nativeView, that view goes into the holder's container. Otherwise the
 * adapter fills an inflated layout with the ad's title, description, images and optional video.
 * getItemViewType picks the kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder renders the ad. Close, click and display events from both paths go to the
 * optional IThreeAdCallBack, and addData appends further ads.
 */
package com.jh.advertisement.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jh.advertisement.adapter.holder.AdFeedListHolder
import com.jh.advertisement.adapter.holder.AdKuaiYouTypeDataFeedListHolder
import com.jh.jhpicture.imageload.loader.JHImageLoader
import com.norradex.publicAdvertisementInterface.interfaces.IThreeAdCallBack
import com.pelmedor.commonlib.publicadvertisement.R
import com.kuaiyou.open.NativeAd
import com.kuaiyou.open.interfaces.AdNativeInteractionListener

import java.util.ArrayList

/**
 * dataList is the caller's own ArrayList reference, so addData's addAll also changes the list the
 * caller passed in.
 */
class AdKuaiYouFeedListAdapter( val mContext: Context,  var dataList:  ArrayList<NativeAd>,  val viewContainer: ViewGroup,   var mIThreeAdCallBack: IThreeAdCallBack?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * TYPE_AD inflates the container layout; every other value, which getItemViewType only ever
     * gives as TYPE_DATA, inflates the data layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holderView: RecyclerView.ViewHolder
        if (viewType == TYPE_AD) {
            val view: View = LayoutInflater.from(mContext).inflate(R.layout.lay_energy_ad_feed_item, parent, false)
            holderView = AdFeedListHolder(view)
        } else {
            val view: View = LayoutInflater.from(mContext).inflate(R.layout.lay_energy_ad_feed_item_data, parent, false)
            holderView = AdKuaiYouTypeDataFeedListHolder(view)
        }
        return holderView
    }
    override fun getItemCount(): Int {
        return dataList!!.size
    }
    /**
     * An ad whose nativeView is null has no ready-built view, so it is drawn from its fields as
     * TYPE_DATA.
     */
    override fun getItemViewType(position: Int): Int {
        var type = TYPE_AD
        val  objAdItem = dataList.get(position)
        if (objAdItem.nativeView == null) {
            type = TYPE_DATA
        }
        return type
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val  adItem = dataList.get(position)
        if (holder is AdFeedListHolder) {
            val adFeedListHolder = holder
            // A recycled holder may still contain the previously bound ad's view, so the container
            // is emptied first.
            adFeedListHolder.adContainer.removeAllViews()
            (adItem.getNativeView()?.parent as? ViewGroup)?.removeView(adItem.getNativeView())
            adFeedListHolder.adContainer.addView(adItem.getNativeView())
            adItem.renderExpressNativeAd(object : AdNativeInteractionListener {
                override fun onAdClosed(p0: View?) {
                    mIThreeAdCallBack?.onAdClose()
                }

                override fun onNativeViewClicked(p0: View?) {
                    mIThreeAdCallBack?.onAdClick()
                }

                override fun onNativeViewDisplayed(p0: View?) {
                    mIThreeAdCallBack?.onAdExpose()
                }

                // Render failures and render completions reach no callback.
                override fun onNativeViewRenderFailed(p0: String?) {
                }

                override fun onNativeViewRendered(p0: View?) {
                }
            })
        } else {
            val finalHolder = holder as AdKuaiYouTypeDataFeedListHolder
            // The main image is the only entry in the view list passed to renderNativeAd together
            // with the item root.
            val ctaViews = ArrayList<View>()
            ctaViews.add(finalHolder.image)
            adItem.renderNativeAd(finalHolder.parent as ViewGroup,
                ctaViews,
                object : AdNativeInteractionListener {
                    override fun onAdClosed(p0: View?) {
                        mIThreeAdCallBack?.onAdClose()
                    }

                    override fun onNativeViewClicked(p0: View?) {
                        mIThreeAdCallBack?.onAdClick()
                    }

                    override fun onNativeViewDisplayed(p0: View?) {
                        mIThreeAdCallBack?.onAdExpose()
                    }

                    override fun onNativeViewRenderFailed(p0: String?) {
                    }

                    override fun onNativeViewRendered(p0: View?) {
                    }

                })
            finalHolder.title.text = adItem.title
            finalHolder.subTitle.text = adItem.getSec_description()
            // Falls back to the icon URL when the image URL is null or blank.
            JHImageLoader.with(mContext).url(if (adItem.getAdImage().isNullOrBlank())  adItem.getAdIcon() else adItem.getAdImage()).into(finalHolder.image)
            JHImageLoader.with(mContext).url(adItem.getAdFlagIcon()).into(finalHolder.leftLogo)
            JHImageLoader.with(mContext).url(adItem.getAdFlagLogo()).into(finalHolder.rightLogo)

            // Clears any video left from a previously bound ad; only ads whose getAdType() is 3
            // get a new one rendered.
            finalHolder!!.videoView!!.removeAllViews()
            if (adItem.getAdType() == 3) {
                adItem.renderVideoAd(finalHolder.videoView)
            }
            // Runs on every bind, so an ad that is scrolled away and bound again reports again.
            adItem.reportImpression(finalHolder.parent as View)
        }
    }


    /**
     * Existing rows keep their positions, e.g. 5 ads plus 3 new gives notifyItemRangeInserted(5,
     * 3); an empty list gets a full refresh instead.
     */
    fun addData(data: ArrayList<NativeAd>) {
        val startIndex: Int = dataList.size
        dataList.addAll(data)
        if (startIndex <= 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(startIndex, dataList.size - startIndex)
        }
    }

    companion object{
        val TYPE_AD = 1
        val TYPE_DATA = 2
    }
}
