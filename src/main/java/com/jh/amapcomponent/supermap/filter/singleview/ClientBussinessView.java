/*
 * Shows one filter column as a two-level expandable list of field items, with a header row that
 * toggles select-all. setData must run before any click or resetView, because the click handlers
 * and resetView read mData without a null check. Tapping the header flips the column's selectAll
 * flag, copies the new value onto every item and sub-item, and then redraws the check icon. The
 * adapter reports back through ClickItemListener whether every item is now selected, and that
 * value is written into the same flag and icon. Group taps toggle an expand flag stored on the
 * item bean.
 */
package com.jh.amapcomponent.supermap.filter.singleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.amapcomponent.supermap.filter.adapter.BusinessExpandAdpater;
import com.jh.amapcomponent.supermap.filter.inter.AFilterView;
import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

/**
 *客户业态类型
 */
public class ClientBussinessView extends AFilterView implements View.OnClickListener {
    private Context mContext;
    private ExpandableListView rvFillters;
    private TextView mTitle;
    private ImageView selectAll;
    private BusinessExpandAdpater mAmapFillterContentAdapter;
    /**
     * The column's field item list, used to look up beans on group clicks; it stays null until
     * setData runs.
     */
    private List<ResMapFilterData.DataFieldItemBean> mItemDatas;
    /**
     * Column bean that this view edits in place; its selectAll flag alone decides the header icon.
     */
    private ResMapFilterData.ColumnItemsBean mData;

    public ClientBussinessView(Context context) {
        super(context);
        initViews(context);
    }

    public ClientBussinessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        mContext = context;
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // findViewById calls below find them at once.
        LayoutInflater.from(context).inflate(R.layout.layout_filter_bussiness, this, true);
        rvFillters = (ExpandableListView) findViewById(R.id.rv_fillters);
        mTitle = (TextView) findViewById(R.id.text_title);
        selectAll = (ImageView) findViewById(R.id.img_all_select);
        // The adapter starts with no data; setData supplies the list and source type later.
        mAmapFillterContentAdapter = new BusinessExpandAdpater(getContext(), null);
        findViewById(R.id.llayout_all).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first so that both calls below read the new value; for
                // example, going from true to false clears every item and sub-item and shows the
                // gray icon.
                mData.setSelectAll(!mData.isSelectAll());
                resetThisView(mData.isSelectAll());
                changeSelectAllBg();
            }
        });
        rvFillters.setAdapter(mAmapFillterContentAdapter);
        rvFillters.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {

                // The size check drops taps at positions past the list, including any tap before
                // setData, when mItemDatas is null.
                if (mItemDatas != null && mItemDatas.size() > groupPosition) {
                    ResMapFilterData.DataFieldItemBean bean = mItemDatas.get(groupPosition);
                    // Expansion is kept on the bean rather than only in the widget, so a rebind
                    // after notifyDataSetChanged can draw it.
                    bean.setExpand(!bean.isExpand());
                    mAmapFillterContentAdapter.notifyDataSetChanged();
                }
                // Returning false lets ExpandableListView also run its own expand/collapse for the
                // tapped group.
                return false;
            }
        });
        mAmapFillterContentAdapter.setOnClickItemListener(new BusinessExpandAdpater.ClickItemListener() {
            @Override
            public void onClickItemListener(boolean isAllSelect) {
                // The adapter decides whether everything is selected; this view only mirrors that
                // answer into the column bean and the icon.
                mData.setSelectAll(isAllSelect);
                changeSelectAllBg();
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setData(ResMapFilterData.ColumnItemsBean data) {
        this.mData = data;
        changeSelectAllBg();

        // Every group is collapsed each time data arrives, so the list always opens collapsed;
        // null items are skipped.
        if (mData != null && mData.getData_FieldItem() != null)
            for (ResMapFilterData.DataFieldItemBean dataFieldItemBean : mData.getData_FieldItem()) {
                if (dataFieldItemBean != null)
                    dataFieldItemBean.setExpand(false);
            }
        mItemDatas = mData.getData_FieldItem();
        // Passes "选择业态" as the default title text for when the column has no name.
        TextUtil.setTextViewValue(mTitle, data.getColumn_Name(), "选择业态");
        // The source type is given to the adapter before the list so that it is already set when
        // the new rows are bound.
        mAmapFillterContentAdapter.setSourceType(mData.getColumn_SourceType());
        mAmapFillterContentAdapter.setData(mItemDatas);
    }

    @Override
    public void resetView() {
        // Reset means everything selected: the flag becomes true, the icon turns blue, and every
        // item and sub-item is marked selected.
        mData.setSelectAll(true);
        changeSelectAllBg();
        resetThisView(true);
    }

    /**
     * Net effect: every top-level item and each of its sub-items ends with isSelected equal to
     * isReset. For example, with isReset false, item A with subs B and C is first set true and
     * then false, and B and C become false.
     */
    public void resetThisView(boolean isReset) {
        if (mData != null && mData.getData_FieldItem() != null && mData.getData_FieldItem().size() > 0) {
            for (int i = 0; i < mData.getData_FieldItem().size(); i++) {
                mData.getData_FieldItem().get(i).setIsSelected(true);
            }
        }
        // This local list shadows the field's name; here it is the column's field items, not the
        // column bean.
        List<ResMapFilterData.DataFieldItemBean> mData = this.mData.getData_FieldItem();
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
            // The adapter is refreshed only when there was at least one item to change.
            mAmapFillterContentAdapter.notifyDataSetChanged();
        }
    }

    private void setListViewHeight(ExpandableListView listView,
                                   int group) {
        ExpandableListAdapter listAdapter = listView
                .getExpandableListAdapter();
        int totalHeight = 0;
        int desiredWidth = MeasureSpec.makeMeasureSpec(listView.getWidth(),
                MeasureSpec.EXACTLY);
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            View groupItem = listAdapter.getGroupView(i, false, null, listView);
            groupItem.measure(desiredWidth, MeasureSpec.UNSPECIFIED);

            totalHeight += groupItem.getHeight();

            if (((listView.isGroupExpanded(group)) && (i != group))
                    || ((!listView.isGroupExpanded(group)) && (i == group))) {

                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                    View listItem = listAdapter
                            .getChildView(i, j, false, null, listView);
                    listItem.measure(desiredWidth, MeasureSpec.UNSPECIFIED);

                    totalHeight += listItem.getHeight();

                }

            }
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        totalHeight += listView.getDividerHeight() * (listAdapter.getGroupCount() - 1);
        int height = totalHeight < 10 ? 200 : totalHeight;
        params.height = height;
        listView.setLayoutParams(params);
        listView.requestLayout();

    }

    /**
     * With no data bound, the icon shows as unselected (gray).
     */
    private void changeSelectAllBg() {
        if (mData != null && mData.isSelectAll()) {
            selectAll.setImageResource(R.drawable.amap_check_blue);
        } else {
            selectAll.setImageResource(R.drawable.amap_check_gray);
        }
    }
}
