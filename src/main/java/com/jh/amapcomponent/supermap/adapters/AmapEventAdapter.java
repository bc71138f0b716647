/*
 * Adapts a list of map info beans into rows that each show a name and an icon. A bean's IsDefault
 * flag picks the selected image URL and text color when it is 1, and the normal ones for any other
 * value. Tapping a row flips that bean's flag in place, redraws only that row, then reports the
 * position to OnMapEventListener, so several rows can be selected at once. The beans are shared
 * with whoever passed the list in. setData swaps the whole list and redraws it;
 * setItemWidthAndHeight fixes the cell size for holders created after it is called.
 */
package com.jh.amapcomponent.supermap.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

/**
 * 地图事件筛选
 */
public class AmapEventAdapter extends RecyclerView.Adapter<AmapEventAdapter.ViewHolder> {

    private Context mContext;
    private List<CategoryMapData.ContentBean.MapInfoListBean> mEvents;
    private OnMapEventListener mOnMapEventListener;
    /** The cells' size that the map switch page sets (a third of its grid); 0 keeps the row layout's. */
    private int mItemWidth, mItemHeight;

    /**
     * 构造适配器
     *
     * @param context         上下文
     * @param events          数据
     * @param mapEventListener 接口
     */
    public AmapEventAdapter(Context context, List<CategoryMapData.ContentBean.MapInfoListBean> events,
                            OnMapEventListener mapEventListener) {
        this.mContext = context;
        this.mEvents = events;
        this.mOnMapEventListener = mapEventListener;
    }

    /** The filter page's form: its row is layout_amap_event, and its listener is set afterwards. */
    public AmapEventAdapter(Context context, List<CategoryMapData.ContentBean.MapInfoListBean> events, int layoutId) {
        this(context, events, (OnMapEventListener) null);
    }

    public void setmOnMapEventListener(OnMapEventListener listener) {
        mOnMapEventListener = listener;
    }

    public void setItemWidthAndHeight(int width, int height) {
        mItemWidth = width;
        mItemHeight = height;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the view itself while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_amap_event,
                parent,
                false);
        // A width of 0 or less keeps the layout's params; a positive width replaces them, and the
        // height is then used as given, even 0.
        if (mItemWidth > 0) {
            view.setLayoutParams(new RecyclerView.LayoutParams(mItemWidth, mItemHeight));
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // position is captured at bind time, and the click handler below reports this same value,
        // so it is the position the row had when it was last bound.
        final CategoryMapData.ContentBean.MapInfoListBean eventInfoListBean = mEvents.get(position);
        holder.tvAmapEventNick.setText(eventInfoListBean.getName());
        if (eventInfoListBean.getIsDefault() == 1) {
            JHImageLoader.with(mContext)
                    .url(eventInfoListBean.getSelectImgUrl())
                    .into(holder.ivAmapEventIcon);
            holder.tvAmapEventNick.setTextColor(mContext.getResources().getColor(R.color.amap_event_font_select_color));
        } else {
            JHImageLoader.with(mContext)
                    .url(eventInfoListBean.getImgUrl())
                    .into(holder.ivAmapEventIcon);
            holder.tvAmapEventNick.setTextColor(mContext.getResources().getColor(R.color.amap_event_font_color));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips 1 to 0 and any other value to 1, e.g. 0 becomes 1 and 2 also becomes 1.
                eventInfoListBean.setIsDefault(eventInfoListBean.getIsDefault() == 1 ? 0 : 1);
                // The row is redrawn directly rather than through a notify call, so only this row
                // changes and no rebind happens.
                if (eventInfoListBean.getIsDefault() == 1) {
                    JHImageLoader.with(mContext)
                            .url(eventInfoListBean.getSelectImgUrl())
                            .into(holder.ivAmapEventIcon);
                    holder.tvAmapEventNick.setTextColor(mContext.getResources().getColor(R.color.amap_event_font_select_color));
                } else {
                    JHImageLoader.with(mContext)
                            .url(eventInfoListBean.getImgUrl())
                            .into(holder.ivAmapEventIcon);
                    holder.tvAmapEventNick.setTextColor(mContext.getResources().getColor(R.color.amap_event_font_color));
                }
                if (mOnMapEventListener != null) {
                    mOnMapEventListener.onEventClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; the middle test returns the same 0 that size() would.
        return mEvents == null ? 0
                : mEvents.size() == 0 ? 0
                : mEvents.size();
    }

    /**
     * 添加数据
     *
     * @param eventInfoListBeans
     */
    public void setData(List<CategoryMapData.ContentBean.MapInfoListBean> eventInfoListBeans) {
        // The list is kept by reference, not copied, so later changes to it need another notify
        // call before they show.
        mEvents = eventInfoListBeans;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivAmapEventIcon;
        TextView tvAmapEventNick;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAmapEventIcon = itemView.findViewById(R.id.iv_amap_event_icon);
            tvAmapEventNick = itemView.findViewById(R.id.tv_amap_event_nick);
        }
    }

    /**
     * 地图事件点击接口
     */
    public interface OnMapEventListener {
        void onEventClick(int position);
    }

}
