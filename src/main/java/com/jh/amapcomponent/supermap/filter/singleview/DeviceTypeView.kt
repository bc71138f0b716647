/*
 * Shows device-type filter items as a three-column grid inside a filter panel, with a toggle that
 * expands or collapses it. The constructor inflates the layout and attaches the lazily created
 * adapter. setData stores the column, sizes the cells once the grid is laid out, and hands the
 * items to the adapter. resetView reselects the "全部" entry, and each click on the toggle flips
 * isExtend and passes it to the adapter.
 */
package com.jh.amapcomponent.supermap.filter.singleview

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.jh.amapcomponent.supermap.adapters.DeviceTypeFilterAdapter
import com.jh.amapcomponent.supermap.filter.inter.AFilterView
import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData
import com.jh.publicintelligentsupersion.utils.TextUtil
import com.pelmedor.commonlib.amapcomponent.R
import com.pelmedor.commonlib.amapcomponent.databinding.LayoutMapFilterDeviceTypeBinding

class DeviceTypeView(val mContext: Context, type: Int) : AFilterView(mContext), View.OnClickListener {
     /**
      * Created with no items; setData and resetThisData supply them later. initView touches it
      * first, so it exists before any data arrives.
      */
     val mAdapter: DeviceTypeFilterAdapter by lazy {
        DeviceTypeFilterAdapter(
            mContext, null,
            R.layout.item_filter_adapter_layout
        )
    }
    var list: MutableList<ResMapFilterData.DataFieldItemBean>? = null
    lateinit var binding: LayoutMapFilterDeviceTypeBinding

    var isExtend = false

    /**
     * Runs before the mData initializer below, so initView must not rely on mData.
     */
    init {
        initView()
    }

    var mData: ResMapFilterData.ColumnItemsBean? = null

    override fun setData(parent: ResMapFilterData.ColumnItemsBean?) {
        mData = parent
        // Throws if parent is null.
        list = parent!!.data_FieldItem
        list?.apply {
            // Posted so the grid has been measured; before layout its width can still be 0.
            binding.gridviewFilter.post {
                val deviceDisplayWidth = binding.gridviewFilter.width + TextUtil.dp2px(
                    mContext, 18f
                )
                // The 18dp added above and removed here cancel out, so each cell is a third of the
                // grid width: 900px gives 300px wide and 300 * 60 / 96 = 187px high, by integer
                // division.
                val itemWidth =
                    ((deviceDisplayWidth - TextUtil.dp2px(
                        mContext, 18f
                    )) / 3f).toInt()
                val itemHeight = itemWidth * 60 / 96
                mAdapter.setItemSize(itemWidth, itemHeight)
                mAdapter.setData(list)
            }
            // The expand toggle appears only for more than six items, that is, more than two full
            // rows of three.
            if (this.size > 6) {
                binding.llExtend.visibility = VISIBLE
            } else  binding.llExtend.visibility = GONE
        }?:run {
            // Reached only when the column has no item list.
            binding.llExtend.visibility = GONE
        }
    }

    override fun resetView() {
        resetThisData()
    }

    fun resetThisData() {
        // parent is this view's ViewParent, not mData, so nothing is reset while the view is
        // detached.
        parent?.run {
            list = mData?.data_FieldItem
            list?.forEach {
                // Only items whose value is exactly "全部" become selected; every other item is
                // cleared.
                it.setIsSelected("全部" == it.value)
            }
            mAdapter.setData(list)
        }
    }

    fun initView() {
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The cast requires an Activity context.
        binding =
            LayoutMapFilterDeviceTypeBinding.inflate((context as Activity).layoutInflater)
        addView(binding.root, lp)
        binding.gridviewFilter.numColumns = 3
        binding.gridviewFilter.adapter = mAdapter
        binding.llExtend.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (isExtend) {
            binding.tvExtend.text = "展开"
            binding.ivExtend.setImageResource(R.drawable.ic_map_filter_down)
        } else {
            binding.tvExtend.text = "收起"
            binding.ivExtend.setImageResource(R.drawable.ic_map_filter_up)
        }
        // The label and icon are set from the old state, then the state flips, so they describe
        // what the next click will do.
        isExtend = !isExtend
        mAdapter.setExtend(isExtend)
    }
}
