/*
 * Shows area entries as selectable text cells and keeps their isSelected flags on the entries
 * themselves. A tap toggles the tapped entry and clears the entry tapped before it, which
 * lastPosition tracks. addData replaces the list, removeData drops entries and re-locates
 * lastPosition, and resetData clears every flag. Each change is reported through OnItemLinstener,
 * with onSelectState for each entry and dataSize for the list length. getSelectData collects the
 * entries currently flagged.
 */
package com.jh.precisecontrolcom.patrol.adapter;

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

public class ReformCommunityAdapter extends JHBaseListAdapter<UserAreaQueryRes.NContentBean> {

    private OnItemLinstener onItemLinstener;

    /**
     * Only the value 2 has an effect: it sets the text cells to two lines at bind time.
     */
    private int lines;

    private int type;

    /**
     * Index of the entry tapped most recently, or -1 when none was tapped since the last addData
     * or when that entry was removed.
     */
    private int lastPosition = -1;

    public ReformCommunityAdapter(Context context, List<UserAreaQueryRes.NContentBean> contentBeans, int layoutId) {
        super(context, contentBeans, layoutId);
    }

    @Override
    public void onBindData(ViewHolder holder, final UserAreaQueryRes.NContentBean item, final int position, boolean isSelect) {
        TextView textView = holder.getView(R.id.text_company_value, TextView.class);
        ImageView imageView = holder.getView(R.id.iv_company_select, ImageView.class);
        if (lines == 2) {
            textView.setLines(2);
        }
        TextUtil.setTextViewValue(textView, item.getCascadeName(), "无数据");
        if (item.isIsSelected()){
            setSelectState(textView,imageView,true);
        }else {
            setSelectState(textView,imageView,false);
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tap index 2, then index 5: entry 2 is cleared, entry 5 turns on, and
                // the listener hears (5, true) then (2, false). Tapping 5 again only toggles 5
                // off. Entries flagged by the data itself rather than by a tap are not cleared
                // here.
                if (lastPosition != -1 && lastPosition != position && mData.size() > lastPosition) {
                    mData.get(lastPosition).setIsSelected(false);
                }
                item.setIsSelected(!item.isIsSelected());
                notifyDataSetChanged();
                if (onItemLinstener != null) {
                    onItemLinstener.onSelectState(item, item.isIsSelected());
                    // The same bounds check as above keeps the previous index inside mData before
                    // it is read.
                    if (lastPosition != -1 && lastPosition != position && mData.size() > lastPosition) {
                        onItemLinstener.onSelectState(mData.get(lastPosition), false);
                    }
                }
                // removeData keeps this index on the same entry; addData resets it to -1.
                lastPosition = position;
            }
        });
    }

    public void removeData(List<UserAreaQueryRes.NContentBean> contentBeans) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // A null list leaves the data as it is and skips the callbacks and the refresh.
        if (contentBeans != null) {
            // The entry at lastPosition is held by reference and looked up again after removal,
            // because removing earlier entries shifts its index; indexOf gives -1 when that entry
            // was itself removed.
            UserAreaQueryRes.NContentBean last = lastPosition != -1 && lastPosition < mData.size() ? mData.get(lastPosition) : null;
            mData.removeAll(contentBeans);
            lastPosition = last == null ? -1 : mData.indexOf(last);
            // Removed entries are cleared and reported only when a listener is set; without one,
            // their flags stay as they were.
            for (UserAreaQueryRes.NContentBean nContentBean : contentBeans) {
                if (onItemLinstener != null) {
                    nContentBean.setIsSelected(false);
                    onItemLinstener.onSelectState(nContentBean, false);
                }
            }
            if (onItemLinstener != null) {
                onItemLinstener.dataSize(mData.size());
            }
            notifyDataSetChanged();
        }
    }

    public void addData(List<UserAreaQueryRes.NContentBean> contentBeans) {
        // Reset first because indices into the old list mean nothing for the new one.
        lastPosition = -1;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // The list is cleared even when null is passed, and the size callback and refresh follow.
        mData.clear();
        if (contentBeans != null) {
            mData.addAll(contentBeans);
        }
        if (onItemLinstener != null) {
            onItemLinstener.dataSize(mData.size());
        }
        notifyDataSetChanged();
    }

    public void resetData(){
        if (mData != null) {
            // As in removeData, flags are cleared only when a listener is set.
            for (UserAreaQueryRes.NContentBean nContentBean : mData) {
                if (onItemLinstener != null) {
                    nContentBean.setIsSelected(false);
                    onItemLinstener.onSelectState(nContentBean, false);
                }
            }
            if (onItemLinstener != null) {
                onItemLinstener.dataSize(mData.size());
            }
            notifyDataSetChanged();
        }
    }

    private void setSelectState(TextView textView, ImageView imageView, boolean selectState) {
        if (selectState) {
            textView.setBackgroundResource(R.drawable.shape_e4effa_r_2);
            textView.setTextColor(Color.parseColor("#1377E3"));
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
            textView.setBackgroundResource(R.drawable.shape_reform_screen_area_unselect);
            textView.setTextColor(Color.parseColor("#5E637B"));
        }
    }

    public void setOnItemLinstener(OnItemLinstener onItemLinstener) {
        this.onItemLinstener = onItemLinstener;
    }

    public void setLines(int lines, int type) {
        this.lines = lines;
        this.type = type;
    }

    /**
     * Returns a new list, empty when nothing is flagged or mData is empty.
     */
    public List<UserAreaQueryRes.NContentBean> getSelectData() {
        List<UserAreaQueryRes.NContentBean> contentBeans = new ArrayList<>();
        if (mData != null && mData.size() > 0) {
            for (UserAreaQueryRes.NContentBean nContentBean : mData
            ) {
                if (nContentBean.isIsSelected()) {
                    contentBeans.add(nContentBean);
                }
            }
        }
        return contentBeans;
    }

    public interface OnItemLinstener {
        void title(String title);

        void dataSize(int size);

        void onSelectState(UserAreaQueryRes.NContentBean item, boolean isSelect);
    }
}
