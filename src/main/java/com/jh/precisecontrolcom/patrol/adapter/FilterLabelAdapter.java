/*
 * Lists patrol labels as chips with a tick icon, where a tap selects one label and clears the
 * label tapped before it. Each label's check flag holds its selection: onBindData paints from it,
 * taps, removeData and resetData change it, and getSelectData reads it back. lastPosition carries
 * the last tapped index between taps; addData resets it and removeData moves it to the same
 * label's new index. Each change goes to an optional OnItemLinstener, and dataSize is sent after
 * remove, add and reset.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.baseapi.list.JHBaseListAdapter;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolLabelListResult;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterLabelAdapter extends JHBaseListAdapter<PatrolLabelListResult.Label> {


    private OnItemLinstener onItemLinstener;
    /**
     * -1 means no remembered tap; any other value is an index into mData.
     */
    private int lastPosition = -1;
    private int lines;
    private int type;

    public FilterLabelAdapter(Context context, List<PatrolLabelListResult.Label> datas, int layoutRes) {
        super(context, datas, layoutRes);
    }

    @Override
    public void onBindData(JHBaseListAdapter.ViewHolder holder, PatrolLabelListResult.Label label, final int position, boolean isSelect) {
        final TextView textView = holder.getView(R.id.text_company_value, TextView.class);
        final ImageView ivSelect = holder.getView(R.id.iv_company_select, ImageView.class);
        // Only 2 forces two lines; other values keep the layout default.
        if (lines == 2) {
            textView.setLines(2);
        }
        //显示数据
        TextUtil.setTextViewValue(textView, label.getName(), "无数据");
        if (label.isCheck()) {
            setSelectState(textView,ivSelect, true);
        } else {
            setSelectState(textView,ivSelect, false);
        }
        final PatrolLabelListResult.Label finalData = label;
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Retapping the same label toggles it off; the size check skips an out-of-range
                // index.
                if(lastPosition!=-1&&lastPosition!=position){
                    if(mData.size()>lastPosition){
                        mData.get(lastPosition).setCheck(false);
                    }
                }

                // Example: lastPosition 0 and a tap on row 2. Row 0 was unchecked just above, row
                // 2 flips on, the listener gets (row 2, true) then (row 0, false), and
                // lastPosition becomes 2.
                finalData.setCheck(!finalData.isCheck());
                notifyDataSetChanged();

                if (onItemLinstener != null) {
                    onItemLinstener.onSelectState(finalData, finalData.isCheck());
                    if(lastPosition!=-1&&lastPosition!=position&&mData.size()>lastPosition){
                        onItemLinstener.onSelectState(mData.get(lastPosition),false);
                    }
                }
                lastPosition = position;
            }
        });
    }

    public void removeData(List<PatrolLabelListResult.Label> datas) {
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
        // Stores the label object because removal shifts indexes; if that label is itself removed,
        // indexOf yields -1 and the next tap clears nothing.
        PatrolLabelListResult.Label lastLabel = (lastPosition != -1 && mData.size() > lastPosition) ? mData.get(lastPosition) : null;
        mData.removeAll(datas);
        lastPosition = lastLabel == null ? -1 : mData.indexOf(lastLabel);

        // Removed labels are unchecked and reported only when a listener is set.
        for (final PatrolLabelListResult.Label label : datas) {
            if (onItemLinstener != null) {
                label.setCheck(false);
                onItemLinstener.onSelectState(label, false);
            }
        }
        if (onItemLinstener != null) {
            onItemLinstener.dataSize(this.mData.size());
        }
        notifyDataSetChanged();
    }

    public void addData(List<PatrolLabelListResult.Label> datas) {
        // Fresh data voids the stored index.
        lastPosition = -1;
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }

        this.mData.clear();
        this.mData.addAll(datas);
        if (onItemLinstener != null) {
            onItemLinstener.dataSize(this.mData.size());
        }
        notifyDataSetChanged();
    }

    public void resetData() {
        if (mData != null) {
            // With no listener set, the check flags are left unchanged and only the redraw runs.
            for (final PatrolLabelListResult.Label label : mData) {
                if (onItemLinstener != null) {
                    label.setCheck(false);
                    onItemLinstener.onSelectState(label, false);
                }
            }
            if (onItemLinstener != null) {
                onItemLinstener.dataSize(this.mData.size());
            }
            notifyDataSetChanged();
        }
    }

    private void setSelectState(TextView textView,ImageView ivSelect, boolean ifSelectState) {


        // A selected row shows the tick icon on the selected background, and an unselected row
        // hides it, so a recycled row never keeps a stale tick.
        if (ifSelectState) {
            textView.setBackgroundResource(R.drawable.shape_reform_screen_area_select);
            textView.setTextColor(Color.parseColor("#04A174"));
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
            textView.setBackgroundResource(R.drawable.shape_reform_screen_area_unselect);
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

    public interface OnItemLinstener {
        void onSelectState(PatrolLabelListResult.Label label, boolean isSelect);

        void dataSize(int size);
    }

    /**
     * Returns a new list on each call, in display order; it is empty when nothing is checked.
     */
    public List<PatrolLabelListResult.Label> getSelectData(){
        List<PatrolLabelListResult.Label> listData = new ArrayList<>();
        if (mData != null && mData.size() >0){
            for (PatrolLabelListResult.Label contentBean : mData){
                if (contentBean.isCheck()){
                    listData.add(contentBean);
                }
            }
        }

        return listData;
    }
}
