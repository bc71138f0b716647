/*
 * Supplies a RecyclerView with one cell per watermark style, taking images and titles from
 * WatermarkLibray and framing the selected cell. The selected index is read from shared
 * preferences under "watermark_select_idenx" when the adapter is built. On each click the index
 * goes to the listener, is written back to preferences and stored in selectIndex, and then the
 * whole list is redrawn.
 */
package com.jh.signrecord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.signrecord.widget.WatermarkLibray;
import com.video.monitor.R;

public class WaterMarkAdapter extends RecyclerView.Adapter<WaterMarkAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * mRes and mTitles are read at the same position, and getItemCount uses only mRes, so mTitles
     * needs at least as many entries as mRes.
     */
    private int[] mRes;
    private String[] mTitles;
    /**
     * Position of the framed cell; it is 0 when nothing has been stored yet.
     */
    private int selectIndex = 0;

    public WaterMarkAdapter(Context context, OnItemClickListener onItemClickListener) {
        mContext = context;
        //从sp中获取当前要显示的position
        selectIndex = JHSharedPreferencesUtils.init(context).getInt("watermark_select_idenx", 0);
        mOnItemClickListener = onItemClickListener;
        WatermarkLibray watermarkLibray = new WatermarkLibray();
        mRes = watermarkLibray.getRes();
        mTitles = watermarkLibray.getTitle();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_watermark, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(WaterMarkAdapter.ViewHolder holder, final int position) {
        // Glide loads the resource into the reused ImageView, replacing whatever an earlier
        // binding showed there.
        Glide.with(mContext).load(mRes[position]).into(holder.ivWatermark);
        // Both branches set a background because holders are recycled; without the else, a reused
        // cell could keep the selected frame.
        if (selectIndex==position){
            holder.ivWatermark.setBackgroundResource(R.drawable.shape_selecte_watermark_style);
        }else {
            holder.ivWatermark.setBackgroundResource(R.drawable.shape_non_selecte_watermark_style);
        }
        holder.tvWatermark.setText(mTitles[position]);
        // The handler keeps the position it was bound with. For example, tapping cell 3 stores 3,
        // sets selectIndex to 3 and redraws, so only cell 3 gets the selected shape.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener a tap does nothing: the selection is neither saved nor
                // moved.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                    //将当前position存到sp中
                    JHSharedPreferencesUtils.init(mContext).putInt("watermark_select_idenx",position);
                    selectIndex = position;
                    // A full redraw is used because two cells change at once, the old selection
                    // losing its frame and the new one gaining it.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mRes.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivWatermark;
        TextView tvWatermark;
        public ViewHolder(View itemView) {
            super(itemView);
            ivWatermark = (ImageView) itemView.findViewById(R.id.iv_watermark);
            tvWatermark = (TextView) itemView.findViewById(R.id.tv_watermark);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
