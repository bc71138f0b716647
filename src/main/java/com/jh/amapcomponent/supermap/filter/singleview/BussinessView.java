package com.jh.amapcomponent.supermap.filter.singleview;

import android.content.Context;
import android.view.LayoutInflater;

import com.jh.amapcomponent.supermap.filter.adapter.BusinessExpandAdpater;
import com.jh.amapcomponent.supermap.filter.inter.AFilterView;
import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.amapcomponent.databinding.LayoutFilterBbusinessBinding;

/**
 * A business type filter column (source types 10 and 51): its title over its types, each type
 * opening to its sub types.
 */
public class BussinessView extends AFilterView {
    private final LayoutFilterBbusinessBinding binding;
    private final BusinessExpandAdpater mAdapter;
    private ResMapFilterData.ColumnItemsBean mData;

    public BussinessView(Context context) {
        super(context);
        binding = LayoutFilterBbusinessBinding.inflate(LayoutInflater.from(context), this, true);
        mAdapter = new BusinessExpandAdpater(context, null);
        binding.listBussiness.setAdapter(mAdapter);
        // The adapter's select-all state is written into the column given to setData, so the bean,
        // not the view, holds it.
        mAdapter.setOnClickItemListener(isAllSelect -> mData.setSelectAll(isAllSelect));
    }

    @Override
    public void setData(ResMapFilterData.ColumnItemsBean data) {
        mData = data;
        TextUtil.setTextViewValue(binding.tvBusinessNick, data.getColumn_Name(), "按业务类型筛选");
        mAdapter.setSourceType(data.getColumn_SourceType());
        mAdapter.setData(data.getData_FieldItem());
    }

    @Override
    public void resetView() {
        // Before setData there is nothing to clear; the adapter is still refreshed below.
        if (mData != null && mData.getData_FieldItem() != null) {
            for (ResMapFilterData.DataFieldItemBean item : mData.getData_FieldItem()) {
                item.setIsSelected(false);
                if (item.getSubData() != null) {
                    for (ResMapFilterData.DataFieldItemBean sub : item.getSubData()) {
                        sub.setIsSelected(false);
                    }
                }
            }
            // Cleared together with the items, so after a reset the column's flag agrees with
            // them. Only one level of sub items is walked.
            mData.setSelectAll(false);
        }
        mAdapter.notifyDataSetChanged();
    }
}
