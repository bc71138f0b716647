/*
 * Lists store types (ReturnStoreTypeDto.ReturnStoreType) as tappable items whose picked state is
 * the bean's check flag. A click clears the item at lastPosition, toggles the tapped one, redraws,
 * and reports both changes to the OnItemLinstener, tapped item first. addData replaces the list,
 * removeData drops items and finds lastPosition again, resetData clears every flag, and
 * getSelectData collects the checked beans. Unlike SelfCheckFilterAreaAdapter, it sends no title
 * and needs non-null lists in addData and removeData.
 */
package com.jh.precisecontrolcom.selfcheckreport.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.baseapi.list.JHBaseListAdapter;
import com.jh.precisecontrolcom.patrol.net.returnDto.ReturnStoreTypeDto;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 业态adapter
 */
public class SelfCheckFilterYetai2Adapter extends JHBaseListAdapter<ReturnStoreTypeDto.ReturnStoreType> {
    /**
     * Only the value 2 changes the layout; any other value leaves the TextView's own line setting.
     */
    private int lines;// 显示行数，最多2行
    private int type;
    private OnItemLinstener onItemLinstener;

    /**
     * This is the index in mData of the last clicked item. It is -1 after addData, or after
     * removeData drops that item.
     */
    private int lastPosition = -1;//纪录最后的position

    public SelfCheckFilterYetai2Adapter(Context context, List<ReturnStoreTypeDto.ReturnStoreType> teams, int layoutResourceId) {
        super(context, teams, layoutResourceId);
    }

    @Override
    public void onBindData(ViewHolder viewHolder, ReturnStoreTypeDto.ReturnStoreType model, int position, boolean Scrolling) {
        TextView tvTitle = viewHolder.getView(R.id.text_reform_value, TextView.class);
        ImageView ivSelect = viewHolder.getView(R.id.iv_area_select, ImageView.class);

        if (lines == 2) {
            tvTitle.setLines(2);
        }

        TextUtil.setTextViewValue(tvTitle, model.getName(), "无数据");

        // The check flag is read on every bind, so the notifyDataSetChanged after a click redraws
        // all items from their beans.
        if (model.isCheck()) {
            setSelectState(tvTitle, ivSelect, true);
        } else {
            setSelectState(tvTitle, ivSelect, false);
        }

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound check tests lastPosition against the current
                // list size.
                if (lastPosition != -1 && lastPosition != position && mData.size() > lastPosition) {
                    mData.get(lastPosition).setCheck(false);
                }
                // Clicking the already checked item unchecks it, and lastPosition stays on it.
                model.setCheck(!model.isCheck());
                notifyDataSetChanged();
                if (onItemLinstener != null) {
                    onItemLinstener.onSelectState(model, model.isCheck());
                    // The previous item is reported as unchecked after the tapped item's new
                    // state.
                    if (lastPosition != -1 && lastPosition != position && mData.size() > lastPosition) {
                        onItemLinstener.onSelectState(mData.get(lastPosition), false);
                    }
                }
                lastPosition = position;
            }
        });
    }

    /**
     * contentBeen must be non-null; there is no null check here, and the loop over it would throw
     * NullPointerException.
     */
    public void removeData(List<ReturnStoreTypeDto.ReturnStoreType> contentBeen) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // lastPosition follows the selected item, so it stays inside the list after removal.
        ReturnStoreTypeDto.ReturnStoreType last = lastPosition != -1 && lastPosition < mData.size() ? mData.get(lastPosition) : null;
        mData.removeAll(contentBeen);
        lastPosition = last == null ? -1 : mData.indexOf(last);
        // Removed beans are unchecked and reported only when a listener is set.
        for (ReturnStoreTypeDto.ReturnStoreType model : contentBeen) {
            if (onItemLinstener != null) {
                model.setCheck(false);
                onItemLinstener.onSelectState(model, false);
            }
        }
        if (onItemLinstener != null) {
            onItemLinstener.dataSize(mData.size());
        }
        notifyDataSetChanged();
    }

    public void addData(List<ReturnStoreTypeDto.ReturnStoreType> dataList) {
        // Indexes into the old list no longer apply once it is replaced.
        lastPosition = -1;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        // dataList must not be null; Collection.addAll throws NullPointerException for a null
        // argument.
        mData.addAll(dataList);
        if (onItemLinstener != null) {
            // Only the size is reported; this adapter has no title callback.
            onItemLinstener.dataSize(mData.size());
        }
        notifyDataSetChanged();
    }

    public void resetData() {
        if (mData != null) {
            // Flags are cleared only when a listener is set, and lastPosition is left as it was.
            for (ReturnStoreTypeDto.ReturnStoreType bean : mData) {
                if (onItemLinstener != null) {
                    bean.setCheck(false);
                    onItemLinstener.onSelectState(bean, false);
                }
            }
            if (onItemLinstener != null) {
                onItemLinstener.dataSize(mData.size());
            }
            notifyDataSetChanged();
        }
    }

    private void setSelectState(TextView tvTitle, ImageView ivSelect, boolean isSelect) {
        if (isSelect) {
            tvTitle.setBackgroundResource(R.drawable.shape_self_check_screen_area_select);
            tvTitle.setTextColor(Color.parseColor("#1377E3"));
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
            tvTitle.setBackgroundResource(R.drawable.shape_self_check_screen_area_unselect);
            tvTitle.setTextColor(Color.parseColor("#666666"));
        }
    }

    public void setOnItemLinstener(OnItemLinstener onItemLinstener) {
        this.onItemLinstener = onItemLinstener;
    }

    public void setLines(int linse, int type) {
        this.lines = linse;
        this.type = type;
    }

    /**
     * Returns a new list, in list order, of every checked bean; it is empty when nothing is
     * loaded.
     */
    public List<ReturnStoreTypeDto.ReturnStoreType> getSelectData() {
        List<ReturnStoreTypeDto.ReturnStoreType> list = new ArrayList<>();
        if (mData != null && mData.size() > 0) {
            for (ReturnStoreTypeDto.ReturnStoreType bean : mData) {
                if (bean.isCheck()) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * onSelectState fires for each check change this adapter makes, and dataSize after addData,
     * removeData and resetData.
     */
    public interface OnItemLinstener {
        void onSelectState(ReturnStoreTypeDto.ReturnStoreType model, boolean isSelect);

        void dataSize(int size);
    }
}
