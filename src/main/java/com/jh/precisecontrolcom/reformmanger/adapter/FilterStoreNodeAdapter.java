/*
 * Lists follow-up nodes as tappable labels with a single-choice toggle: a tap unchecks the
 * previously tapped node, flips the tapped one, redraws every row and reports to an optional
 * OnItemLinstener. Each node's check flag holds the selection, and lastPosition holds the index of
 * the last tap. addData replaces the list and forgets that index, removeData drops and unchecks
 * nodes, resetData unchecks everything, and getSelectData gathers the checked nodes.
 */
package com.jh.precisecontrolcom.reformmanger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.baseapi.list.JHBaseListAdapter;
import com.jh.precisecontrolcom.aiexamine.bean.AIFollowNodeResponse;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描 述: 门店
 */
public class FilterStoreNodeAdapter extends JHBaseListAdapter<AIFollowNodeResponse.DataDTO> {

    private OnItemLinstener onItemLinstener;

    /**
     * Index of the last tapped row; -1 before any tap and after addData.
     */
    private int lastPosition=-1;
    /**
     * Set by setLines; only 2 alters the row.
     */
    private int lines;
    private int type;


    public FilterStoreNodeAdapter(Context context, List<AIFollowNodeResponse.DataDTO> datas, int view_id) {
        super(context, datas, view_id);
    }

    /**
     * The row's look is recomputed from isCheck on each bind, so redraws follow the data.
     */
    @Override
    public void onBindData(JHBaseListAdapter.ViewHolder holder, final AIFollowNodeResponse.DataDTO item, final int position, boolean isLastPos) {

        TextView textView = holder.getView(R.id.text_reform_value,TextView.class);
        ImageView iv_select = holder.getView(R.id.iv_area_select,ImageView.class);

        if (lines==2){
            textView.setLines(2);
        }

        // Reads the name field directly and shows the placeholder text when it is missing.
        TextUtil.setTextViewValue(textView,item.name,"无数据");

        if (item.isCheck()){
            setSelectState(textView,iv_select,true);
        }else {
            setSelectState(textView,iv_select,false);
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: lastPosition 1, tap row 3: row 1 is unchecked, row 3 flips to checked,
                // the listener hears (row 1, false) before (row 3, true), and lastPosition becomes
                // 3.
                if (lastPosition!=-1){
                    if (lastPosition!=position){
                        if (mData.size()>lastPosition){
                            mData.get(lastPosition).setCheck(false);
                        }
                    }
                }

                item.setCheck(!item.isCheck());
                notifyDataSetChanged();
                if (onItemLinstener!=null){


                    // Here the previous row is reported before the tapped one, so a listener that
                    // keeps a single selection ends up holding the tapped node's state.
                    if (lastPosition!=-1){
                        if (lastPosition!=position){
                            if (mData.size()>lastPosition){
                                onItemLinstener.onSelectState(mData.get(lastPosition),false);
                            }
                        }
                    }

                    onItemLinstener.onSelectState(item,item.isCheck());

                }
                // Kept even when the tap unchecked the row, so a later tap elsewhere reports this
                // row as false.
                lastPosition=position;

            }
        });

    }

    /**
     * 移除数据
     *
     * @param list
     */
    public void removeData(List<AIFollowNodeResponse.DataDTO> list) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // removeAll matches by equals; each removed node is then unchecked and reported false only
        // when a listener is set.
        mData.removeAll(list);
        for (AIFollowNodeResponse.DataDTO bean:list){
            if (onItemLinstener!=null){
                bean.setCheck(false);
                onItemLinstener.onSelectState(bean,false);
            }
        }
        // Reports the shrunken count so the caller can update its display.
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
    public void addData(List<AIFollowNodeResponse.DataDTO> list) {
        // Indices from the old list no longer apply, so the remembered tap is dropped before the
        // list is replaced.
        lastPosition=-1;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();//更新数据需要之前数据清空
        // Incoming nodes keep their own check flags.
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
        // lastPosition survives the reset, so the next tap on a different row reports the old row
        // as false again.
        if (mData != null) {
            for (AIFollowNodeResponse.DataDTO bean : mData) {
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
     * Uses the self-check drawables and its own selected text color; otherwise it switches
     * background, text color and check icon together.
     */
    private void setSelectState(TextView textView,ImageView iv_select,boolean isSelect){
        if (isSelect){
            textView.setBackgroundResource(R.drawable.shape_self_check_screen_area_select);
            textView.setTextColor(Color.parseColor("#1377E3"));
            iv_select.setVisibility(View.VISIBLE);
        }else {
            iv_select.setVisibility(View.GONE);
            textView.setBackgroundResource(R.drawable.shape_self_check_screen_area_unselect);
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
     * New list of checked nodes in list order; empty when there is no data or nothing is checked.
     */
    public List<AIFollowNodeResponse.DataDTO> getSelectData(){
        List<AIFollowNodeResponse.DataDTO> selectData=new ArrayList<>();
        if (mData!=null&&mData.size()>0){
            for (AIFollowNodeResponse.DataDTO dto:mData){
                if (dto.isCheck()){
                selectData.add(dto);
            }
            }
        }
        return selectData;
    }

    /**
     * dataSize is called by every add, remove and reset; onSelectState by taps, removals and
     * resets.
     */
    public interface OnItemLinstener {
        void onSelectState(AIFollowNodeResponse.DataDTO  dataDTO, boolean check);
        void dataSize(int size);
    }



}
