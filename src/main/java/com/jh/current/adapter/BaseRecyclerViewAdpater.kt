/*
 * Base RecyclerView adapter that keeps a mutable item list and binds each row through the
 * ViewBinding stored in CustomRvHolder. Every replace, add or remove changes the list and then
 * calls notifyDataSetChanged, which redraws all rows. The framework's onBindViewHolder sets a
 * click handler on the row. It then passes the holder, its binding and the item to the subclass's
 * abstract onBindViewHolder, which does the actual binding.
 */
package com.jh.current.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseRecyclerViewAdpater<T, V : ViewBinding>(open var mContext: Context, listener: ((T)->Unit)?=null) :
    RecyclerView.Adapter<BaseRecyclerViewAdpater.CustomRvHolder<V>>() {
    var mItemClickListener: OnItemClickListener<in T>? = null
    private val mListener: ((T)->Unit)? = listener
    var dataList: MutableList<T>
        get() = mdataList!!
        set(dataList) {
            mdataList = dataList
        }
    private var mdataList: MutableList<T> = ArrayList<T>()

    /**
     * The list reference is replaced rather than copied, so later add and remove calls change the
     * caller's own list.
     */
    fun setData(source: MutableList<T>) {
        dataList=source
        notifyDataSetChanged()
    }

    fun addAllData(source: List<T>) {
        mdataList.addAll(source)
        notifyDataSetChanged()
    }

    fun addData(source: T) {
        mdataList.add(source)
        notifyDataSetChanged()
    }

    fun removeData(source: T) {
        mdataList.remove(source)
        notifyDataSetChanged()
    }


    open class CustomRvHolder<V : ViewBinding>(binding: V): RecyclerView.ViewHolder(binding.root) {

        val binding :V =binding

    }

    override fun onBindViewHolder(holder: CustomRvHolder<V>, position1: Int) {
        holder.itemView.setOnClickListener {
            // The constructor lambda runs before the OnItemClickListener. Both receive the item
            // found at the bound position at the moment of the click.
            mListener?.invoke(dataList[position1])
            if (mItemClickListener != null) {
                mItemClickListener!!.onItemClick(
                    dataList[position1],
                    position1
                )
            }
        }

        onBindViewHolder(holder, position1,holder.binding, dataList[holder.adapterPosition])
    }

    abstract fun onBindViewHolder(holder: CustomRvHolder<V>, position1: Int,binding: V, bean: T)
    override fun getItemCount(): Int {
        return dataList.size
    }





    fun setOnItemClickListener(listener: OnItemClickListener<in T>) {
        mItemClickListener = listener
    }

    interface OnItemClickListener<T> {
        fun onItemClick(item: T?, position: Int)
    }
}
