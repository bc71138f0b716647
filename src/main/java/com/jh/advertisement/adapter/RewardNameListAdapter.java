/*
 * Shows a list of names as an endless scroll by reporting a huge item count and mapping each
 * position back into the list with a modulo. Each row inflates a single-text layout and shows one
 * name in it.
 */
package com.jh.advertisement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmedor.commonlib.publicadvertisement.R;

import java.util.List;

public class RewardNameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> mList;

    public RewardNameListAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RewardNameListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.lay_single_text, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((RewardNameListViewHolder) viewHolder).tv.setText(mList.get(i % mList.size()));
    }

    @Override
    public int getItemCount() {
        // endless scrolling; nothing to cycle through when the list is empty
        if (mList == null || mList.isEmpty()) {
            return 0;
        }
        // Integer.MAX_VALUE positions lets the list be scrolled for a very long way before it
        // ends.
        return Integer.MAX_VALUE;
    }

    class RewardNameListViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;

        public RewardNameListViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_name);
        }
    }
}
