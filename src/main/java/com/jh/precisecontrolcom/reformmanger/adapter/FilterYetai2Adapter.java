/*
 * Lists store types as tappable labels with a single-choice toggle: a tap unchecks the previously
 * tapped entry, flips the tapped one, redraws every row and tells an optional OnItemLinstener
 * about the tapped entry and then the cleared one. Selection is each entry's check flag, and
 * lastPosition keeps the index of the last tap so the next tap can clear it. addData replaces the
 * data and forgets that index, removeData drops entries and finds the remembered one again,
 * resetData unchecks all, and getSelectData returns the checked entries.
 */
package com.jh.precisecontrolcom.reformmanger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.baseapi.list.JHBaseListAdapter;
import com.jh.precisecontrolcom.patrol.net.returnDto.ReturnStoreTypeDto;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描 述: 门店
 */
public class FilterYetai2Adapter extends JHBaseListAdapter<ReturnStoreTypeDto.ReturnStoreType> {

    private OnItemLinstener onItemLinstener;

    /**
     * Index of the last tapped row; -1 before any tap, after addData, or when the remembered entry
     * was removed.
     */
    private int lastPosition=-1;
    /**
     * Set by setLines; only 2 changes the row.
     */
    private int lines;
    private int type;


    public FilterYetai2Adapter(Context context, List<ReturnStoreTypeDto.ReturnStoreType> datas, int view_id) {
        super(context, datas, view_id);
    }

    /**
     * The row's look follows the item's check flag on every bind, so notifyDataSetChanged alone
     * refreshes the highlights.
     */
    @Override
    public void onBindData(JHBaseListAdapter.ViewHolder holder, final ReturnStoreTypeDto.ReturnStoreType item, final int position, boolean isLastPos) {

        TextView textView = holder.getView(R.id.text_reform_value,TextView.class);
        ImageView iv_select = holder.getView(R.id.iv_area_select,ImageView.class);

        if (lines==2){
            textView.setLines(2);
        }

        // Shows the placeholder text when the name is missing.
        TextUtil.setTextViewValue(textView,item.getName(),"无数据");

        if (item.isCheck()){
            setSelectState(textView,iv_select,true);
        }else {
            setSelectState(textView,iv_select,false);
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: lastPosition 0, tap row 4: row 0 is unchecked, row 4 flips to checked,
                // the listener hears (row 4, true) then (row 0, false), and lastPosition becomes
                // 4; a second tap on row 4 skips this block and only unchecks it.
                if (lastPosition!=-1){
                    if (lastPosition!=position){
                        // Guards against an index left over from a longer list.
                        if (mData.size()>lastPosition){
                            mData.get(lastPosition).setCheck(false);
                        }
                    }
                }

                item.setCheck(!item.isCheck());
                // Redraws every row so the unchecked previous row loses its highlight as well.
                notifyDataSetChanged();
                if (onItemLinstener!=null){

                    onItemLinstener.onSelectState(item,item.isCheck());

                    if (lastPosition!=-1){
                        if (lastPosition!=position){
                            if (mData.size()>lastPosition){
                                onItemLinstener.onSelectState(mData.get(lastPosition),false);
                            }
                        }
                    }

                }
                // Stored even if the tap unchecked the row.
                lastPosition=position;

            }
        });

    }

    /**
     * 移除数据
     *
     * @param list
     */
    public void removeData(List<ReturnStoreTypeDto.ReturnStoreType> list) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // Takes the remembered item before removal, because removal shifts indices; after
        // removeAll, indexOf (by equals) gives its new index or -1 if it was removed. Example:
        // remembered index 3, one earlier entry removed, new index 2.
        ReturnStoreTypeDto.ReturnStoreType lastItem = (lastPosition != -1 && lastPosition < mData.size()) ? mData.get(lastPosition) : null;
        mData.removeAll(list);
        lastPosition = lastItem == null ? -1 : mData.indexOf(lastItem);
        // Removed entries are unchecked and reported false only when a listener is set.
        for (ReturnStoreTypeDto.ReturnStoreType bean:list){
            if (onItemLinstener!=null){
                bean.setCheck(false);
                onItemLinstener.onSelectState(bean,false);
            }
        }
        // Reports the remaining count to the caller.
        if (onItemLinstener!=null){
            onItemLinstener.dataSize(mData.size());
        }

        notifyDataSetChanged();
    }

    /**
     * 初始化数据
     *
     * @param list
     */
    public void addData(List<ReturnStoreTypeDto.ReturnStoreType> list) {
        // Old indices no longer apply, so the remembered tap is dropped.
        lastPosition=-1;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();//更新数据需要之前数据清空
        // Incoming entries keep whatever check flags they already carry.
        mData.addAll(list);
        if (onItemLinstener != null) {
            onItemLinstener.dataSize(mData.size());
        }

        notifyDataSetChanged();
    }

    /**
     * 重置数据
     */
    public void resetData() {
        // lastPosition is kept, so the next tap on a different row reports the old row as false
        // once more.
        if (mData != null) {
            for (ReturnStoreTypeDto.ReturnStoreType bean : mData) {
                if (onItemLinstener != null) {
                    bean.setCheck(false);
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
     * Switches the background, the text color and the check icon together for the two states.
     */
    private void setSelectState(TextView textView,ImageView iv_select,boolean isSelect){
        if (isSelect){
            textView.setBackgroundResource(R.drawable.shape_reform_screen_area_select);
            textView.setTextColor(Color.parseColor("#04A174"));
            iv_select.setVisibility(View.VISIBLE);
        }else {
            iv_select.setVisibility(View.GONE);
            textView.setBackgroundResource(R.drawable.shape_reform_screen_area_unselect);
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }

    public void setOnItemLinstener(OnItemLinstener itemLinstener) {
        this.onItemLinstener = itemLinstener;
    }
    public void setLines(int lines,int type){
        this.lines=lines;
        this.type=type;
    }

    /**
     * dataSize follows every add, remove and reset; onSelectState follows taps, removals and
     * resets.
     */
    public interface OnItemLinstener {
        void onSelectState(ReturnStoreTypeDto.ReturnStoreType  dataDTO, boolean check);
        void dataSize(int size);
    }


    /**
     * New list of checked entries in list order; empty when there is no data or nothing is
     * checked.
     */
    public List<ReturnStoreTypeDto.ReturnStoreType> getSelectData(){
        List<ReturnStoreTypeDto.ReturnStoreType> selectData=new ArrayList<>();
        if (mData!=null&&mData.size()>0){
            for (ReturnStoreTypeDto.ReturnStoreType dto:mData){
                if (dto.isCheck()){
                selectData.add(dto);
            }
            }
        }
        return selectData;
    }



}
