package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolLabelListResult;
import com.jh.precisecontrolcom.patrol.utils.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The store labels of the patrol store filter: one first-level label is opened at a time, and one
 * of its second-level labels is chosen.
 */
public class PatrolStoreChoiceLabelAdapter extends RecyclerView.Adapter<PatrolStoreChoiceLabelAdapter.ViewHolder> {
    private final Context context;
    private List<PatrolLabelListResult.Label> labels = new ArrayList<>();

    public PatrolStoreChoiceLabelAdapter(Context context) {
        this.context = context;
    }

    /**
     * The labels are the caller's, and the open and chosen state is written into them. A null list
     * shows nothing.
     */
    public void setData(List<PatrolLabelListResult.Label> labels) {
        this.labels = labels;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_patrol_check_store_choice_line_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PatrolLabelListResult.Label label = labels.get(position);
        holder.text.setText(label.getName());
        PatrolStoreChoiceLineItemAdapter.showChecked(context, holder.text, label.isCheck());
        holder.right.setImageResource(label.isCheck() ? R.drawable.icon_patrol_check_xuanzhong : R.drawable.icon_patrol_check_xiala);
        holder.children.setVisibility(label.isCheck() ? View.VISIBLE : View.GONE);
        // A new child adapter is made on every bind, so the grid always shows the label's current
        // children.
        holder.children.setAdapter(new ChildAdapter(label.getChildLabels()));
    }

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView text;
        final ImageView right;
        final RecyclerView children;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.patrol_choice_text);
            right = itemView.findViewById(R.id.patrol_choice_right);
            children = itemView.findViewById(R.id.item_recycleview);
            // The second-level labels are laid out two to a row.
            children.setLayoutManager(new FullyGridLayoutManager(context, 2));
            // Only patrol_choice_item takes the touch, not the whole item view that also holds the
            // child grid.
            itemView.findViewById(R.id.patrol_choice_item).setOnClickListener(this);
        }

        /**
         * Opening a label closes every other one. Every label's children, open or not, are reset
         * so that the first child is chosen. Touching the open label again keeps it open and
         * resets its choice to the first child.
         */
        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            for (int i = 0; i < labels.size(); i++) {
                PatrolLabelListResult.Label label = labels.get(i);
                label.setCheck(i == position);
                List<PatrolLabelListResult.Label> children = label.getChildLabels();
                for (int k = 0; children != null && k < children.size(); k++) {
                    children.get(k).setCheck(k == 0);
                }
            }
            notifyDataSetChanged();
        }
    }

    private class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ChildHolder> {
        private final List<PatrolLabelListResult.Label> children;

        ChildAdapter(List<PatrolLabelListResult.Label> children) {
            // A label without children gets an empty grid instead of failing on null.
            this.children = children == null ? new ArrayList<PatrolLabelListResult.Label>() : children;
        }

        @Override
        public ChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChildHolder(LayoutInflater.from(context).inflate(R.layout.item_patrol_store_choice, parent, false));
        }

        @Override
        public void onBindViewHolder(ChildHolder holder, int position) {
            holder.text.setText(children.get(position).getName());
            PatrolStoreChoiceLineItemAdapter.showChecked(context, holder.text, children.get(position).isCheck());
        }

        @Override
        public int getItemCount() {
            return children.size();
        }

        class ChildHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            final TextView text;

            ChildHolder(View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.patrol_choice_text);
                itemView.setOnClickListener(this);
            }

            /**
             * One child is chosen within its own label. Only this grid is redrawn; the first-level
             * rows are left as they are.
             */
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                for (int k = 0; k < children.size(); k++) {
                    children.get(k).setCheck(k == position);
                }
                notifyDataSetChanged();
            }
        }
    }
}
