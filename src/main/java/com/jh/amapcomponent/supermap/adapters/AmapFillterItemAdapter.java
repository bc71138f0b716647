/*
 * Adapts a list of filter field beans into rows showing a value text, an icon loaded from the
 * bean's icon URL, and a check mark that is blue or gray according to the bean's selected flag. A
 * tap only forwards the row's position to OnFillterListener; the adapter itself never changes the
 * flag. The check mark therefore changes only after the listener updates the bean and the list is
 * rebound, for example through setData.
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

import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.pelmedor.commonlib.amapcomponent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图筛选adapter
 */
public class AmapFillterItemAdapter extends RecyclerView.Adapter<AmapFillterItemAdapter.ViewHolder> {

    private Context mContext;
    private List<ResMapFilterData.DataFieldItemBean> mMapBody;
    private OnFillterListener mOnFillterListener;

    public AmapFillterItemAdapter(Context context, OnFillterListener listener
            , ArrayList<ResMapFilterData.DataFieldItemBean> mapBody) {
        this.mContext = context;
        this.mOnFillterListener = listener;
        this.mMapBody = mapBody;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_fillter_normal_item,
                parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ResMapFilterData.DataFieldItemBean data = mMapBody.get(position);
        holder.tvFillterContent.setText(data.getValue());
        holder.tvFillterContent.setText(data.getValue());
        JHImageLoader.with(mContext)
                .url(data.getIcon())
                .into(holder.iv_fillter_icon);

        // Both branches set an image, so a recycled row never keeps the previous item's check
        // state.
        if (data.isIsSelected()){
            holder.ivFillterCheck.setImageResource(R.drawable.amap_check_blue);
        }else {
            holder.ivFillterCheck.setImageResource(R.drawable.amap_check_gray);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnFillterListener != null) {
                    // The position is the one captured at bind time; setData rebinds every row, so
                    // it stays current when the list is replaced that way.
                    mOnFillterListener.onItemCheck(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mMapBody == null ? 0
                : mMapBody.size() > 0 ? mMapBody.size() : 0;
    }

    /**
     * 添加数据
     *
     * @param mapBody
     */
    public void setData(List<ResMapFilterData.DataFieldItemBean> mapBody) {
        this.mMapBody = mapBody;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvFillterContent;
        private ImageView ivFillterCheck;
        private ImageView iv_fillter_icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFillterContent = itemView.findViewById(R.id.tv_fillter_content);
            ivFillterCheck = itemView.findViewById(R.id.iv_fillter_check);
            iv_fillter_icon = itemView.findViewById(R.id.iv_fillter_icon);
        }
    }


    /**
     * 选中回调接口
     */
    public interface OnFillterListener {
        void onItemCheck(int position);
    }

}
