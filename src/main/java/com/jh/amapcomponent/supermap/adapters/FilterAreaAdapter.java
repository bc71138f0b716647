/*
 * Shows one level of an area hierarchy as chips and keeps clicks to a single choice by using
 * lastPosition to find and clear the previous chip. Every selection change, the list size and a
 * level title are pushed to an OnItemLinstener so the host can mirror them. addData replaces the
 * list, removeData drops items while tracking the previous choice, and resetData clears all flags.
 */
package com.jh.amapcomponent.supermap.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jh.amapcomponent.supermap.mode.response.UserAreaQueryRes;
import com.jh.jhtool.baseapi.list.JHBaseListAdapter;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:  选择区域内部适配器
 */
public class FilterAreaAdapter extends JHBaseListAdapter<UserAreaQueryRes.ContentBean> {

    private int lines;
    private OnItemLinstener onItemLinstener;
    /**
     * Index of the last clicked chip, or -1 when there is none. It indexes mData, so every change
     * to the list must reset or recompute it.
     */
    private int lastPosition = -1;

    public FilterAreaAdapter(Context context, List<UserAreaQueryRes.ContentBean> datas, int showType) {
        super(context, datas, showType);
    }

    @Override
    public void onBindData(ViewHolder viewHolder, final UserAreaQueryRes.ContentBean resData, final int position, boolean isReSetRenderImage) {
        final TextView textView = viewHolder.getView(R.id.text_value, TextView.class);
        if (lines == 2) {
            textView.setLines(2);
        }
        TextUtil.setTextViewValue(textView, resData.getName(), "无数据");
        if (resData.isIsSelected()) {
            setSelectState(textView, true);
        } else {
            setSelectState(textView, false);
        }
        textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guards against an index past the end of the list.
                    if(lastPosition != -1 && lastPosition != position&&mData.size()>lastPosition){
                        // The previous chip is cleared only when a different one is clicked.
                        // Clicking the same chip again just toggles it off and leaves lastPosition
                        // unchanged.
                        mData.get(lastPosition).setIsSelected(false);
                    }

                    resData.setIsSelected(!resData.isIsSelected());
                    // A full redraw is used because two chips may have changed.
                    notifyDataSetChanged();
                    if (onItemLinstener != null) {
                        onItemLinstener.onSelectState(resData, resData.isIsSelected());
                        // The new item's state is reported before the previous item's deselection,
                        // so the listener sees the two updates in that order.
                        if(lastPosition != -1 && lastPosition != position&&mData.size()>lastPosition){
                            onItemLinstener.onSelectState(mData.get(lastPosition), false);
                        }
                    }
                    // Recorded even when the click turned the chip off. A later click on another
                    // chip then sets this one to false again and reports it once more.
                    lastPosition = position;
                }
            }
        );
    }

    public void removeData(List<UserAreaQueryRes.ContentBean> items) {
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }

        if (items != null) {
            // The previous choice is held as an object because removeAll shifts indices. For
            // example, with the choice at index 3 and index 1 removed, indexOf moves lastPosition
            // to 2; it becomes -1 if the choice itself was removed.
            UserAreaQueryRes.ContentBean last = lastPosition != -1 && lastPosition < mData.size() ? mData.get(lastPosition) : null;
            this.mData.removeAll(items);
            lastPosition = last == null ? -1 : mData.indexOf(last);
            for (UserAreaQueryRes.ContentBean removeData : items) {
                // Removed beans are cleared and reported only while a listener is set; without
                // one, their flags stay as they were.
                if (onItemLinstener != null) {
                    removeData.setIsSelected(false);
                    onItemLinstener.onSelectState(removeData, false);
                }
            }
            if (onItemLinstener != null) {
                onItemLinstener.dataSize(mData.size());
            }
            this.notifyDataSetChanged();
        }
    }

    /**
     * Replaces, not appends: the list is cleared first, and a null argument leaves it empty,
     * redrawn.
     */
    public void addData(List<UserAreaQueryRes.ContentBean> items) {
        // Reset first because the old index would otherwise point into the new list.
        lastPosition = -1;
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
        this.mData.clear();
        if (items != null) {
            this.mData.addAll(items);
        }
        if (onItemLinstener != null) {
            onItemLinstener.dataSize(mData.size());
            // The title is read from the new first item, so it must come after the list is filled.
            onItemLinstener.title(getTitle());
        }
        this.notifyDataSetChanged();
    }

    public void resetData() {
        if (this.mData != null) {
            for (UserAreaQueryRes.ContentBean resetData : this.mData) {
                // As in removeData, flags are cleared only while a listener is attached; the
                // redraw and count below happen either way.
                if (onItemLinstener != null) {
                    resetData.setIsSelected(false);
                    onItemLinstener.onSelectState(resetData, false);
                }
            }
            if (onItemLinstener != null) {
                onItemLinstener.dataSize(mData.size());
            }
            this.notifyDataSetChanged();
        }
    }

    private void setSelectState(TextView textView, boolean select) {
        if (select) {
            textView.setBackgroundResource(R.drawable.bg_filter_item_select);
            textView.setTextColor(Color.parseColor("#1377E3"));
        } else {
            textView.setBackgroundResource(R.drawable.bg_filter_item);
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }

    public void setOnItemLinstener(OnItemLinstener onItemLinstener) {
        this.onItemLinstener = onItemLinstener;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public interface OnItemLinstener {
        void onSelectState(UserAreaQueryRes.ContentBean data, boolean isSelect);

        void dataSize(int size);

        void title(String title);
    }

    private String getTitle() {
        // Only the first item's level decides the title. Levels 1 to 5 map to prompts for
        // province, city, district, street and community; an empty list or any other level gives
        // an empty string.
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
     * Builds a new list on each call, empty when there is no data. It filters on the beans' own
     * flags rather than lastPosition, so items already selected when passed to addData are
     * included.
     */
    public List<UserAreaQueryRes.ContentBean> getSelectData() {
        List<UserAreaQueryRes.ContentBean> selects = new ArrayList<>();
        if (this.mData != null && this.mData.size() > 0) {
            for (UserAreaQueryRes.ContentBean data : this.mData) {
                if (data.isIsSelected()) {
                    selects.add(data);
                }
            }
        }
        return selects;
    }
}
