/*
 * Shows location entries as tappable text cells with a selection icon, keeping each entry's
 * selection in its own check flag so the flag survives rebinding. A tap flips that flag, redraws
 * the list and passes the new value to the listener. addData replaces the contents. removeData
 * drops the given entries and unchecks them. resetData checks only entries whose Code is "0" or
 * "5". Each of these three reports the new size through dataSize. setLines and setCold are only
 * read during binding, so call them before the list draws or follow them with a refresh.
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

public class FilterStoreStatusAdapter extends JHBaseListAdapter<ReturnLocationDto.ReturnLocation> {
    /**
     * Only the value 2 has an effect: it forces the cell to exactly two lines, and any other value
     * leaves the TextView's line setting as it was.
     */
    private int lines;
    /**
     * Picks the selected style: true gives the green background and text, false gives the blue
     * background, blue text and the blue check icon.
     */
    private boolean isCold;
    private int type;

    private int lastPosition= -1;// 上次点击item的位置
    public FilterStoreStatusAdapter(Context context, List<ReturnLocationDto.ReturnLocation> datas, int layouId) {
        super(context, datas, layouId);

    }

    @Override
    public void onBindData(ViewHolder holder, ReturnLocationDto.ReturnLocation item, int position, boolean isScrolling) {
        TextView tv = holder.getView(R.id.text_company_value, TextView.class);
        ImageView isSelect = holder.getView(R.id.iv_company_select, ImageView.class);
        if (lines == 2){
            tv.setLines(2);
        }
        TextUtil.setTextViewValue(tv, item.getName(),"无数据");
        // The state is read from the item on every bind, so a recycled cell always shows the flag
        // of the item now bound to it.
        if (item.isCheck()) {
            setSelectState(tv, isSelect, true);
        } else {
            setSelectState(tv, isSelect, false);
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is flipped before the refresh and the callback, so both see the new
                // value; for example, tapping an unchecked item calls onSelectState(item, true).
                item.setCheck(!item.isCheck());
                notifyDataSetChanged();

                if (onItemLinstener != null ){

                    onItemLinstener.onSelectState(item,item.isCheck());
                }
                lastPosition = position;
            }
        });
    }


    /**
     * Uses removeAll, so matching follows ReturnLocation's equals. Removed items are unchecked and
     * reported as deselected only when a listener is set; without one they keep their check flag.
     */
    public void removeData(List<ReturnLocationDto.ReturnLocation> location) {
        if (mData == null){
            mData = new ArrayList<>();
        }
        mData.removeAll(location);

        for(ReturnLocationDto.ReturnLocation returnLocation : location){
            if (onItemLinstener != null){
                returnLocation.setCheck(false);
                onItemLinstener.onSelectState(returnLocation, false);
            }
        }
        if (onItemLinstener != null){
            onItemLinstener.dataSize(mData.size());
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces rather than appends: with 3 items shown, addData of 2 leaves 2 items and reports
     * dataSize(2).
     */
    public void addData(List<ReturnLocationDto.ReturnLocation> location) {
        lastPosition= -1;
        if (mData == null){
            mData = new ArrayList<>();
        }
        mData.clear();
        mData.addAll(location);
        if (onItemLinstener != null){
            onItemLinstener.dataSize(mData.size());
        }
        notifyDataSetChanged();
    }


    public void resetData(){
        // 状态码为0或5的默认选中，其余取消选中
        if(mData != null){
            // Flags change only when a listener is set; without one the loop leaves every item as
            // it was. For example, codes "0", "3" and "5" become checked, unchecked and checked.
            for(ReturnLocationDto.ReturnLocation returnLocation : mData){
                if (onItemLinstener != null){
                    if("0".equals(returnLocation.Code) || "5".equals(returnLocation.Code)){
                        returnLocation.setCheck(true);
                        onItemLinstener.onSelectState(returnLocation,true);
                        continue;
                    }
                    returnLocation.setCheck(false);
                    onItemLinstener.onSelectState(returnLocation, false);
                }
            }
            if (onItemLinstener != null){
                onItemLinstener.dataSize(mData.size());
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Selected cells show the select icon and unselected cells hide it. In cold mode the icon's
     * image is not set here, so it shows whatever image the layout or an earlier bind left.
     */
    private void setSelectState(TextView tv, ImageView isSelect, boolean isSel) {
        if (isSel) {
            if(isCold){
                tv.setBackgroundResource(R.drawable.shape_reform_screen_area_select);
                tv.setTextColor(Color.parseColor("#04A174"));
            }else{
                tv.setBackgroundResource(R.drawable.shape_e4effa_r_2);
                tv.setTextColor(Color.parseColor("#1377e3"));

                isSelect.setImageResource(R.drawable.ic_reform_area_select_blue);
            }
            isSelect.setVisibility(View.VISIBLE);
        } else {
            if(isCold){
                tv.setBackgroundResource(R.drawable.shape_reform_screen_area_unselect);
                tv.setTextColor(Color.parseColor("#666666"));
            }else{
                tv.setBackgroundResource(R.drawable.shape_reform_screen_area_unselect);
                tv.setTextColor(Color.parseColor("#2D2F32"));
            }
            isSelect.setVisibility(View.GONE);
        }
    }

    public void setOnItemLinstener(OnItemLinstener onItemLinstener) {
        this.onItemLinstener = onItemLinstener;
    }

    /**
     * onSelectState gets each selection change made by a tap, a removal or a reset; dataSize gets
     * the item count after addData, removeData or resetData.
     */
    public interface  OnItemLinstener{
        void onSelectState(ReturnLocationDto.ReturnLocation item ,boolean selected );
        void dataSize(int size );
    }

    private OnItemLinstener onItemLinstener;

    /**
     * Stores the line count read by onBindData; type is only stored.
     */
    public void setLines(int i,int type) {
        this.lines = i;
        this.type = type;
    }

    public void setCold(boolean isCold){
        this.isCold = isCold;
    }

    /**
     * 获取选中的数据
     */
    public List<ReturnLocationDto.ReturnLocation> getSelectData() {
        // Returns a new list of the checked items in display order, and an empty list when there
        // is no data.
        List<ReturnLocationDto.ReturnLocation> lists = new ArrayList<>();
        if (mData != null && mData.size() > 0) {

            for (ReturnLocationDto.ReturnLocation info : mData) {
                if (info.isCheck()){
                    lists.add(info);
                }
            }
        }
        return lists;
    }
}
