/*
 * Shows area entries as tappable chips in a list and keeps the selected flag on each bean rather
 * than in the adapter. lastPosition remembers the last tapped row, so the next tap on another row
 * can clear that row before the new one is toggled. Listener callbacks report every flag that
 * changes and report the list size after bulk updates. addData replaces the entries and forgets
 * the last tap, removeData deletes entries while keeping lastPosition on the same bean, resetData
 * clears every flag, and getSelectData collects the flagged beans.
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

public class CommunityAdapter extends JHBaseListAdapter<UserAreaQueryRes.NContentBean> {
    private OnItemLinstener onItemLinstener;
    /**
     * Line count for the row text; only the value 2 changes the layout, and any other value leaves
     * the layout's own setting.
     */
    private int lines;
    private int type;
    /**
     * Index of the row tapped last, or -1 when no row has been tapped since the list was replaced
     * or since that row was removed.
     */
    private int lastPosition=-1;

    public CommunityAdapter(Context mContext, List<UserAreaQueryRes.NContentBean> mData, int mLayoutResId) {
        super(mContext, mData, mLayoutResId);
    }

    /**
     * Runs for each shown row: it applies the line count, sets the name with a fallback text when
     * the name is missing, applies the selected or unselected style from the bean's flag, and
     * wires the tap that toggles the selection.
     */
    @Override
    public void onBindData(ViewHolder viewHolder, final UserAreaQueryRes.NContentBean item, final int position, boolean isScrolling) {
        final TextView textCompanyValue = viewHolder.getView(R.id.text_company_value, TextView.class);
        final ImageView ivCompanySelect = viewHolder.getView(R.id.iv_company_select, ImageView.class);
        if (lines == 2) {
            textCompanyValue.setLines(2);
        }

        TextUtil.setTextViewValue(textCompanyValue, item.getCascadeName(),"无数据");
        //选中或未选中
        if(item.isIsSelected()) {
            setSelectState(textCompanyValue, ivCompanySelect, true);
        } else {
            setSelectState(textCompanyValue, ivCompanySelect, false);
        }
        textCompanyValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the previous row; the size check guards against an index past
                // the end of the list.
                if (lastPosition != -1 && lastPosition != position&&mData.size()>lastPosition) {
                    mData.get(lastPosition).setIsSelected(false);
                }
                // Toggles rather than sets, so tapping the selected row again deselects it;
                // lastPosition still becomes this row.
                item.setIsSelected(!item.isIsSelected());
                // Redraws every row, so the row that was cleared loses its highlight as well as
                // the tapped row changing.
                notifyDataSetChanged();
                if (onItemLinstener != null) {
                    //region 单选
                    onItemLinstener.onSelectState(item, item.isIsSelected());
                    // Example: with row 3 tapped last, a tap on row 5 clears row 3, flags row 5,
                    // reports row 5 as true and then row 3 as false, and stores 5 in lastPosition.
                    if(lastPosition != -1 && lastPosition != position&&mData.size()>lastPosition) {
                        onItemLinstener.onSelectState(
                                mData.get(lastPosition),false);
                    }
                    //endregion
                }
                lastPosition = position;

            }
        });
    }

    /**
     * 先移除内容数据
     */
    public void removeData(List<UserAreaQueryRes.NContentBean> dataBeans) {
        if(mData == null) {
            mData = new ArrayList<>();
        }
        if(dataBeans != null){
            // The bean at lastPosition is kept before removal so that indexOf can find its new
            // index afterwards; if it was removed or no row was tapped, lastPosition becomes -1.
            // Example: with the last tap at 4, removing the entries at 1 and 2 moves it to 2.
            UserAreaQueryRes.NContentBean last = lastPosition != -1 && lastPosition < mData.size() ? mData.get(lastPosition) : null;
            mData.removeAll(dataBeans);
            lastPosition = last == null ? -1 : mData.indexOf(last);
            for(UserAreaQueryRes.NContentBean dataBean:dataBeans){
                if(onItemLinstener != null){
                    // Removed beans have their flag cleared and reported only when a listener is
                    // set.
                    dataBean.setIsSelected(false);
                    onItemLinstener.onSelectState(dataBean, false);
                }
            }
            if(onItemLinstener !=null){
                onItemLinstener.dataSize(mData.size());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 添加内容数据
     */
    public void addData(List<UserAreaQueryRes.NContentBean> dataBeans) {
        // Indexes from the old entries mean nothing for the new ones, so the remembered tap is
        // dropped.
        lastPosition = -1;
        if(mData == null) {
            mData = new ArrayList<>();
        }
        // The same list object is emptied and refilled, so any other holder of this list sees the
        // new entries.
        mData.clear();
        if(dataBeans != null){
            mData.addAll(dataBeans);
        }
        if(onItemLinstener !=null){
            onItemLinstener.dataSize(mData.size());
        }
        notifyDataSetChanged();
    }

    /**
     * Clears and reports every flag only when a listener is set; lastPosition is left unchanged.
     */
    public void resetData() {
        if(mData != null){
            for(UserAreaQueryRes.NContentBean dataBean:mData){
                if(onItemLinstener != null){
                    dataBean.setIsSelected(false);
                    onItemLinstener.onSelectState(dataBean, false);
                }
            }
            if(onItemLinstener !=null){
                onItemLinstener.dataSize(mData.size());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Both branches set the background, the text colour and the icon visibility, so a reused row
     * view never keeps the style of the item it showed before.
     */
    private void setSelectState(TextView textView, ImageView selectImg, boolean isSelect) {
        if(isSelect) {
            textView.setBackgroundResource(R.drawable.shape_e4effa_r_2);
            textView.setTextColor(Color.parseColor("#1377E3"));
            selectImg.setVisibility(View.VISIBLE);
        } else {
            selectImg.setVisibility(View.GONE);
            textView.setBackgroundResource(R.drawable.shape_reform_screen_area_unselect);
            textView.setTextColor(Color.parseColor("#5E637B"));
        }
    }

    /**
     * onSelectState gets each flag change with its new value, and dataSize gets the entry count
     * after add, remove or reset.
     */
    public interface OnItemLinstener{
        public void onSelectState(UserAreaQueryRes.NContentBean contentBean, boolean isSelect);
        public void dataSize(int size);
        public void title(String title);
    }

    public void setOnItemLinstener(OnItemLinstener onItemLinstener){
        this.onItemLinstener = onItemLinstener;
    }

    /**
     * Only the line count is read when binding.
     */
    public void setLines(int line, int type){
        this.lines = line;
        this.type = type;
    }

    /**
     * Builds a new list of every flagged bean in list order; it is empty when the list is null or
     * empty or nothing is flagged.
     */
    public List<UserAreaQueryRes.NContentBean> getSelectData(){
        List<UserAreaQueryRes.NContentBean> dataBeans = new ArrayList<>();
        if(mData != null && mData.size() > 0){
            for(UserAreaQueryRes.NContentBean contentBean:mData){
                if(contentBean.isIsSelected()){
                    dataBeans.add(contentBean);
                }
            }
        }
        return dataBeans;
    }

}
