package com.jh.amapcomponent.supermap.filter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a business filter column as groups, their sub items as children. A group with sub
 * items opens on a tap, one without is toggled; a tap on a sub item toggles it, and its group is
 * selected while any sub item is. The listener learns whether every item is now selected.
 */
public class BusinessExpandAdpater extends BaseExpandableListAdapter {
    private final Context mContext;
    private List<ResMapFilterData.DataFieldItemBean> mData;
    private int mSourceType;
    private ClickItemListener mClickItemListener;

    public interface ClickItemListener {
        void onClickItemListener(boolean isAllSelect);
    }

    public BusinessExpandAdpater(Context context, List<ResMapFilterData.DataFieldItemBean> data) {
        mContext = context;
        // Null becomes an empty list, so counts and loops never see null.
        mData = data == null ? new ArrayList<ResMapFilterData.DataFieldItemBean>() : data;
    }

    public void setSourceType(int sourceType) {
        mSourceType = sourceType;
    }

    public void setData(List<ResMapFilterData.DataFieldItemBean> data) {
        mData = data == null ? new ArrayList<ResMapFilterData.DataFieldItemBean>() : data;
        notifyDataSetChanged();
    }

    public void setOnClickItemListener(ClickItemListener listener) {
        mClickItemListener = listener;
    }

    private List<ResMapFilterData.DataFieldItemBean> children(int groupPosition) {
        List<ResMapFilterData.DataFieldItemBean> sub = mData.get(groupPosition).getSubData();
        // Missing sub items count as none, which makes the group a toggle.
        return sub == null ? new ArrayList<ResMapFilterData.DataFieldItemBean>() : sub;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so they are not stable across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final ResMapFilterData.DataFieldItemBean group = mData.get(groupPosition);
        TextView view = row(convertView, group, 16);
        // A type with sub types opens on a tap (the list handles it); one without is picked.
        view.setOnClickListener(children(groupPosition).isEmpty() ? v -> {
            group.setIsSelected(!group.isIsSelected());
            changed();
        } : null);
        // Removing the listener leaves a recycled row clickable. A clickable row would take the
        // tap the list needs to expand the group.
        view.setClickable(children(groupPosition).isEmpty());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ResMapFilterData.DataFieldItemBean group = mData.get(groupPosition);
        final ResMapFilterData.DataFieldItemBean child = children(groupPosition).get(childPosition);
        TextView view = row(convertView, child, 32);
        view.setOnClickListener(v -> {
            child.setIsSelected(!child.isIsSelected());
            boolean any = false;
            for (ResMapFilterData.DataFieldItemBean sub : children(groupPosition)) {
                any |= sub.isIsSelected();
            }
            // The group follows its sub items and is selected while any one of them is. For a
            // group with sub items, this is the only place its flag is set.
            group.setIsSelected(any);
            changed();
        });
        return view;
    }

    private TextView row(View convertView, ResMapFilterData.DataFieldItemBean item, int indentDp) {
        // Rows are bare TextViews; a convertView of any other type is not reused.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int pad = TextUtil.dp2px(mContext, 10);
        // Groups indent 16 dp, sub items 32 dp, with 10 dp padding on the other sides.
        view.setPadding(TextUtil.dp2px(mContext, indentDp), pad, pad, pad);
        view.setText(item.getValue());
        view.setTextColor(item.isIsSelected() ? Color.parseColor("#1377E3") : Color.parseColor("#666666"));
        return view;
    }

    private void changed() {
        // Redraws first so the colours match before the listener runs.
        notifyDataSetChanged();
        if (mClickItemListener != null) {
            boolean all = true;
            // Only top-level items count, and an empty list reports all selected.
            for (ResMapFilterData.DataFieldItemBean item : mData) {
                all &= item.isIsSelected();
            }
            mClickItemListener.onClickItemListener(all);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
