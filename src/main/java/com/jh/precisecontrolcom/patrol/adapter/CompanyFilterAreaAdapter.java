/*
 * Shows area entries as tappable chips and keeps a one-row selection driven by taps, with the
 * selected flag stored on each bean. lastPosition holds the row tapped last, so tapping another
 * row clears that row first and reports both changes to the listener. When the entries are
 * replaced, the listener also gets a title picked from the area level of the first entry. Removal
 * keeps lastPosition on the same bean, a reset clears every flag, and getSelectData returns the
 * flagged beans.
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

public class CompanyFilterAreaAdapter extends JHBaseListAdapter<UserAreaQueryRes.ContentBean> {
    private OnItemLinstener onItemLinstener;
    /**
     * Row text line count; only 2 has an effect when binding.
     */
    private int lines;
    private int type;
    /**
     * Index of the row tapped last; -1 before any tap, after addData, or once that row is removed.
     */
    private int lastPosition=-1;

    public CompanyFilterAreaAdapter(Context mContext, List<UserAreaQueryRes.ContentBean> mData, int mLayoutResId) {
        super(mContext, mData, mLayoutResId);
    }

    @Override
    public void onBindData(ViewHolder viewHolder, final UserAreaQueryRes.ContentBean item, final int position, boolean isScrolling) {
        final TextView textCompanyValue = viewHolder.getView(R.id.text_company_value, TextView.class);
        final ImageView ivCompanySelect = viewHolder.getView(R.id.iv_company_select, ImageView.class);
        if (lines == 2) {
            textCompanyValue.setLines(2);
        }

        TextUtil.setTextViewValue(textCompanyValue, item.getName(),"无数据");
        //选中或未选中
        if(item.isIsSelected()) {
            setSelectState(textCompanyValue, ivCompanySelect, true);
        } else {
            setSelectState(textCompanyValue, ivCompanySelect, false);
        }
        textCompanyValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The upper bound check keeps the handler from indexing past the end when the
                    // list shrank after the tap was stored.
                    if (lastPosition != -1 && lastPosition != position&&mData.size()>lastPosition) {
                        mData.get(lastPosition).setIsSelected(false);
                    }
                    // Tapping the already selected row flips it off, and lastPosition is still set
                    // to it, so a later tap elsewhere reports this row as false again.
                    item.setIsSelected(!item.isIsSelected());
                    notifyDataSetChanged();
                    if (onItemLinstener != null) {
                        //region 单选
                        onItemLinstener.onSelectState(item, item.isIsSelected());
                        // The previous row is reported after the tapped one. For example, a tap on
                        // row 2 after row 0 gives (row 2, true) and then (row 0, false).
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
    public void removeData(List<UserAreaQueryRes.ContentBean> dataBeans) {
        if(mData == null) {
            mData = new ArrayList<>();
        }
        if(dataBeans != null){
            // Remembers the bean rather than the index, because removeAll shifts the positions;
            // indexOf afterwards gives its new index, or -1 if it was among the removed entries.
            UserAreaQueryRes.ContentBean lastItem = lastPosition >= 0 && lastPosition < mData.size() ? mData.get(lastPosition) : null;
            mData.removeAll(dataBeans);
            lastPosition = lastItem == null ? -1 : mData.indexOf(lastItem);
            for(UserAreaQueryRes.ContentBean dataBean:dataBeans){
                if(onItemLinstener != null){
                    // Flags on removed beans are reset only when a listener is attached.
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
    public void addData(List<UserAreaQueryRes.ContentBean> dataBeans) {
        // A new set of entries invalidates the stored index, so the next tap clears no earlier
        // row.
        lastPosition = -1;
        if(mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        // Null input leaves the list empty.
        if(dataBeans != null){
            mData.addAll(dataBeans);
        }
        if(onItemLinstener !=null){
            onItemLinstener.dataSize(mData.size());
            // The title is computed after the list is refilled, so it reflects the new first
            // entry; an empty list gives an empty title.
            onItemLinstener.title(getTitle());
        }
        notifyDataSetChanged();
    }

    /**
     * Unflags every entry and reports each one as false, but only while a listener is set;
     * lastPosition keeps its value.
     */
    public void resetData() {
        if(mData != null){
            for(UserAreaQueryRes.ContentBean dataBean:mData){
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
     * Every branch sets all three properties, so a recycled row view cannot show the previous
     * item's style.
     */
    private void setSelectState(TextView textView, ImageView selectImg, boolean isSelect) {
        if(isSelect) {
            textView.setBackgroundResource(R.drawable.shape_reform_screen_area_select);
            textView.setTextColor(Color.parseColor("#04A174"));
            selectImg.setVisibility(View.VISIBLE);
        } else {
            selectImg.setVisibility(View.GONE);
            textView.setBackgroundResource(R.drawable.shape_reform_screen_area_unselect);
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * title is sent only from addData; onSelectState and dataSize follow the same rules as the tap
     * and bulk methods above.
     */
    public interface OnItemLinstener{
        public void onSelectState(UserAreaQueryRes.ContentBean contentBean, boolean isSelect);
        public void dataSize(int size);
        public void title(String title);
    }

    public void setOnItemLinstener(OnItemLinstener onItemLinstener){
        this.onItemLinstener = onItemLinstener;
    }

    public void setLines(int line, int type){
        this.lines = line;
        this.type = type;
    }

    // 根据首项的区域级别返回标题
    private String getTitle(){
        // Only the first entry's level is checked, as the strings "1" through "5"; a null level or
        // any other value falls through to an empty title. Example: a first entry with level "3"
        // picks the third title.
        if(mData != null && mData.size() > 0){
            if("1".equals(mData.get(0).getLevel()))
                return "选择省份";
            else if("2".equals(mData.get(0).getLevel()))
                return "选择城市";
            else if("3".equals(mData.get(0).getLevel()))
                return "选择大区";
            else if("4".equals(mData.get(0).getLevel()))
                return "选择街道";
            else if("5".equals(mData.get(0).getLevel()))
                return "选择社区";
        }
        return "";
    }

    /**
     * Returns a fresh list of the flagged beans in list order; it is empty when the list is null
     * or empty or nothing is flagged.
     */
    public List<UserAreaQueryRes.ContentBean> getSelectData(){
        List<UserAreaQueryRes.ContentBean> dataBeans = new ArrayList<>();
        if(mData != null && mData.size() > 0){
            for(UserAreaQueryRes.ContentBean contentBean:mData){
                if(contentBean.isIsSelected()){
                    dataBeans.add(contentBean);
                }
            }
        }
        return dataBeans;
    }

}
