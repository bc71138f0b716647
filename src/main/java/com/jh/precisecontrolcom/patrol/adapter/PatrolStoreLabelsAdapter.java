/*
 * Shows a list of patrol-store entries as expandable rows, each holding a two-column grid of its
 * operations. setData replaces the backing list. onBindViewHolder styles a row as checked (green
 * border, selected icon, grid shown) or unchecked (grey border, drop-down icon, grid hidden) and
 * hands the entry's operations to a fresh nested adapter. A tap on a row goes through the
 * ViewHolder's onClick to changeClickUi. That method rewrites the check flags of every entry and
 * of its operations in the shared list, then redraws all rows, so at most one row is expanded
 * after a tap.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.model.PatrolStoreOperation;
import com.jh.precisecontrolcom.patrol.net.returnDto.ReturnStoreTypeDto;
import com.jh.precisecontrolcom.patrol.utils.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 巡店主界面 Adapter
 */

public class PatrolStoreLabelsAdapter extends RecyclerView.Adapter<PatrolStoreLabelsAdapter.ViewHolder> {

    /**
     * setData copies the caller's entries into this list instead of keeping the caller's list, but
     * the entry objects are shared, so changeClickUi's flag changes are visible to whoever
     * supplied them.
     */
    private List<PatrolStoreOperation> otherList = new ArrayList<>();
    private Context context = null;

    public PatrolStoreLabelsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears and refills the list, then redraws every row; passing null makes ArrayList.addAll
     * throw after the old entries are already cleared.
     */
    public void setData(List<PatrolStoreOperation> others) {
        if (otherList != null) {
            otherList.clear();
        }
        otherList.addAll(others);

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_patrol_check_store_choice_line_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PatrolStoreOperation other = otherList.get(position);
        holder.patrol_choice_text.setText(other.getName());
        // The check flag drives both the styling and the expansion: only checked rows make the
        // operations grid visible.
        if (other.isCheck()){
            holder.patrol_choice_text.setTextColor(context.getResources().getColor(R.color.self_inspect_0FAF1C));
            holder.patrol_choice_item.setBackgroundResource(R.drawable.border_patrol_check_green_light);

            holder.patrol_choice_right.setVisibility(View.VISIBLE);
            holder.patrol_choice_right.setImageResource(R.drawable.icon_patrol_check_xuanzhong);
            holder.item_recycleview_layout.setVisibility(View.VISIBLE);
        } else {
            holder.patrol_choice_text.setTextColor(context.getResources().getColor(R.color.self_inspect_666666));
            holder.patrol_choice_item.setBackgroundResource(R.drawable.border_patrol_check_grey_e);

            holder.patrol_choice_right.setVisibility(View.VISIBLE);
            holder.patrol_choice_right.setImageResource(R.drawable.icon_patrol_check_xiala);
            holder.item_recycleview_layout.setVisibility(View.GONE);
        }

        // A new nested adapter is created on every bind, so the grid always shows the entry's
        // current operations, even when a row view is recycled for another entry.
        PatrolStoreChoiceLineItemAdapter patrolStoreChoiceLineItemAdapter = new PatrolStoreChoiceLineItemAdapter(context);
        holder.item_recycleview.setAdapter(patrolStoreChoiceLineItemAdapter);
        patrolStoreChoiceLineItemAdapter.setData(other.getOperations());

    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public int getItemCount() {
        return otherList.size();
    }

    /**
     * Inner (non-static) so it can reach the adapter's context and changeClickUi.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout patrol_choice_item;
        public LinearLayout item_recycleview_layout;
        public ImageView patrol_choice_left;
        public ImageView patrol_choice_right;
        public TextView patrol_choice_text;

        public RecyclerView item_recycleview;

        public ViewHolder(final View itemView) {
            super(itemView);

            patrol_choice_item = itemView.findViewById(R.id.patrol_choice_item);
            item_recycleview_layout = itemView.findViewById(R.id.item_recycleview_layout);
            patrol_choice_left = itemView.findViewById(R.id.patrol_choice_left);
            patrol_choice_right = itemView.findViewById(R.id.patrol_choice_right);
            patrol_choice_text = itemView.findViewById(R.id.patrol_choice_text);
            item_recycleview = itemView.findViewById(R.id.item_recycleview);

            patrol_choice_item.setOnClickListener(this);

            // Two-column grid with vertical scrolling switched off, so the nested grid does not
            // take vertical scrolling for itself inside the outer list.
            FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(context, 2){

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            item_recycleview.setLayoutManager(gridLayoutManager);
            item_recycleview.setHasFixedSize(true);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the adapter is
            // updating; then no index matches in changeClickUi and every row ends up unchecked.
            final int position = getAdapterPosition();
            changeClickUi(position);
        }
    }

    /**
     * 改变ui展示
     * @param position
     */
    private synchronized void changeClickUi(int position) {
        // Example with three entries and a tap on index 1: entry 1 is checked, entries 0 and 2 are
        // unchecked, and in all three the operations are reset so that only each first operation
        // stays checked. Tapping an already checked row keeps it checked rather than collapsing
        // it.
        for (int i = 0; i < otherList.size(); i++){
            if (i == position){
                otherList.get(i).setCheck(true);
            } else {
                otherList.get(i).setCheck(false);
            }

            List<ReturnStoreTypeDto.ReturnStoreType> others = otherList.get(i).getOperations();
            for (ReturnStoreTypeDto.ReturnStoreType others1 : others){
                others1.setCheck(false);
            }
            // The first operation of each entry is checked; an entry with no operations is left
            // as it is.
            if (!others.isEmpty()) {
                others.get(0).setCheck(true);
            }
        }

        // One full refresh redraws both the tapped row and the row that lost its check.
        notifyDataSetChanged();
    }

}
