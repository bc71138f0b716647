/*
 * Single-choice filter list adapter for PatrolStoreOperation items. Each item carries its own
 * check flag, while lastPosition remembers the row clicked last, so that a new click can uncheck
 * the earlier row. Each change is reported through OnItemLinstener.onSelectState, and dataSize
 * gets the list size. addData replaces the list and forgets the last position. removeData drops
 * items and re-locates the remembered item. resetData unchecks everything, and getSelectData
 * collects the items whose flag is still set.
 */
package com.jh.precisecontrolcom.selfcheckreport.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.baseapi.list.JHBaseListAdapter;
import com.jh.precisecontrolcom.patrol.model.PatrolStoreOperation;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 业态筛选适配器
 **/
public class SelfCheckFilterYetaiAdapter extends JHBaseListAdapter<PatrolStoreOperation> {

    /**
     * Index in mData of the row clicked last, or -1 when no row has been clicked since the last
     * addData.
     */
    private int lastPosition = -1;

    public SelfCheckFilterYetaiAdapter(Context context, List<PatrolStoreOperation> mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    public void onBindData(ViewHolder viewHolder, PatrolStoreOperation item, int position, boolean isScrolling) {
        TextView text_reform_value = viewHolder.getView(R.id.text_reform_value, TextView.class);
        ImageView iv_area_select = viewHolder.getView(R.id.iv_area_select, ImageView.class);
        // Only the value 2 changes the line count here; any other value leaves the TextView as the
        // layout defines it.
        if (lines == 2) {
            text_reform_value.setLines(2);
        }
        TextUtil.setTextViewValue(text_reform_value, item.getName(), "无数据");
        // The look is driven only by the item's own check flag, so notifyDataSetChanged after a
        // click is enough to redraw both rows.
        if (item.isCheck()) {
            setSelectState(text_reform_value, iv_area_select, true);
        } else {
            setSelectState(text_reform_value, iv_area_select, false);
        }
        text_reform_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //只能选择单个数据，所以选择其他的数据，将之前的数据取消掉
                //item存在选择后，点击其他的需要清除之前选中的状态，只有一个单独选择的状态
                if (lastPosition != -1 && lastPosition != position && mData.size() > lastPosition) {
                    PatrolStoreOperation lastItem = mData.get(lastPosition);
                    lastItem.setCheck(false);
                }
                item.setCheck(!item.isCheck());
                notifyDataSetChanged();
                // The listener hears about the clicked item first and only then gets false for the
                // earlier row, and it is called only when one is set.
                if (onItemLinstener != null) {
                    onItemLinstener.onSelectState(item, item.isCheck());
                    //有选中的状态或者存在第一次选择后，选择其他的，将前面的选择变成非选择状态
                    if (lastPosition != -1 && lastPosition != position && mData.size() > lastPosition) {
                        PatrolStoreOperation lastItem = mData.get(lastPosition);
                        onItemLinstener.onSelectState(lastItem, false);
                    }
                }
                // The position is stored even when the click has just unchecked the row, so a
                // later click elsewhere still sends a false for this row.
                lastPosition = position;
            }
        });
    }

    /**
     * 删除数据
     */
    public void removeData(List<PatrolStoreOperation> date) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // The remembered item is fetched by object before removal, because its index can shift.
        // Example: it sits at index 3 and the item at index 1 is removed, so indexOf gives 2. If
        // the remembered item itself was removed, indexOf gives -1.
        PatrolStoreOperation last = lastPosition != -1 && lastPosition < mData.size() ? mData.get(lastPosition) : null;
        mData.removeAll(date);
        lastPosition = last == null ? -1 : mData.indexOf(last);
        //取消前面的选择状态
        for (PatrolStoreOperation item : date
        ) {
            // Check flags of removed items are cleared and reported only when a listener is set.
            if (onItemLinstener != null) {
                item.setCheck(false);
                onItemLinstener.onSelectState(item, false);
            }
        }
        if (onItemLinstener != null) {
            onItemLinstener.dataSize(mData.size());
        }
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addData(List<PatrolStoreOperation> date) {
        //重置上次选择的位置
        lastPosition = -1;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        //先清空旧数据，再添加新数据
        mData.clear();
        // The new list's contents replace the old ones, and the size is reported before the
        // redraw.
        mData.addAll(date);
        if (onItemLinstener != null) {
            onItemLinstener.dataSize(mData.size());
        }
        notifyDataSetChanged();
    }

    /**
     * Unchecks every item and reports each one as false, then reports the size. lastPosition is
     * kept as it was, and nothing happens when mData is null.
     */
    public void resetData() {
        if(mData != null) {
            //取消前面的选择状态
            for (PatrolStoreOperation item : mData
            ) {
                if (onItemLinstener != null) {
                    item.setCheck(false);
                    onItemLinstener.onSelectState(item, false);
                }
            }
            if (onItemLinstener != null) {
                onItemLinstener.dataSize(mData.size());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Selected rows get the select background, blue text and a visible mark icon. Unselected rows
     * hide the icon and use the unselect background with grey text.
     */
    private void setSelectState(TextView text_reform_value, ImageView iv_area_select, boolean selectState) {
        if (selectState) {
            text_reform_value.setBackgroundResource(R.drawable.shape_self_check_screen_area_select);
            text_reform_value.setTextColor(Color.parseColor("#1377E3"));
            iv_area_select.setVisibility(View.VISIBLE);
        } else {
            iv_area_select.setVisibility(View.GONE);
            text_reform_value.setBackgroundResource(R.drawable.shape_self_check_screen_area_unselect);
            text_reform_value.setTextColor(Color.parseColor("#666666"));
        }
    }


    public interface OnItemLinstener {
        /**
         * 选择的状态
         */
        void onSelectState(PatrolStoreOperation item, boolean selectState);

        /**
         * 当前列表的数据数量
         */
        void dataSize(int size);
    }

    public void setOnItemLinstener(OnItemLinstener onItemLinstener) {
        this.onItemLinstener = onItemLinstener;
    }

    private OnItemLinstener onItemLinstener;

    /**
     * Only mLine is read by onBindData, and only the value 2 changes a row.
     */
    public void setLines(int mLine, int mtype) {
        this.lines = mLine;
        this.type = mtype;
    }

    private int lines;
    private int type;

    /**
     * 获取选中的数据
     */
    public List<PatrolStoreOperation> getSelectData() {
        // A new list is built on each call, in list order; it is empty when there is no data or
        // nothing is checked.
        List<PatrolStoreOperation> list = new ArrayList<>();
        if (mData != null && mData.size() > 0) {
            for (PatrolStoreOperation item : mData) {
                if (item.isCheck()) {
                    list.add(item);
                }
            }
        }
        return list;
    }
}
