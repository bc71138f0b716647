/*
 * Supplies rows for a list of recommended items, inflating each row from
 * layout_bottom_fine_recommend_list_item. A ViewHolder is cached in each row's tag so recycled
 * rows skip findViewById. Data is held in mDatas, which refreshData replaces before triggering a
 * redraw.
 */
package com.jh.amapcomponent.bottom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmedor.commonlib.amapcomponent.R;

import java.util.ArrayList;
import java.util.List;

public class MapBottomFineRecommendStoreAdapter extends BaseAdapter {
    private Context mContext;
    private List<Object> mDatas;
    private LayoutInflater mInflater;

    public MapBottomFineRecommendStoreAdapter(Context context){
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    public void clearData(){
        mDatas.clear();
    }

    /**
     * The caller's list is kept by reference, not copied, so a later clearData empties that same
     * list.
     */
    public void refreshData(List<Object> datas){
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count is fixed at ten whatever the data size, and getItem returns null for
        // positions beyond mDatas.
        return 10;
    }

    @Override
    public Object getItem(int position) {
        if (position < mDatas.size()){
            return mDatas.get(position);
        }else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_bottom_fine_recommend_list_item,null);
            viewHolder.text = convertView.findViewById(R.id.text);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        return convertView;
    }

    private class ViewHolder {
        TextView text;
    }
}
