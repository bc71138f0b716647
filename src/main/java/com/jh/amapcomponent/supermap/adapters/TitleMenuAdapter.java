/*
 * RecyclerView adapter for the top-right title menu. Each TopRightBean's id picks a fixed icon and
 * label, and a click hands that id back to the OnMenuClickListener given at construction. Rows are
 * inflated from layout_title_menu_item and separated by a divider that the last row hides.
 */
package com.jh.amapcomponent.supermap.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

public class TitleMenuAdapter extends RecyclerView.Adapter<TitleMenuAdapter.ViewHolder>{
    private Context mContext;
    private List<CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.TopRightBean> mTopRights;
    private OnMenuClickListener mOnMenuClickListener;

    public TitleMenuAdapter(Context context, OnMenuClickListener onMenuClickListener, List<CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.TopRightBean> topRights) {
        mContext = context;
        mOnMenuClickListener = onMenuClickListener;
        mTopRights = topRights;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_title_menu_item,viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        CategoryMapData.ContentBean.MapInfoListBean.LayoutConfigBean.TopRightBean topRight = mTopRights.get(i);
        // Ids "1", "2" and "3" select the scan, store check-in and switch-store entries; other ids
        // set neither icon nor text here.
        if (topRight.getId().equals("1")){
            viewHolder.ivMenuIcon.setImageResource(R.drawable.amap_title_menu_scan);
            viewHolder.tvMenuNick.setText("扫一扫");
        }else if (topRight.getId().equals("2")){
            viewHolder.ivMenuIcon.setImageResource(R.drawable.amap_title_menu_apply);
            viewHolder.tvMenuNick.setText("门店入驻");
        }else if (topRight.getId().equals("3")){
            viewHolder.ivMenuIcon.setImageResource(R.drawable.amap_title_menu_change);
            viewHolder.tvMenuNick.setText("切换门店");
        }
        // getItemCount()-1 is the last index, so only the final row hides its divider.
        if (getItemCount()-1 == i){
            viewHolder.vLine.setVisibility(View.GONE);
        }else{
            viewHolder.vLine.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind, so the captured bean always matches the row's
        // current position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnMenuClickListener!=null){
                    // Passes the raw id string and leaves the action for each id to the listener;
                    // without a listener, clicks do nothing.
                    mOnMenuClickListener.onItemClick(topRight.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so it shows no rows.
        return mTopRights!=null?mTopRights.size():0;
    }

    /**
     * Looks up the icon, label and divider once when the row is created, so binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView ivMenuIcon;
        private TextView tvMenuNick;
        private View vLine;
        public ViewHolder(View view){
            super(view);
            ivMenuIcon = view.findViewById(R.id.iv_menu_icon);
            tvMenuNick = view.findViewById(R.id.tv_menu_nick);
            vLine = view.findViewById(R.id.view_line);
        }
    }

    public interface OnMenuClickListener{
        void onItemClick(String id);
    }
}
