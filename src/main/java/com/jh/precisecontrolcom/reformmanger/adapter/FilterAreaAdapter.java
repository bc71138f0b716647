/*
 * Shows a list of area entries as tappable labels that act as a single-choice toggle: a tap clears
 * the previously tapped entry, flips the tapped one, redraws every row and reports both changes to
 * an optional OnItemLinstener. Selection lives on each item's own flag, while lastPosition
 * remembers the index of the last tap so the next tap can clear it. addData replaces the list,
 * forgets that index and reports a title taken from the first entry's level. removeData drops
 * entries and finds the remembered one again, resetData clears every flag, and getSelectData
 * collects whatever is still flagged.
 */
package com.jh.precisecontrolcom.reformmanger.adapter;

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

/**
 * 描 述: 地区
 */
public class FilterAreaAdapter extends JHBaseListAdapter<UserAreaQueryRes.ContentBean> {

    /**
     * Optional callback; when it is null, taps still change selection, but removeData and
     * resetData leave flags untouched because the clearing happens inside the listener check.
     */
    private OnItemLinstener onItemLinstener;

    /**
     * Index of the last tapped row, or -1 before any tap and after addData; it is not cleared when
     * the same row is tapped off again.
     */
    private int lastPosition=-1;
    /**
     * Set through setLines; only the value 2 changes the row.
     */
    private int lines;
    private int type;


    public FilterAreaAdapter(Context context, List<UserAreaQueryRes.ContentBean> datas, int view_id) {
        super(context, datas, view_id);
    }

    /**
     * Each bind rebuilds the row's look from the item's flag, so after notifyDataSetChanged the
     * drawn state always follows the data.
     */
    @Override
    public void onBindData(JHBaseListAdapter.ViewHolder holder, final UserAreaQueryRes.ContentBean item, final int position, boolean isLastPos) {

        TextView textView = holder.getView(R.id.text_reform_value,TextView.class);
        ImageView iv_select = holder.getView(R.id.iv_area_select,ImageView.class);

        // Any other value leaves the TextView's own line setting in place.
        if (lines==2){
            textView.setLines(2);
        }

        // Shows the fixed placeholder text when the name is missing.
        TextUtil.setTextViewValue(textView,item.getName(),"无数据");

        if (item.isIsSelected()){
            setSelectState(textView,iv_select,true);
        }else {
            setSelectState(textView,iv_select,false);
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: lastPosition 2, tap row 5: row 2 is cleared, row 5 flips to selected,
                // the listener hears (row 5, true) then (row 2, false), and lastPosition becomes
                // 5; tapping row 5 again skips this block and only flips it off.
                if (lastPosition!=-1){
                    if (lastPosition!=position){
                        // Guards against an index left over from a longer list.
                        if (mData.size()>lastPosition){
                            mData.get(lastPosition).setIsSelected(false);
                        }
                    }
                }

                item.setIsSelected(!item.isIsSelected());
                // Redraws every row so the cleared previous row loses its highlight too.
                notifyDataSetChanged();
                if (onItemLinstener!=null){
                    onItemLinstener.onSelectState(item,item.isIsSelected());

                    if (lastPosition!=-1){
                        if (lastPosition!=position){
                            if (mData.size()>lastPosition){
                                onItemLinstener.onSelectState(mData.get(lastPosition),false);
                            }
                        }
                    }
                }
                // Stored even when the tap turned the row off, so a later tap elsewhere still
                // reports this row as false.
                lastPosition=position;

            }
        });

    }

    /**
     * 移除数据
     *
     * @param list
     */
    public void removeData(List<UserAreaQueryRes.ContentBean> list) {
        if (mData == null) {
            mData = new ArrayList<>();
        }

        // A null list leaves data, index and listener untouched.
        if (list!=null) {
            // Takes the item at the remembered index before removal, because removing earlier
            // entries shifts indices; indexOf afterwards gives its new index, or -1 if it was
            // removed itself.
            UserAreaQueryRes.ContentBean lastItem = (lastPosition != -1 && lastPosition < mData.size()) ? mData.get(lastPosition) : null;
            mData.removeAll(list);
            lastPosition = lastItem == null ? -1 : mData.indexOf(lastItem);
            for (UserAreaQueryRes.ContentBean bean : list) {
                if (onItemLinstener != null) {
                    // Removed entries are unflagged and reported as false, so the listener can
                    // drop them from any selection it tracks.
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
     * 初始化数据
     *
     * @param list
     */
    public void addData(List<UserAreaQueryRes.ContentBean> list) {
        // Indices from the old list no longer apply, so the remembered tap is dropped.
        lastPosition=-1;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();//更新数据需要之前数据清空
        if (list!=null) {
            mData.addAll(list);
        }
        if (onItemLinstener != null) {
            onItemLinstener.dataSize(mData.size());
            // The title depends on the new first entry, see getTitle.
            onItemLinstener.title(getTitle());
        }
        notifyDataSetChanged();
    }

    /**
     * 重置数据
     */
    public void resetData() {
        // lastPosition survives the reset, so the next tap on a different row reports the old row
        // as false once more.
        if (mData != null) {
            for (UserAreaQueryRes.ContentBean bean : mData) {
                if (onItemLinstener != null) {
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
     * Switches the background, the text color and the check icon together, so every row shows one
     * of exactly two looks.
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

    public interface OnItemLinstener {
        void onSelectState(UserAreaQueryRes.ContentBean dataDTO, boolean check);
        void dataSize(int size);
        void title(String title);
    }


    /**
     * Only the first entry is inspected: level "1" to "5" selects the province, city, region,
     * street or community prompt, and an empty list or any other level gives an empty string.
     */
    private String getTitle(){
        if (mData!=null&&mData.size()>0){
            if ("1".equals(mData.get(0).getLevel())){
                return "选择省份";
            }else if ("2".equals(mData.get(0).getLevel())){
                return "选择城市";
            }else if ("3".equals(mData.get(0).getLevel())){
                return "选择大区";
            }else if ("4".equals(mData.get(0).getLevel())){
                return "选择街道";
            }else if ("5".equals(mData.get(0).getLevel())){
                return "选择社区";
            }
        }
        return "";
    }

    /**
     * Returns a new list of flagged items in list order, empty when none are flagged; addData
     * keeps incoming flags, so more than one item can appear.
     */
    public List<UserAreaQueryRes.ContentBean> getSelectData(){
        List<UserAreaQueryRes.ContentBean> selectData=  new ArrayList<>();
        if (mData!=null&&mData.size()>0){
            for (UserAreaQueryRes.ContentBean dto:mData){
                if (dto.isIsSelected())
                selectData.add(dto);
            }
        }
        return selectData;
    }




}
