/*
 * Binds a list of self-check report entries to rows showing title, content and date, and passes
 * row taps to an optional listener. The RecyclerView creates rows through onCreateViewHolder,
 * fills them in onBindViewHolder and takes its size from getItemCount. All three read the same
 * list given at construction.
 */
package com.jh.precisecontrolcom.message.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jh.commonlib.precisecontrolcom.R
import com.jh.precisecontrolcom.message.message.SelfCheckReportDTO

class SelfCheckReportContentAdapter(
    private val mContext: Context,
    private val mData: List<SelfCheckReportDTO>,
    private val mOnItemClickListener: OnItemClickListener?
) : RecyclerView.Adapter<SelfCheckReportContentAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(selfCheckReportDTO: SelfCheckReportDTO)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(
                R.layout.item_self_check_report_notify_content,
                parent,
                false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val selfCheckReportDTO = mData[position]
        // Each field is written only when it is non-null, so a null title, content or date leaves
        // that TextView's text unchanged.
        selfCheckReportDTO.title?.let { holder.tvNotifyNick.text = it }
        selfCheckReportDTO.content?.let { holder.tvNotifyContent.text = it }
        selfCheckReportDTO.dateTime?.let { holder.tvNotifyDate.text = it }
        // The entry is looked up at tap time from the holder's current position, not the position
        // it was bound at. Nothing happens when no listener was given.
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.
            onItemClick(mData[holder.position])
        }

    }

    override fun getItemCount(): Int {
        return mData.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvNotifyNick: TextView = itemView.findViewById(R.id.tv_notity_nick)
        val tvNotifyDate: TextView = itemView.findViewById(R.id.tv_notity_time)
        val tvNotifyContent: TextView = itemView.findViewById(R.id.tv_notity_content)
    }
}
