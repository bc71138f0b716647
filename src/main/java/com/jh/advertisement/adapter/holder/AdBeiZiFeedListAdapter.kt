/*
 * Displays a list of ready-made ad views in a RecyclerView. Each position takes the View stored at
 * that index of dataList and moves it into the container of an inflated row. addData appends more
 * views and tells the adapter what changed.
 */
package com.jh.advertisement.adapter.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelmedor.commonlib.publicadvertisement.R

class AdBeiZiFeedListAdapter(val mContext: Context, var dataList: ArrayList<View>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        val TYPE_AD = 0x1
        val TYPE_DATA = 0x2
    }


    /**
     * Every row gets an AdFeedListHolder inflated from the same item layout, whatever viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AdFeedListHolder(
            LayoutInflater.from(mContext).inflate(R.layout.lay_energy_ad_feed_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = dataList[position]
        when (holder) {
            is AdFeedListHolder -> {
                holder.adContainer.apply {
                    removeAllViews()
                    (view.parent as? ViewGroup)?.removeView(view)
                    addView(view)
                }
            }
        }
    }

    override fun getItemCount() = dataList.size


    fun addData(data: ArrayList<View>) {
        val size = dataList.size
        dataList.addAll(data)
        // Example: with 3 items and 2 added, rows 3 and 4 are announced as inserted. An empty list
        // gets a full refresh instead.
        if (size <= 0)
            notifyDataSetChanged()
        else
            notifyItemRangeInserted(size,dataList.size - size)
    }
}
