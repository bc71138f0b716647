/*
 * Shows store location scopes as chips that each toggle on their own, so several can be checked at
 * once. onBindData paints from each item's check flag, taps flip the flag and report to an
 * optional OnItemLinstener, and getSelectData reads the flags back. resetData checks every item
 * instead of clearing it, so after a reset with a listener set, the selection is the whole list.
 * setCold chooses between the two color schemes that setSelectState applies.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.baseapi.list.JHBaseListAdapter;
import com.jh.precisecontrolcom.patrol.net.returnDto.ReturnLocationDto;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterStoreScopeAdapter extends JHBaseListAdapter<ReturnLocationDto.ReturnLocation> {

    private OnItemLinstener onItemLinstener;
    private int lastPosition = -1;
    private int lines;
    private int type;
    /**
     * Picks the color scheme and is read at each bind, so the list must be redrawn after a change
     * for existing rows to repaint.
     */
    private boolean isCold;

    public FilterStoreScopeAdapter(Context context, List<ReturnLocationDto.ReturnLocation> datas, int layoutRes) {
        super(context, datas, layoutRes);
    }

    @Override
    public void onBindData(JHBaseListAdapter.ViewHolder holder, ReturnLocationDto.ReturnLocation objBean, final int position, boolean isSelect) {
        final TextView textView = holder.getView(R.id.text_company_value, TextView.class);
        final ImageView ivSelect = holder.getView(R.id.iv_company_select, ImageView.class);
        if (lines == 2) {
            textView.setLines(2);
        }
        TextUtil.setTextViewValue(textView, objBean.getName(), "无数据");
        if (objBean.isCheck()) {
            setSelectState(textView,ivSelect, true);
        } else {
            setSelectState(textView,ivSelect, false);
        }
        final ReturnLocationDto.ReturnLocation finalobjBean = objBean;
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                finalobjBean.setCheck(!finalobjBean.isCheck());
                // The flag is already flipped and the redraw requested before the listener is
                // told.
                notifyDataSetChanged();

                if (onItemLinstener != null) {
                    onItemLinstener.onSelectState(finalobjBean, finalobjBean.isCheck());
                }
                lastPosition = position;
            }
        });
    }


    public void removeData(List<ReturnLocationDto.ReturnLocation> datas) {
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
        // Removed items are unchecked and reported only when a listener is set; the remaining size
        // is sent afterwards.
        mData.removeAll(datas);

        for (final ReturnLocationDto.ReturnLocation bean : datas) {
            if (onItemLinstener != null) {
                bean.setCheck(false);
                onItemLinstener.onSelectState(bean, false);
            }
        }
        if (onItemLinstener != null) {
            onItemLinstener.dataSize(this.mData.size());
        }
        notifyDataSetChanged();
    }
    public void addData(List<ReturnLocationDto.ReturnLocation> datas) {
        // The old index no longer applies to the new rows.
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
            for (final ReturnLocationDto.ReturnLocation bean : mData) {
                if (onItemLinstener != null) {
                    // Reset means every item ends checked; without a listener nothing changes
                    // apart from the redraw.
                    bean.setCheck(true);
                    onItemLinstener.onSelectState(bean, true);
                }
            }
            if (onItemLinstener != null) {
                onItemLinstener.dataSize(this.mData.size());
            }
            notifyDataSetChanged();
        }
    }
    private void setSelectState(TextView textView,ImageView ivSelect, boolean ifSelectState) {

        if (ifSelectState) {
            // In the cold scheme the tick icon keeps whatever image the layout or an earlier bind
            // gave it; only the other scheme sets the image explicitly.
            if (isCold) {
                textView.setBackgroundResource(R.drawable.shape_reform_screen_area_select);
                textView.setTextColor(Color.parseColor("#04A174"));
            } else {
                textView.setBackgroundResource(R.drawable.shape_e4effa_r_2);
                textView.setTextColor(Color.parseColor("#1377e3"));
                ivSelect.setImageResource(R.drawable.ic_reform_area_select_blue);
            }
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            if (isCold) {
                textView.setBackgroundResource(R.drawable.shape_reform_screen_area_unselect);
                textView.setTextColor(Color.parseColor("#666666"));
            } else {
                textView.setBackgroundResource(R.drawable.shape_reform_screen_area_unselect);
                textView.setTextColor(Color.parseColor("#2D2F32"));
            }
            ivSelect.setVisibility(View.GONE);
        }

    }


    public void setOnItemLinstener(OnItemLinstener onItemLinstener) {
        this.onItemLinstener = onItemLinstener;
    }

    public void setLines(int lines, int type) {
        this.lines = lines;
        this.type = type;
    }

    public interface OnItemLinstener {
        void onSelectState(ReturnLocationDto.ReturnLocation objBean, boolean isSelect);

        void dataSize(int size);
    }

    public void setCold(boolean cold) {
        isCold = cold;
    }

    /**
     * Returns a new list of the checked items in display order, or an empty list if none are
     * checked.
     */
    public List<ReturnLocationDto.ReturnLocation> getSelectData(){
        List<ReturnLocationDto.ReturnLocation> listData = new ArrayList<>();
        if (mData != null && mData.size() >0){
            for (ReturnLocationDto.ReturnLocation contentBean : mData){
                if (contentBean.isCheck()){
                    listData.add(contentBean);
                }
            }
        }

        return listData;
    }
}
