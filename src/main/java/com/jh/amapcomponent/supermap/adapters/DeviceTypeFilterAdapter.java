/*
 * Binds device-type filter chips in a list where each item's selected flag lives on the data bean
 * and the chip's look follows that flag. An item whose value is "全部" acts as the select-all chip.
 * Binding records that item and its TextView, clicking it clears every other item, and toggling
 * any other item deselects it again. A click on the only selected item is ignored, so at least one
 * item stays selected. The list shows at most six items until setExtend(true) is called.
 */
package com.jh.amapcomponent.supermap.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData;
import com.jh.jhtool.baseapi.list.JHBaseListAdapter;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

/**
 * 描述:  设备类型筛选适配器
 */
public class DeviceTypeFilterAdapter extends JHBaseListAdapter<ResMapFilterData.DataFieldItemBean> {

    /**
     * Upper bound on rows while collapsed; getCount applies it only when isExtend is false.
     */
    private final int mDeviceTypeDefItemCount = 6;// 设备名称显示的默认数量

    /**
     * Set while the "全部" row is bound, so they stay null until that row has been drawn once;
     * removeClickAllBn reads them only after isSelectAll has become true.
     */
    private ResMapFilterData.DataFieldItemBean selectAll;
    private TextView tvAll;
    private boolean isExtend = false;//默认折叠状态
    private boolean isSelectAll = false;

    public DeviceTypeFilterAdapter(Context context, List<ResMapFilterData.DataFieldItemBean> datas, int showType) {
        super(context, datas, showType);
    }

    @Override
    public void onBindData(ViewHolder viewHolder, final ResMapFilterData.DataFieldItemBean resData, int position, boolean isReSetRenderImage) {
        final TextView textView = viewHolder.getView(R.id.text_value, TextView.class);
        textView.setLines(2);
        TextUtil.setTextViewValue(textView, resData.getValue(), "无数据");
        if ("全部".equals(resData.getValue())) {
            selectAll = resData;
            tvAll = textView;
            if (resData.isIsSelected()) isSelectAll = true;
        }
        if (resData.isIsSelected()) {
            setSelectState(textView, true);
        } else {
            setSelectState(textView, false);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This guard runs first, so even the select-all chip cannot be cleared while it
                // alone is selected.
                if (getDeviceTypeSelectCount() == 1 && resData.isIsSelected()) return;
                // With items [全部, A, B] and A selected, clicking 全部 makes it the only selected
                // item and redraws the list through clickAll.
                if (getDeviceTypeSelectCount() >= 1 && "全部".equals(resData.getValue())) {
                    clickAll();
                    return;
                } else {
                    // Toggles just this chip in place without a full redraw, then drops the
                    // select-all highlight.
                    resData.setIsSelected(!resData.isIsSelected());
                    setSelectState(textView, resData.isIsSelected());
                    removeClickAllBn();
                }
            }
        });
    }

    /**
     * 获取已经选择的设备子项的数量
     */
    private synchronized int getDeviceTypeSelectCount(){
        int count = 0;
        // Counts over getData(), so rows hidden by the collapsed view still count toward the
        // total.
        for(ResMapFilterData.DataFieldItemBean last : getData()){
            if(last.isIsSelected()){
                count ++;
            }
        }
        return  count;
    }

    /**
     * 点击了全部按钮
     */
    private void clickAll() {
        for (ResMapFilterData.DataFieldItemBean data : getData()) {
            if ("全部".equals(data.getValue())) {
                data.setIsSelected(true);
            } else {
                data.setIsSelected(false);
            }
        }
        isSelectAll = true;
        // A full redraw is needed because every chip's style may have changed.
        notifyDataSetChanged();
    }

    private void removeClickAllBn() {
        if (isSelectAll) {
            selectAll.setIsSelected(false);
            setSelectState(tvAll, selectAll.isIsSelected());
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

    public void setExtend(boolean extend) {
        isExtend = extend;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With ten items the collapsed count is 6 and the extended count is 10; lists of six or
        // fewer fall through to the base count.
        if (mData == null) {
            return 0;
        }
        if (isExtend) {
            return mData.size();
        } else if (mData.size() > mDeviceTypeDefItemCount) {
            return mDeviceTypeDefItemCount;
        } else {
            return super.getCount();
        }
    }
}
