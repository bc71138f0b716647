/*
 * Supplies a fixed five rows to a RecyclerView. Each row is inflated from
 * layout_fillter_content_item with no per-position content set, so every row shows the layout
 * exactly as designed.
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

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * 地图筛选事件adapter
 */
public class AmapFillterEventAdapter extends RecyclerView.Adapter<AmapFillterEventAdapter.ViewHolder> {

    private Context mContext;

    public AmapFillterEventAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_fillter_content_item,
                parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data; changing it changes how many copies of the layout
        // appear.
        return 5;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvContent;
        private ImageView ivAmapIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
