/*
 * Single-choice toggle tags built on the base adapter's mData list, where each item's own select
 * flag holds its state. lastPosition remembers the last clicked row, so clicking another row
 * clears that earlier row's flag. addData replaces the list, removeData drops items and finds the
 * selection again, and resetData clears every flag. Each change is reported through
 * OnItemLinstener as a select-state call per affected item, plus dataSize for the list length
 * where a whole-list method runs.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.baseapi.list.JHBaseListAdapter;
import com.jh.precisecontrolcom.patrol.net.returnDto.GroupItemsBean;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyFilterTagAdapter extends JHBaseListAdapter<GroupItemsBean> {

    //最后点击的item的位置
    private int lastPosition = -1;
    /**
     * Set by setLines; only the value 2 has an effect, limiting the tag text to two lines.
     */
    private int lines;
    private int type;

    public CompanyFilterTagAdapter(Context context, List<GroupItemsBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void onBindData(ViewHolder holder, GroupItemsBean item, final int position, boolean isLoadMoreData) {
        final TextView text_company_value = holder.getView(R.id.text_company_value, TextView.class);
        final ImageView iv_company_select = holder.getView(R.id.iv_company_select, ImageView.class);
        if (lines == 2){
            text_company_value.setLines(2);
        }
        TextUtil.setTextViewValue(text_company_value, item.getName() + "(" + item.getCount() + ")", "无数据");
        // State is read from the bean rather than the view, so a recycled row always shows its
        // current item's flag.
        if (item.isSelect()) {
            setSelectState(text_company_value, iv_company_select, true);
        } else {
            setSelectState(text_company_value, iv_company_select, false);
        }

        // position and item are captured at bind time. Every click calls notifyDataSetChanged,
        // which rebinds the rows with fresh values.
        text_company_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means there is no earlier selection to clear, as after addData or after
                // removeData left nothing selected.
                if (lastPosition != position && lastPosition != -1) {
                    // Guards against a lastPosition that no longer fits the list. For example, if
                    // lastPosition is 4 but mData now holds 3 items, the old flag is left alone.
                    if (mData.size() > position
                            && mData.size() > lastPosition){
                        mData.get(lastPosition).setSelect(false);
                    }

                }
                // Toggles the flag, so tapping the selected tag again deselects it and leaves
                // nothing selected.
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
                if (null != onItemLinstener) {
                    // The clicked item's new state is reported first, then the cleared earlier
                    // item is reported as false, under the same bounds check.
                    onItemLinstener.onSelectState(item, item.isSelect(), true);
                    if (lastPosition != position && lastPosition != -1) {
                        if (mData.size() > position
                                && mData.size() > lastPosition) {
                            onItemLinstener.onSelectState(mData.get(lastPosition), false, true);
                        }
                    }
                }
                // Recorded even when the click deselected the item. A later click elsewhere then
                // clears an already-false flag and reports it as false again.
                lastPosition = position;
            }
        });
    }

    /**
     * Removal uses removeAll, so items are matched by GroupItemsBean equality. Afterwards
     * lastPosition points at a selected row that remains, or -1 if none does.
     */
    public void removeData(List<GroupItemsBean> data) {
        if (null == mData) {
            mData = new ArrayList<>();
        }
        if (null != data) {
            mData.removeAll(data);
            lastPosition = -1;
            // Keeps the last selected index found. For example, flags set at 1 and 3 give
            // lastPosition 3.
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isSelect()) {
                    lastPosition = i;
                }
            }
            // Removed items are marked unselected and reported, and both steps happen only when a
            // listener is set.
            for (GroupItemsBean item : data) {
                if (null != onItemLinstener) {
                    item.setSelect(false);
                    onItemLinstener.onSelectState(item, false, true);
                }
            }
            if (null != onItemLinstener) {
                onItemLinstener.dataSize(mData.size());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the whole list with the given items; mData keeps its own list and copies the
     * entries in.
     */
    public void addData(List<GroupItemsBean> data) {
        // Reset because old positions belong to the replaced list and must not clear a flag in the
        // new one.
        lastPosition = -1;
        if (null == mData) {
            mData = new ArrayList<>();
        }
        mData.clear();
        if (null != data) {
            mData.addAll(data);
            if (null != onItemLinstener) {
                onItemLinstener.dataSize(mData.size());
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Clears each flag, but only when a listener is set, and reports each item as false, then
     * reports the size. lastPosition is left as it was.
     */
    public void resetData() {
        if (null != mData) {
            for (GroupItemsBean item : mData) {
                if (null != onItemLinstener) {
                    item.setSelect(false);
                    onItemLinstener.onSelectState(item, false, true);
                }
            }
            if (null != onItemLinstener) {
                onItemLinstener.dataSize(mData.size());
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Selected shows the check icon with a blue tint; unselected hides the icon with a grey tint.
     */
    private void setSelectState(TextView tv, ImageView iv, boolean isSelect) {
        if (isSelect) {
            iv.setVisibility(View.VISIBLE);
            tv.setBackgroundResource(R.drawable.shape_e4effa_r_2);
            tv.setTextColor(Color.parseColor("#1377E3"));
        } else {
            iv.setVisibility(View.GONE);
            tv.setBackgroundResource(R.drawable.shape_reform_screen_area_unselect);
            tv.setTextColor(Color.parseColor("#666666"));
        }
    }


    private OnItemLinstener onItemLinstener;

    public interface OnItemLinstener {

        void onSelectState(GroupItemsBean item, boolean select, boolean isLoadMoreData);

        void dataSize(int num);

    }

    public void setOnItemLinstener(OnItemLinstener onItemLinstener) {
        this.onItemLinstener = onItemLinstener;
    }

    public OnItemLinstener getOnItemLinstener() {
        return onItemLinstener;
    }

    /**
     * lines controls the two-line display in onBindData. type is only stored here.
     */
    public void setLines(int lines,int type){
        this.lines = lines;
        this.type = type;
    }

    /**
     * Builds a new list on each call, in mData order. It is empty when mData is null or nothing is
     * selected.
     */
    public List<GroupItemsBean> getSelectData(){
        List<GroupItemsBean> list = new ArrayList<>();
        if (null != mData && mData.size() > 0){
            for (GroupItemsBean item:mData){
                if (item.isSelect()){
                    list.add(item);
                }
            }
        }
        return list;
    }

}
