/*
 * Shows one filter column as a flat RecyclerView of field items, with a header row that toggles
 * select-all. Item taps come back from the adapter through onItemCheck, because this view
 * registers itself as the adapter's listener. A tap flips the item, copies its new state onto its
 * sub-items, scans the top-level items to work out whether all are selected, stores that result on
 * the column bean, and then redraws the icon and list. setData must run before any tap or
 * resetView, since those paths read data without a null check.
 */
package com.jh.amapcomponent.supermap.filter.singleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.amapcomponent.supermap.adapters.AmapFillterItemAdapter;
import com.jh.amapcomponent.supermap.filter.inter.AFilterView;
import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.publicintelligentsupersion.views.FullyLinearLayoutManager;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

/**
 *按业态筛选
 */
public class NormalView extends AFilterView implements AmapFillterItemAdapter.OnFillterListener {
    private Context mContext;
    private TextView mTitle;
    private RecyclerView rvMapState;
    private ResMapFilterData.ColumnItemsBean data;
    private ImageView selectAll;
    private AmapFillterItemAdapter aFillterStore;
    /**
     * Result of the last setIsAllSelect scan, which looks only at top-level items.
     */
    private boolean isAllSelect;

    public NormalView(Context context) {
        super(context);
        initViews(context);
    }

    public NormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    public void onItemCheck(int position) {
        // The position indexes the column's field item list. Example: an unselected item becomes
        // selected and all its sub-items follow; if every other top-level item was already
        // selected, the scan below gives true and the icon turns blue.
        data.getData_FieldItem().get(position).setIsSelected(!data.getData_FieldItem().get(position).isIsSelected());
        if (data.getData_FieldItem().get(position).getSubData() != null && data.getData_FieldItem().get(position).getSubData().size() > 0) {
            for (ResMapFilterData.DataFieldItemBean subItemBean : data.getData_FieldItem().get(position).getSubData()) {
                subItemBean.setIsSelected(data.getData_FieldItem().get(position).isIsSelected());
            }
        }
        // The scan runs after the toggle so that it sees the item's new state.
        setIsAllSelect();
        data.setSelectAll(isAllSelect);
        changeSelectAllBg();
        aFillterStore.notifyDataSetChanged();
    }

    private void initViews(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_filter_normal, this, true);
        rvMapState = (RecyclerView) findViewById(R.id.rv_amap_state);
        mTitle = (TextView) findViewById(R.id.text_title);
        selectAll = (ImageView) findViewById(R.id.img_all_select);
        findViewById(R.id.llayout_all).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first so that resetThisView and the icon both use the new
                // value.
                data.setSelectAll(!data.isSelectAll());
                resetThisView(data.isSelectAll());
                changeSelectAllBg();
            }
        });
        // Passing this as the listener routes item taps to onItemCheck; the list itself arrives in
        // setData.
        aFillterStore = new AmapFillterItemAdapter(getContext(), this,null);
        rvMapState.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        rvMapState.setAdapter(aFillterStore);
        // With nested scrolling off, the list does not take part in nested scrolling with a
        // scrolling parent.
        rvMapState.setNestedScrollingEnabled(false);
        // Declares that adapter changes never change the RecyclerView's own size.
        rvMapState.setHasFixedSize(true);
    }

    @Override
    public void setData(ResMapFilterData.ColumnItemsBean data) {
        this.data = data;
        changeSelectAllBg();
        // Passes "按业态筛选" as the default title text for when the column has no name.
        TextUtil.setTextViewValue(mTitle, data.getColumn_Name(), "按业态筛选");
        aFillterStore.setData(data.getData_FieldItem());
    }

    @Override
    public void resetView() {
        data.setSelectAll(true);
        changeSelectAllBg();
        resetThisView(true);
    }

    /**
     * Net effect: every top-level item and each of its sub-items ends with isSelected equal to
     * isReset; the adapter is refreshed only when the list is non-empty.
     */
    public void resetThisView(boolean isReset) {
        if (data != null && data.getData_FieldItem() != null && data.getData_FieldItem().size() > 0) {
            for (int i = 0; i < data.getData_FieldItem().size(); i++) {
                data.getData_FieldItem().get(i).setIsSelected(true);
            }
        }
        List<ResMapFilterData.DataFieldItemBean> mData = data.getData_FieldItem();
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                ResMapFilterData.DataFieldItemBean dataItemBean = mData.get(i);
                dataItemBean.setIsSelected(isReset);
                if (dataItemBean.getSubData() != null && dataItemBean.getSubData().size() > 0) {
                    for (int j = 0; j < dataItemBean.getSubData().size(); j++) {
                        ResMapFilterData.DataFieldItemBean subItemBean = dataItemBean.getSubData().get(j);
                        subItemBean.setIsSelected(isReset);
                    }
                }
            }
            aFillterStore.notifyDataSetChanged();
        }

    }

    /**
     * Starts at true and stops at the first unselected top-level item, setting both isAllSelect
     * and the bean's flag to false. A null or empty list leaves the result true. Example: items
     * [selected, unselected, selected] stop at index 1 and give false.
     */
    private void setIsAllSelect() {
        isAllSelect = true;
        if (data != null && data.getData_FieldItem() != null && data.getData_FieldItem().size() > 0) {
            for (int i = 0; i < data.getData_FieldItem().size(); i++) {
                if (!data.getData_FieldItem().get(i).isIsSelected()) {
                    data.setSelectAll(false);
                    isAllSelect = false;
                    break;
                }
            }
        }
    }

    /**
     * With no data bound, the icon shows as unselected (gray).
     */
    private void changeSelectAllBg() {
        if (data != null && data.isSelectAll()) {
            selectAll.setImageResource(R.drawable.amap_check_blue);
        } else {
            selectAll.setImageResource(R.drawable.amap_check_gray);
        }
    }
}
