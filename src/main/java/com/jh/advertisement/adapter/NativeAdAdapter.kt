/*
 * Shows a mixed list of ADSuyi native ads in a RecyclerView, choosing a holder per item.
 * getItemViewType sorts each entry, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder passes the ad to that holder's setData. Express ads use
 * NativeExpressAdViewHolder. Feed ads use a media or plain holder, depending on hasMediaView.
 * addData, removeData and clearData change the list and notify RecyclerView, and removeData also
 * releases the ad it drops.
 */
package com.jh.advertisement.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeExpressAdInfo
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeFeedAdInfo

import com.jh.advertisement.adapter.holder.BaseNativeFeedAdViewHolder
import com.jh.advertisement.adapter.holder.NativeExpressAdViewHolder
import com.jh.advertisement.adapter.holder.NativeFeedAdMediaViewHolder
import com.jh.advertisement.adapter.holder.NativeFeedAdViewHolder

class NativeAdAdapter : BaseNativeAdAdapter {
    /**
     * Holds Strings and ADSuyi ad info objects side by side, and each element's kind is only
     * checked at runtime.
     */
    private val dataList: ArrayList<Any> = arrayListOf()
    private var ITEM_VIEW_TYPE_NORMAL_DATA = 0
    private val ITEM_VIEW_TYPE_NATIVE_AD = 1
    private val ITEM_VIEW_TYPE_NATIVE_AD_HAS_MEDIA_VIEW = 2
    private val ITEM_VIEW_TYPE_EXPRESS_AD = 3
    val mContext : Context

    constructor(context: Context):super(){
        mContext = context
    }

    /**
     * Does nothing for an ad not in the list; otherwise releases it, removes it and refreshes
     * everything.
     */
    override fun removeData(adSuyiNativeAdInfo: ADSuyiNativeAdInfo) {
        if (dataList.contains(adSuyiNativeAdInfo)){
            adSuyiNativeAdInfo.release()
            dataList.remove(adSuyiNativeAdInfo)
            notifyDataSetChanged()
        }
    }
    override fun clearData() {
        dataList.clear()
        notifyDataSetChanged()
    }
    /**
     * With 4 items and 2 added this calls notifyItemRangeInserted(4, 2); an empty list gets a full
     * refresh.
     */
    override fun addData(datas: List<Any>) {
        val startIndex: Int = dataList.size
        dataList.addAll(datas)
        if (startIndex <= 0) {
            notifyDataSetChanged()
            return
        }
        notifyItemRangeInserted(startIndex, dataList.size - startIndex)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any type other than the two feed types, ITEM_VIEW_TYPE_EXPRESS_AD included, gets a
        // NativeExpressAdViewHolder.
        return when (viewType) {
            ITEM_VIEW_TYPE_NATIVE_AD -> NativeFeedAdViewHolder(mContext,
                parent)
            ITEM_VIEW_TYPE_NATIVE_AD_HAS_MEDIA_VIEW -> NativeFeedAdMediaViewHolder(mContext, parent)
            else -> NativeExpressAdViewHolder(mContext,
                parent)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val obj = dataList[position]
        if (viewHolder is BaseNativeFeedAdViewHolder) {
            // The cast relies on getItemViewType having given this position a feed type.
            val adSuyiNativeFeedAdInfo = obj as ADSuyiNativeFeedAdInfo
            viewHolder.setData(adSuyiNativeFeedAdInfo)
            return
        }
        // The express holder is only filled when the item really is an express ad.
        if (viewHolder is NativeExpressAdViewHolder && obj is ADSuyiNativeExpressAdInfo) {
            viewHolder.setData(obj)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        val obj = dataList[position]
        // Checks run String, then express, and anything else is cast to feed info, so an element
        // of another kind throws ClassCastException.
        return if (obj is String) ITEM_VIEW_TYPE_NORMAL_DATA else if (obj is ADSuyiNativeExpressAdInfo) ITEM_VIEW_TYPE_EXPRESS_AD

        else if ((obj as ADSuyiNativeFeedAdInfo).hasMediaView()) ITEM_VIEW_TYPE_NATIVE_AD_HAS_MEDIA_VIEW
        else ITEM_VIEW_TYPE_NATIVE_AD
    }
}
