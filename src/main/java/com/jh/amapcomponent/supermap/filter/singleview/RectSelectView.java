package com.jh.amapcomponent.supermap.filter.singleview;

import android.content.Context;
import android.view.LayoutInflater;

import com.jh.amapcomponent.supermap.adapters.FilterAdapter;
import com.jh.amapcomponent.supermap.filter.inter.AFilterView;
import com.jh.amapcomponent.supermap.filter.inter.OnSelectMostListener;
import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.amapcomponent.R;
import com.pelmedor.commonlib.amapcomponent.databinding.LayoutFilterLeftSelectOtherBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter column as a grid of its items: its title (when shown), the items to pick in place
 * (when selectable), and "more" that hands the column to a page of its own (OnSelectMostListener);
 * lines 2 gives two-line items. The items can be narrowed by a search text.
 */
public class RectSelectView extends AFilterView {
    private final LayoutFilterLeftSelectOtherBinding binding;
    private final FilterAdapter mAdapter;
    private ResMapFilterData.ColumnItemsBean mData;
    private OnSelectMostListener onSelectMostListener;

    public interface OnItemLinstener {
        void onSelectState(ResMapFilterData.DataFieldItemBean data, boolean isSelect);
    }

    /**
     * showTitle and showMore hide the title and the "more" text when false; canSelect, lines and
     * type go to the adapter unchanged.
     */
    public RectSelectView(Context context, boolean showTitle, boolean canSelect, boolean showMore, int lines, int type) {
        super(context);
        binding = LayoutFilterLeftSelectOtherBinding.inflate(LayoutInflater.from(context), this, true);
        binding.textTitle.setVisibility(showTitle ? VISIBLE : GONE);
        binding.textSelect.setVisibility(showMore ? VISIBLE : GONE);
        // Without a listener a tap on "more" does nothing.
        binding.textSelect.setOnClickListener(v -> {
            if (onSelectMostListener != null) {
                onSelectMostListener.onSelct(mData, this);
            }
        });
        mAdapter = new FilterAdapter(context, new ArrayList<ResMapFilterData.DataFieldItemBean>(), R.layout.amap_item_filter_adapter_layout);
        mAdapter.setIsCanSelect(canSelect);
        mAdapter.setLines(lines, type);
        // Always three items to a row, whatever lines and type say.
        binding.gridviewFilter.setNumColumns(3);
        binding.gridviewFilter.setAdapter(mAdapter);
    }

    @Override
    public void setOnSelectMost(OnSelectMostListener onSelectMostListener) {
        this.onSelectMostListener = onSelectMostListener;
    }

    public void setOnSelectItemListener(OnItemLinstener listener) {
        mAdapter.setOnItemLinstener(listener);
    }

    @Override
    public void setData(ResMapFilterData.ColumnItemsBean data) {
        mData = data;
        TextUtil.setTextViewValue(binding.textTitle, data.getColumn_Name(), "");
        showItems(data.getData_FieldItem());
    }

    /** Shows only the items whose name holds text (all for an empty text). */
    public void setSearchDataList(String text) {
        if (mData == null || mData.getData_FieldItem() == null) {
            return;
        }
        List<ResMapFilterData.DataFieldItemBean> found = new ArrayList<>();
        for (ResMapFilterData.DataFieldItemBean item : mData.getData_FieldItem()) {
            // A null text keeps every item; for any other text an item without a name is dropped.
            // contains is case-sensitive.
            if (text == null || (item.getValue() != null && item.getValue().contains(text))) {
                found.add(item);
            }
        }
        // Only the grid is narrowed; the column keeps all its items, so a later call with null
        // shows them all again.
        showItems(found);
    }

    private void showItems(List<ResMapFilterData.DataFieldItemBean> items) {
        mAdapter.getData().clear();
        // A null list leaves the grid empty.
        if (items != null) {
            mAdapter.getData().addAll(items);
        }
        mAdapter.notifyDataSetChanged();
    }

    /** Marks every item of the column (and its sub items) selected or not. */
    public void resetThisData(boolean select) {
        if (mData != null && mData.getData_FieldItem() != null) {
            for (ResMapFilterData.DataFieldItemBean item : mData.getData_FieldItem()) {
                item.setIsSelected(select);
                if (item.getSubData() != null) {
                    for (ResMapFilterData.DataFieldItemBean sub : item.getSubData()) {
                        sub.setIsSelected(select);
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void resetView() {
        resetThisData(false);
    }
}
