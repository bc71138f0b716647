/*
 * Shows area choices (UserAreaQueryRes.ContentBean) as tappable items whose picked state is the
 * bean's isSelected flag. A click clears the item at lastPosition, toggles the tapped one,
 * redraws, and reports both changes to the OnItemLinstener. addData replaces the list and reports
 * its size and a title taken from the first item's level. removeData drops items, clears them and
 * finds lastPosition again, resetData clears every flag, and getSelectData collects the flagged
 * beans. Because the flag lives on the beans, selection survives rebinding and redraws.
 */
package com.jh.precisecontrolcom.selfcheckreport.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.baseapi.list.JHBaseListAdapter;
import com.jh.precisecontrolcom.patrol.net.returnDto.UserAreaQueryRes;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自查上报-筛选
 */
public class SelfCheckFilterAreaAdapter extends JHBaseListAdapter<UserAreaQueryRes.ContentBean> {
    /**
     * This is the index in mData of the last clicked item. It is -1 after addData, or after
     * removeData drops that item.
     */
    private int lastPosition = -1;//纪录最后的position
    /**
     * Only the value 2 changes the layout; any other value leaves the TextView's own line setting.
     */
    private int lines;// 显示行数，最多2行
    private int type;
    private OnItemLinstener onItemLinstener;

    public SelfCheckFilterAreaAdapter(Context context, List<UserAreaQueryRes.ContentBean> teams, int layoutResourceId) {
        super(context, teams, layoutResourceId);
    }

    @Override
    public void onBindData(ViewHolder viewHolder, UserAreaQueryRes.ContentBean model, int position, boolean Scrolling) {
        TextView tvTitle = viewHolder.getView(R.id.text_reform_value, TextView.class);
        ImageView ivSelect = viewHolder.getView(R.id.iv_area_select, ImageView.class);

        if (lines == 2) {
            tvTitle.setLines(2);
        }

        TextUtil.setTextViewValue(tvTitle, model.getName(), "无数据");

        // State is read from the bean on every bind, so the notifyDataSetChanged after a click
        // redraws each item from its flag.
        if (model.isIsSelected()) {
            setSelectState(tvTitle, ivSelect, true);
        } else {
            setSelectState(tvTitle, ivSelect, false);
        }

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound check tests position; removeData keeps lastPosition in step with the
                // list.
                if (lastPosition != -1 && lastPosition != position && mData.size() > position) {
                    mData.get(lastPosition).setIsSelected(false);
                }
                // Clicking the item that is already selected toggles it off, and lastPosition
                // stays on it.
                model.setIsSelected(!model.isIsSelected());
                notifyDataSetChanged();
                if (onItemLinstener != null) {
                    onItemLinstener.onSelectState(model, model.isIsSelected());
                    // The listener hears the tapped item's new state first, then false for the
                    // item clicked before.
                    if (lastPosition != -1 && lastPosition != position && mData.size() > position) {
                        onItemLinstener.onSelectState(mData.get(lastPosition), false);
                    }
                }
                lastPosition = position;
            }
        });
    }

    public void removeData(List<UserAreaQueryRes.ContentBean> contentBeen) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // A null list does nothing at all, not even a redraw.
        if (contentBeen != null) {
            // This remembers the bean, not its index, because removeAll shifts positions. indexOf
            // then gives the bean's new index, or -1 if it was removed too.
            UserAreaQueryRes.ContentBean last = lastPosition != -1 && lastPosition < mData.size() ? mData.get(lastPosition) : null;
            mData.removeAll(contentBeen);
            lastPosition = last == null ? -1 : mData.indexOf(last);
            // Removed beans are cleared and reported only when a listener is set; with no listener
            // their flags stay as they were.
            for (UserAreaQueryRes.ContentBean model : contentBeen) {
                if (onItemLinstener != null) {
                    model.setIsSelected(false);
                    onItemLinstener.onSelectState(model, false);
                }
            }
            if (onItemLinstener != null) {
                onItemLinstener.dataSize(mData.size());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the whole list; a null dataList leaves it empty.
     */
    public void addData(List<UserAreaQueryRes.ContentBean> dataList) {
        // Indexes into the old list mean nothing once it is replaced.
        lastPosition = -1;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        if (dataList != null) {
            mData.addAll(dataList);
        }
        if (onItemLinstener != null) {
            onItemLinstener.dataSize(mData.size());
            // The title is an empty string when the list is empty or the first item's level is
            // outside 1 to 5.
            onItemLinstener.title(getTitle());
        }
        notifyDataSetChanged();
    }

    public void resetData() {
        if (mData != null) {
            // Flags are cleared only when a listener is set, and lastPosition is left as it was.
            for (UserAreaQueryRes.ContentBean bean : mData) {
                if (onItemLinstener != null) {
                    bean.setIsSelected(false);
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
     * Only the first item's level is read: 1 is province, 2 city, 3 大区, 4 street and 5 community.
     */
    private String getTitle() {
        if (mData != null && mData.size() > 0) {
            if ("1".equals(mData.get(0).getLevel())) {
                return "选择省份";
            } else if ("2".equals(mData.get(0).getLevel())) {
                return "选择城市";
            } else if ("3".equals(mData.get(0).getLevel())) {
                return "选择大区";
            } else if ("4".equals(mData.get(0).getLevel())) {
                return "选择街道";
            } else if ("5".equals(mData.get(0).getLevel())) {
                return "选择社区";
            }
        }
        return "";
    }

    /**
     * Returns a new list, in list order, of every bean whose flag is set; it is empty when nothing
     * is loaded.
     */
    public List<UserAreaQueryRes.ContentBean> getSelectData() {
        List<UserAreaQueryRes.ContentBean> list = new ArrayList<>();
        if (mData != null && mData.size() > 0) {
            for (UserAreaQueryRes.ContentBean bean : mData) {
                if (bean.isIsSelected()) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * onSelectState fires for each flag change this adapter makes, dataSize after the list
     * changes, and title after addData.
     */
    public interface OnItemLinstener {
        void onSelectState(UserAreaQueryRes.ContentBean model, boolean isSelect);

        void dataSize(int size);

        void title(String title);
    }

}
