/*
 * Adapts a list of map info beans into a single-choice grid in which the bean with IsDefault 1
 * shows the selected icon and text color. setDefaltData runs from the constructor and from
 * setData, finds that bean, remembers its index in mDefalt, and flags the first bean when none is
 * flagged. Tapping another row moves the flag from the remembered bean to the tapped one, redraws
 * the whole list and reports the new position to OnAmapTemplateListener. Tapping the current
 * choice does nothing. The beans are changed in place, so the caller's list reflects the choice.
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
import com.jh.common.app.application.AppSystem;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.List;

/**
 * 地图模板列表
 */
public class AmapTemplateMapAdapter extends RecyclerView.Adapter<AmapTemplateMapAdapter.ViewHolder> {

    private Context mContext;
    private List<CategoryMapData.ContentBean.MapInfoListBean> mMaps;
    private OnAmapTemplateListener mOnAmapTemplateListener;
    /** The cells' size that the map switch page sets (a third of its grid); 0 keeps the row layout's. */
    private int mItemWidth, mItemHeight;
    /**
     * Index of the current choice; it is -1 only until setDefaltData has seen a non-null list.
     */
    private int mDefalt = -1;

    /**
     * 构造参数
     *
     * @param context
     * @param map
     */
    public AmapTemplateMapAdapter(Context context, List<CategoryMapData.ContentBean.MapInfoListBean> map,
                                  OnAmapTemplateListener onAmapTemplateListener) {
        this.mContext = context;
        this.mMaps = map;
        // Picks the default before any row is drawn, so mDefalt is set by the first bind.
        setDefaltData();
        this.mOnAmapTemplateListener = onAmapTemplateListener;
    }

    /** The filter page's form: its row is layout_amap_template, and its listener is set afterwards. */
    public AmapTemplateMapAdapter(Context context, List<CategoryMapData.ContentBean.MapInfoListBean> map, int layoutId) {
        this(context, map, (OnAmapTemplateListener) null);
    }

    public void setmOnAmapTemplateListener(OnAmapTemplateListener listener) {
        mOnAmapTemplateListener = listener;
    }

    public void setItemWidthAndHeight(int width, int height) {
        mItemWidth = width;
        mItemHeight = height;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the application context when none was given, so inflation and the resource
        // lookups in onBindViewHolder have a context to use.
        if (mContext == null) {
            mContext = AppSystem.getInstance().getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_amap_template,
                parent,
                false);
        if (mItemWidth > 0) {
            view.setLayoutParams(new RecyclerView.LayoutParams(mItemWidth, mItemHeight));
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final CategoryMapData.ContentBean.MapInfoListBean mapInfoListBean = mMaps.get(position);
        // Color and icon are set only when a context exists; with none, the method returns before
        // it even sets the name. A null or empty image URL starts no image load.
        if (mapInfoListBean.getIsDefault() == 1) {
            if (mContext == null) {
                return;
            }
            holder.tvAmapTemplateNick.setTextColor(mContext.getResources().getColor(R.color.amap_event_font_select_color));
            if (mapInfoListBean.getSelectImgUrl() != null
                    && mapInfoListBean.getSelectImgUrl().length() > 0) {
                if (mContext == null) {
                    return;
                }
                JHImageLoader.with(mContext)
                        .url(mapInfoListBean.getSelectImgUrl())
                        .into(holder.ivAmapTemplateIcon);
            }
        } else {
            if (mContext == null) {
                return;
            }
            holder.tvAmapTemplateNick.setTextColor(mContext.getResources().getColor(R.color.amap_event_font_color));
            if (mapInfoListBean.getImgUrl() != null
                    && mapInfoListBean.getImgUrl().length() > 0) {
                if (mContext == null) {
                    return;
                }
                JHImageLoader.with(mContext)
                        .url(mapInfoListBean.getImgUrl())
                        .into(holder.ivAmapTemplateIcon);
            }
        }
        holder.tvAmapTemplateNick.setText(mapInfoListBean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the current choice returns early, so no flags change and no callback
                // fires.
                if (mDefalt == position) {
                    return;
                }
                // The old choice is read before mDefalt moves. Example: with three rows, the
                // default at 0 and a tap on row 2, row 2 becomes 1, row 0 becomes 0, mDefalt
                // becomes 2, and the listener gets (2, 2).
                CategoryMapData.ContentBean.MapInfoListBean previousDefault = mMaps.get(mDefalt);
                if (mapInfoListBean.getIsDefault() == 0) {
                    mapInfoListBean.setIsDefault(1);
                    previousDefault.setIsDefault(0);
                } else {
                    mapInfoListBean.setIsDefault(0);
                    previousDefault.setIsDefault(1);
                }
                mDefalt = position;
                // The whole list is redrawn because two rows change: the old choice and the new
                // one.
                notifyDataSetChanged();
                if (mOnAmapTemplateListener != null) {
                    // mDefalt was just set to position, so both arguments carry the same index.
                    mOnAmapTemplateListener.onMapClick(mDefalt, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mMaps == null ? 0
                : mMaps.size() == 0 ? 0 : mMaps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivAmapTemplateIcon;
        TextView tvAmapTemplateNick;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAmapTemplateIcon = itemView.findViewById(R.id.iv_amap_template_icon);
            tvAmapTemplateNick = itemView.findViewById(R.id.tv_amap_template_nick);

        }
    }

    /**
     * 添加数据
     *
     * @param data
     */
    public void setData(List<CategoryMapData.ContentBean.MapInfoListBean> data) {
        this.mMaps = data;
        // Re-derives mDefalt for the new list, which may also flag that list's first bean as the
        // default.
        setDefaltData();
        notifyDataSetChanged();
    }

    /**
     * 设置默认选择的地图，没有默认项时选中第一项
     */
    public void setDefaltData() {
        // A null list leaves mDefalt as it was.
        if (mMaps != null) {
            mDefalt = -1;
            // The first bean flagged 1 wins, e.g. flags [0, 1, 1] give mDefalt 1; null entries are
            // skipped.
            for (int i = 0; i < mMaps.size(); i++) {
                CategoryMapData.ContentBean.MapInfoListBean map = mMaps.get(i);
                if (map != null && map.getIsDefault() == 1) {
                    mDefalt = i;
                    break;
                }
            }
            // When no bean is flagged, flags [0, 0] give mDefalt 0 and bean 0 is set to 1; an
            // empty list still gets mDefalt 0, with nothing flagged.
            if (mDefalt == -1) {
                mDefalt = 0;
                if (mMaps.size() > 0) {
                    mMaps.get(0).setIsDefault(1);
                    return;
                }
            }
        }
    }

    /**
     * 地图模板切换接口
     */
    public interface OnAmapTemplateListener {
        void onMapClick(int selection, int currentPsoition);
    }

}
