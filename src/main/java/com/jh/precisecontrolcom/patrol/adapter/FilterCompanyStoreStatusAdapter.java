/*
 * Shows status groups with their counts as tappable chips, and each tap flips only that chip, so
 * any number can be selected at once. Each change goes to an optional OnItemLinstener with
 * ifNeedAutoChange passed as true, and dataSize is sent after remove, add and reset. resetData
 * restores a default where codes "0" and "5" end selected and all others clear, and getSelectData
 * reads the flags back.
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

public class FilterCompanyStoreStatusAdapter extends JHBaseListAdapter<GroupItemsBean> {

    private OnItemLinstener onItemLinstener;
    private int lastPosition = -1;
    private int lines;
    private int type;


    public FilterCompanyStoreStatusAdapter(Context context, List<GroupItemsBean> datas, int layoutRes) {
        super(context, datas, layoutRes);
    }


    @Override
    public void onBindData(ViewHolder holder, final GroupItemsBean data, final int position, boolean isSelect) {
        final TextView textView = holder.getView(R.id.text_company_value, TextView.class);
        final ImageView ivSelect = holder.getView(R.id.iv_company_select, ImageView.class);
        if (lines == 2) {
            textView.setLines(2);
        }
        // The label is the name followed by the count in brackets; for example, name "A" with
        // count 3 shows "A(3)".
        TextUtil.setTextViewValue(textView, data.getName()+"("+ data.getCount()+")", "无数据");
        if (data.isSelect()) {
            setSelectState(textView,ivSelect, true);
        } else {
            setSelectState(textView,ivSelect, false);

        }
        // No earlier row is cleared here, unlike the single-select adapters; lastPosition is only
        // recorded.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                data.setSelect(!data.isSelect());
                // The flag is already flipped and the redraw requested before the listener is
                // told.
                notifyDataSetChanged();

                if (onItemLinstener != null) {
                    onItemLinstener.onSelectState(data, data.isSelect(), true);
                }
                lastPosition = position;
            }
        });
    }


    public void removeData(List<GroupItemsBean> datas) {
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
        // removeAll matches using the beans' equals. The removed beans are then cleared and
        // reported one by one, but only when a listener is set.
        mData.removeAll(datas);

        for (final GroupItemsBean bean : datas) {
            if (onItemLinstener != null) {
                    bean.setSelect(false);
                    onItemLinstener.onSelectState(bean, false, true);
            }
        }
        if (onItemLinstener != null) {
            onItemLinstener.dataSize(this.mData.size());
        }
        notifyDataSetChanged();
    }
    public void addData(List<GroupItemsBean> datas) {
        // Clears the remembered tap index because the rows it pointed at are gone.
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
            // Flags change only when a listener is set; without one, neither flags nor dataSize
            // change and only the redraw runs.
            for (final GroupItemsBean bean : mData) {
                if (onItemLinstener != null) {
                    //编码为0和5的项重置后保持选中
                    if ("0".equals(bean.getCode())|| "5".equals(bean.getCode())) {
                        bean.setSelect(true);
                        onItemLinstener.onSelectState(bean, true, true);
                    }else {
                        bean.setSelect(false);
                        onItemLinstener.onSelectState(bean, false, true);
                    }

                }
            }
            if (onItemLinstener != null) {
                onItemLinstener.dataSize(this.mData.size());
            }
            notifyDataSetChanged();
        }
    }
    private void setSelectState(TextView textView,ImageView ivSelect, boolean ifSelectState) {
        // The tick icon is hidden in both states, so selection shows only through background and
        // text color.
        ivSelect.setVisibility(View.GONE);
        if (ifSelectState) {
            textView.setBackgroundResource(R.drawable.shape_e4effa_r_2);
            textView.setTextColor(Color.parseColor("#1377E3"));
        } else {
            textView.setBackgroundResource(R.drawable.shape_reform_screen_area_unselect);
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }
    public FilterCompanyStoreStatusAdapter.OnItemLinstener getOnItemLinstener() {
        return onItemLinstener;
    }

    public void setOnItemLinstener(FilterCompanyStoreStatusAdapter.OnItemLinstener onItemLinstener) {
        this.onItemLinstener = onItemLinstener;
    }

    public interface OnItemLinstener {
        /**
         * Every call this adapter makes passes true for ifNeedAutoChange.
         */
        void onSelectState(GroupItemsBean childBean, boolean isSelect, boolean ifNeedAutoChange);

        void dataSize(int size);
    }
    public void setLines(int lines,int type){
        this.lines = lines;
        this.type = type;
    }

    /**
     * Returns a new list of the selected groups in display order, or an empty list if none are
     * selected.
     */
    public List<GroupItemsBean> getSelectData(){
        List<GroupItemsBean> listData = new ArrayList<>();
        if (mData != null && mData.size() >0){
            for (GroupItemsBean contentBean : mData){
                if (contentBean.isSelect()){
                    listData.add(contentBean);
                }
            }
        }

        return listData;
    }
}
