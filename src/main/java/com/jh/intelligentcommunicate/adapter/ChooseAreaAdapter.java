/*
 * Lists area entries of one level and toggles an entry's selection on tap, clearing the previously
 * tapped entry. Every selection change, the list size and a level-based title are reported to a
 * registered OnItemLinstener. Selection is stored on each entry's isSelected flag, while
 * lastPosition remembers the last tapped row so the click handler can clear it. addData replaces
 * the list and forgets that row, removeData drops entries and re-finds it, and resetData clears
 * the flags. Each of these ends with notifyDataSetChanged so rows redraw from the flags, and
 * getSelectData collects whichever entries are flagged.
 */
package com.jh.intelligentcommunicate.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.dto.result.GetUserAreaQueryRes;
import com.jh.jhtool.baseapi.list.JHBaseListAdapter;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaAdapter extends JHBaseListAdapter<GetUserAreaQueryRes.ContentBean> {

    /**
     * Index of the last tapped row, or -1 when none. Because it is a list position, methods that
     * change the list reset or recompute it.
     */
    private int lastPosition = -1;
    private OnItemLinstener onItemLinstener;
    private int lines;
    private int type;

    public ChooseAreaAdapter(Context mContext, List<GetUserAreaQueryRes.ContentBean> mData, int itemLayoutId) {
        super(mContext, mData, itemLayoutId);
    }

    @Override
    public void onBindData(ViewHolder holder, final GetUserAreaQueryRes.ContentBean model, final int position, boolean isEven) {
        TextView textName = holder.getView(R.id.text_reform_value, TextView.class);
        ImageView ivSelect = holder.getView(R.id.iv_area_select, ImageView.class);
        // Only a value of 2 changes the line count; other values keep the layout's own setting.
        if (lines == 2) {
            textName.setLines(2);
        }

        TextUtil.setTextViewValue(
                textName,
                model.getName(),
                "\u65e0\u6570\u636e");

        if (model.isIsSelected()) {
            setSelectState(textName, ivSelect, true);
        } else {
            setSelectState(textName, ivSelect, false);
        }

        textName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single choice: tapping a different row clears the previous one first; the size
                // check guards against an index past the end of the list.
                if (lastPosition != -1 && lastPosition != position) {
                    if (mData.size() > lastPosition) {
                        mData.get(lastPosition).setIsSelected(false);
                    }
                }
                // This is a toggle, so tapping the selected row again deselects it and leaves
                // nothing selected.
                model.setIsSelected(!model.isIsSelected());
                notifyDataSetChanged();
                if (onItemLinstener != null) {
                    onItemLinstener.onSelectState(model, model.isIsSelected());

                    // The listener hears about the tapped row first, then about the row that was
                    // cleared.
                    if (lastPosition != -1 && lastPosition != position) {
                        if (mData.size() > lastPosition) {
                            onItemLinstener.onSelectState(mData.get(lastPosition), false);
                        }
                    }
                }
                // Stored even when the row was just deselected, so the next tap on another row
                // still clears this one.
                lastPosition = position;
            }
        });

    }

    public void removeData(List<GetUserAreaQueryRes.ContentBean> data) {
        if (mData == null) mData = new ArrayList<>();
        if (data != null) {
            // The remembered entry is captured as an object before removal, because removing
            // earlier rows shifts its index. indexOf then gives its new index, or -1 if the entry
            // itself was removed.
            GetUserAreaQueryRes.ContentBean last = lastPosition != -1 && lastPosition < mData.size() ? mData.get(lastPosition) : null;
            mData.removeAll(data);
            lastPosition = last == null ? -1 : mData.indexOf(last);
            for (GetUserAreaQueryRes.ContentBean bean : data) {
                if (null != onItemLinstener) {
                    // When a listener is set, each removed entry is unflagged and reported as
                    // deselected.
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

    /**
     * Replaces the whole list and forgets the previous choice; a null list leaves the adapter
     * empty.
     */
    public void addData(List<GetUserAreaQueryRes.ContentBean> data) {
        lastPosition = -1;
        if (mData == null) mData = new ArrayList<>();
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        if (onItemLinstener != null) {
            onItemLinstener.dataSize(mData.size());
            // The title depends on the first entry's level, so it is computed only after the new
            // list is in place.
            onItemLinstener.title(getTitle());
        }
        notifyDataSetChanged();
    }

    public void resetData() {
        if (mData != null) {
            for (GetUserAreaQueryRes.ContentBean bean : mData) {
                if (null != onItemLinstener) {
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

    /**
     * Selected rows get the highlighted background, green text and a visible check icon;
     * unselected rows hide the icon and use grey text.
     */
    private void setSelectState(TextView name, ImageView ivSelect, boolean isSelected) {

        if (isSelected) {
            name.setBackgroundResource(R.drawable.shape_reform_screen_area_select);
            name.setTextColor(Color.parseColor("#04A174"));
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
            name.setBackgroundResource(R.drawable.shape_reform_screen_area_unselect);
            name.setTextColor(Color.parseColor("#666666"));
        }
    }

    public void setOnItemLinstener(OnItemLinstener onItemLinstener) {
        this.onItemLinstener = onItemLinstener;
    }

    /**
     * Stores a line count for the name view and a type value; only a count of 2 has an effect in
     * onBindData.
     */
    public void setLines(int lineCount, int type) {
        lines = lineCount;
        this.type = type;
    }

    /**
     * Callback for selection changes, for the list size after each list change, and for the title
     * after addData.
     */
    public interface OnItemLinstener {
        void onSelectState(GetUserAreaQueryRes.ContentBean name, boolean isSelected);

        void dataSize(int size);

        void title(String title);
    }

    /**
     * Picks the title from the first entry's level code, "1" through "5". An empty list or any
     * other level gives an empty string.
     */
    private String getTitle() {
        String title = "";
        if (mData == null || mData.size() <= 0) {
            return title;
        }
        if ("1".equals(mData.get(0).getLevel())) {
            title = "\u9009\u62e9\u7701\u4efd";
        } else if ("2".equals(mData.get(0).getLevel())) {
            title = "\u9009\u62e9\u57ce\u5e02";
        } else if ("3".equals(mData.get(0).getLevel())) {
            title = "\u9009\u62e9\u5927\u533a";
        } else if ("4".equals(mData.get(0).getLevel())) {
            title = "\u9009\u62e9\u8857\u9053";
        } else if ("5".equals(mData.get(0).getLevel())) {
            title = "\u9009\u62e9\u793e\u533a";
        }
        return title;
    }

    /**
     * Returns a new list of the flagged entries in list order, or an empty list when there is no
     * data.
     */
    public List<GetUserAreaQueryRes.ContentBean> getSelectData() {
        List<GetUserAreaQueryRes.ContentBean> select = new ArrayList<>();
        if (mData == null || mData.size() <= 0) {
            return select;
        }
        for (GetUserAreaQueryRes.ContentBean bean : mData) {
            if (bean.isIsSelected()){
                select.add(bean);
            }
        }
        return select;
    }
}
