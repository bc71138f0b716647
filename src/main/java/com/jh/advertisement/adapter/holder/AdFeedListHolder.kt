/*
 * Holds one feed row and looks up its ad_container FrameLayout once, for the adapter to fill.
 */
package com.jh.advertisement.adapter.holder

import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.pelmedor.commonlib.publicadvertisement.R

class AdFeedListHolder(val itemView: View) : RecyclerView.ViewHolder(itemView){

        val adContainer: FrameLayout = itemView.findViewById(R.id.ad_container)
}
