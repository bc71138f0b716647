/*
 * Drives a list of area entries where a tap selects an entry and clears the entry tapped before
 * it, so at most one tap-made selection is live at a time. Taps flip each bean's selected flag,
 * request a redraw through notifyDataSetChanged, then report the changes to an optional
 * OnItemLinstener. The lastPosition field ties onBindData, removeData and addData together: it
 * remembers the last tapped index, addData resets it, and removeData moves it to the same bean's
 * new index. addData also sends the new size and a level-based title to the listener.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jh.jhtool.baseapi.list.JHBaseListAdapter;
import com.jh.precisecontrolcom.patrol.net.returnDto.UserAreaQueryRes;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends JHBaseListAdapter<UserAreaQueryRes.ContentBean>{


    private OnItemLinstener onItemLinstener;
    /**
     * Index of the last tapped row, or -1 when none; the next tap on another row reads it to clear
     * that row.
     */
    private int lastPosition=-1;
    private int lines;
    private int type;
    public FilterAdapter(Context context, List<UserAreaQueryRes.ContentBean> datas, int layoutRes) {
        super(context, datas, layoutRes);
    }

    @Override
    public void onBindData(ViewHolder holder, UserAreaQueryRes.ContentBean bean, final int position, final boolean isSelect) {

        final TextView textView = holder.getView(R.id.text_value, TextView.class);
        // Only the value 2 changes the line count; any other value leaves the layout's own
        // setting.
        if (lines == 2) {
            textView.setLines(2);
        }
        TextUtil.setTextViewValue(textView, bean.getName(), "无数据");
        if (bean.isIsSelected()) {
            setSelectState(textView, true);
        } else {
            setSelectState(textView, false);
        }
        final UserAreaQueryRes.ContentBean finalBean = bean;
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Example: lastPosition 1 and a tap on row 3. Row 1 is cleared, row 3 flips to
                // selected, the listener gets (row 3, true) then (row 1, false), and lastPosition
                // becomes 3. Tapping row 3 again skips this block and just flips it off.
                if (lastPosition != -1 && lastPosition != position ) {
                    // Guards against an index past the end of the list.
                    if (mData.size() > lastPosition) {
                        mData.get(lastPosition).setIsSelected(false);
                    }
                }
                finalBean.setIsSelected(!finalBean.isIsSelected());

                // Flags are already updated and the redraw requested before any listener callback
                // runs.
                notifyDataSetChanged();

                if (onItemLinstener != null) {
                    onItemLinstener.onSelectState(finalBean, finalBean.isIsSelected());
                    if (lastPosition != -1 && lastPosition != position && mData.size() > lastPosition) {
                        onItemLinstener.onSelectState(mData.get(lastPosition), false);
                    }
                }
                lastPosition = position;
            }
        });
    }
    public void removeData(List<UserAreaQueryRes.ContentBean> datas) {
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
        if (datas != null) {
            // Stores the bean, not the index, because removal shifts positions. Example:
            // lastPosition 2 and row 0 removed gives indexOf 1; if that bean is itself removed,
            // indexOf gives -1.
            UserAreaQueryRes.ContentBean lastBean = lastPosition != -1 && lastPosition < mData.size() ? mData.get(lastPosition) : null;
            mData.removeAll(datas);
            lastPosition = lastBean == null ? -1 : mData.indexOf(lastBean);

            // Flags are cleared only when a listener is set; without one the removed beans keep
            // their selected state.
            for (final UserAreaQueryRes.ContentBean bean : datas) {
                if (onItemLinstener != null) {
                    bean.setIsSelected(false);
                    onItemLinstener.onSelectState(bean, false);
                }
            }
            if (onItemLinstener != null) {
                onItemLinstener.dataSize(this.mData.size());
            }
            notifyDataSetChanged();
        }
    }
    /**
     * Replaces the whole list; with null the list is emptied.
     */
    public void addData(List<UserAreaQueryRes.ContentBean> datas) {
        // A new list voids the stored tap index, so the next tap clears nothing.
        lastPosition = -1;
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }

        this.mData.clear();
        if (datas != null) {
            this.mData.addAll(datas);
        }
        if (onItemLinstener != null) {
            onItemLinstener.dataSize(this.mData.size());
            // The title comes from the new first item, so it must be sent after the list is
            // filled.
            onItemLinstener.title(getTitle());
        }
        notifyDataSetChanged();
    }
    /**
     * Same listener rule as removeData: with no listener the flags stay as they are and only the
     * redraw runs.
     */
    public void resetData() {
        if (mData != null) {
            for (final UserAreaQueryRes.ContentBean bean : mData) {
                if (onItemLinstener != null) {
                    bean.setIsSelected(false);
                    onItemLinstener.onSelectState(bean, false);
                }
            }
            if (onItemLinstener != null) {
                onItemLinstener.dataSize(this.mData.size());
            }
            notifyDataSetChanged();
        }
    }
    private void setSelectState(TextView textView, boolean ifSelectState) {
        if (ifSelectState) {
            textView.setBackgroundResource(R.drawable.bg_filter_item_select);
            textView.setTextColor(Color.parseColor("#04A174"));
        } else {
            textView.setBackgroundResource(R.drawable.bg_filter_item);
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }
    public void setOnItemLinstener(OnItemLinstener onItemLinstener) {
        this.onItemLinstener = onItemLinstener;
    }
    public void setLines(int lines,int type){
        this.lines = lines;
        this.type = type;
    }
    /**
     * Maps the level string of the first item, "1" to "5", to a selection prompt; an empty list or
     * any other level gives an empty string.
     */
    private String getTitle(){
        if(mData!=null&&mData.size()>0){

            if("1".equals(mData.get(0).getLevel())){
                return "选择省份";
            }else if("2".equals(mData.get(0).getLevel())){
                return "选择城市";
            }else if("3".equals(mData.get(0).getLevel())){
                return "选择大区";
            }else if("4".equals(mData.get(0).getLevel())){
                return "选择街道";
            }else if("5".equals(mData.get(0).getLevel())){
                return "选择社区";
            }
        }

        return "";
    }
    public interface OnItemLinstener {
        void onSelectState(UserAreaQueryRes.ContentBean bean, boolean isSelect);
        void dataSize(int size);
        void title(String title);
    }

    /**
     * Builds a new list on each call, in list order; it is empty when nothing is selected or the
     * data is null.
     */
    public List<UserAreaQueryRes.ContentBean> getSelectData(){
        List<UserAreaQueryRes.ContentBean> listData = new ArrayList<>();
        if (mData != null && mData.size() >0){
            for (UserAreaQueryRes.ContentBean contentBean : mData){
                if (contentBean.isIsSelected()){
                    listData.add(contentBean);
                }
            }
        }

        return listData;
    }
}
