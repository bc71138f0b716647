/*
 * Shows area entries as tappable chips in a list, storing the selected flag on each bean and using
 * lastPosition to clear the previously tapped row when another row is tapped. Each flag change is
 * sent to the listener with a third argument, which this class always passes as true. Replacing
 * the entries reports the count and a title chosen by the first entry's area level. Removal keeps
 * lastPosition on the same bean, and a reset unflags everything. Outside code can read the
 * listener and read or overwrite lastPosition, so a selection restored elsewhere can be cleared by
 * the next tap.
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

public class CompanyFilterAreaAdapterNew extends JHBaseListAdapter<UserAreaQueryRes.ContentBean> {
    private OnItemLinstener onItemLinstener;
    /**
     * Line count for the row text; the value 2 switches the text to two lines.
     */
    private int lines;
    private int type;
    /**
     * Row tapped last, or -1 for none; setLastPosition can also change it from outside.
     */
    private int lastPosition=-1;

    public CompanyFilterAreaAdapterNew(Context mContext, List<UserAreaQueryRes.ContentBean> mData, int mLayoutResId) {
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
                    // Size check skips a lastPosition set from outside that points past the list.
                    if (lastPosition != -1 && lastPosition != position&&mData.size()>lastPosition) {
                        mData.get(lastPosition).setIsSelected(false);
                    }
                    // Flipping means a second tap on the same row deselects it, while lastPosition
                    // still points at that row.
                    item.setIsSelected(!item.isIsSelected());
                    notifyDataSetChanged();
                    if (onItemLinstener != null) {
                        //region 单选
                        onItemLinstener.onSelectState(item, item.isIsSelected(),true);
                        if(lastPosition != -1 && lastPosition != position&&mData.size()>lastPosition) {
                            onItemLinstener.onSelectState(
                                    mData.get(lastPosition),false,true);
                        }
                        //endregion
                    }
                    // Stored after the callbacks, so the checks above compare against the row
                    // tapped before this one.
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
            // The bean is looked up before removeAll shifts the indexes, and indexOf after it
            // gives the bean's new index, or -1 if it was removed or no row was tapped.
            UserAreaQueryRes.ContentBean lastItem = lastPosition >= 0 && lastPosition < mData.size() ? mData.get(lastPosition) : null;
            mData.removeAll(dataBeans);
            lastPosition = lastItem == null ? -1 : mData.indexOf(lastItem);
            for(UserAreaQueryRes.ContentBean dataBean:dataBeans){
                if(onItemLinstener != null){
                    dataBean.setIsSelected(false);
                    // Removed beans are unflagged and reported only while a listener is attached;
                    // the third argument is true here as well.
                    onItemLinstener.onSelectState(dataBean, false,true);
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
        // Indexes from the old entries are meaningless for the new ones, so the stored tap is
        // cleared.
        lastPosition = -1;
        if(mData == null) {
            mData = new ArrayList<>();
        }
        // The list object is reused, so any other holder of this list sees the new entries.
        mData.clear();
        if(dataBeans != null){
            mData.addAll(dataBeans);
        }
        if(onItemLinstener !=null){
            onItemLinstener.dataSize(mData.size());
            // The title follows the first entry after the refill; an empty list gives an empty
            // title.
            onItemLinstener.title(getTitle());
        }
        notifyDataSetChanged();
    }

    /**
     * Unflags and reports every entry only when a listener is set; lastPosition is left as it was.
     */
    public void resetData() {
        if(mData != null){
            for(UserAreaQueryRes.ContentBean dataBean:mData){
                if(onItemLinstener != null){
                    dataBean.setIsSelected(false);
                    onItemLinstener.onSelectState(dataBean, false,true);
                }
            }
            if(onItemLinstener !=null){
                onItemLinstener.dataSize(mData.size());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike the other area adapters, the selected branch also sets the icon image, so the row
     * shows this drawable whatever the layout sets. Both branches set the background, text colour
     * and icon visibility.
     */
    private void setSelectState(TextView textView, ImageView selectImg, boolean isSelect) {
        if(isSelect) {
            textView.setBackgroundResource(R.drawable.shape_e4effa_r_2);
            textView.setTextColor(Color.parseColor("#1377e3"));
            selectImg.setImageResource(R.drawable.ic_reform_area_select_blue);
            selectImg.setVisibility(View.VISIBLE);
        } else {
            selectImg.setVisibility(View.GONE);
            textView.setBackgroundResource(R.drawable.shape_reform_screen_area_unselect);
            textView.setTextColor(Color.parseColor("#2D2F32"));
        }
    }

    /**
     * isClick is true in every call this class makes, including the calls from remove and reset.
     */
    public interface OnItemLinstener{
        public void onSelectState(UserAreaQueryRes.ContentBean contentBean, boolean isSelect, boolean isClick);
        public void dataSize(int size);
        public void title(String title);
    }

    public void setOnItemLinstener(OnItemLinstener onItemLinstener){
        this.onItemLinstener = onItemLinstener;
    }

    /**
     * Lets other code reach the same listener, for example to send callbacks that match the ones
     * this adapter sends.
     */
    public OnItemLinstener getOnItemLinstener(){
        return onItemLinstener;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    /**
     * Marks which row the next tap on a different row should clear; no range check is done here,
     * and -1 means none.
     */
    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void setLines(int line, int type){
        this.lines = line;
        this.type = type;
    }

    // 根据首项的区域级别返回标题
    private String getTitle(){
        // Reads only the first entry's level as the strings "1" to "5"; any other level, a null
        // level or an empty list gives an empty title. Example: a first entry with level "5" picks
        // the last title.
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
     * Collects every flagged bean in list order into a new list, which is empty when the list is
     * null or empty or nothing is flagged.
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
