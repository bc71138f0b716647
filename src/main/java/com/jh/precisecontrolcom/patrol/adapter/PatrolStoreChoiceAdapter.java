package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.net.returnDto.ReturnLocationDto;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the patrol store filter (checked or not, branch, business state ...): touching a
 * choice makes it the group's only chosen one.
 */
public class PatrolStoreChoiceAdapter extends RecyclerView.Adapter<PatrolStoreChoiceAdapter.ViewHolder> {
    private final Context context;
    /**
     * The list is the caller's own. Choosing writes the check flags into its items, so the caller
     * reads the choice from the same list.
     */
    private List<ReturnLocationDto.ReturnLocation> list = new ArrayList<>();
    private int type;

    public PatrolStoreChoiceAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list shows no rows. Type is kept only so that the owner can tell the groups apart
     * through getType.
     */
    public void setData(List<ReturnLocationDto.ReturnLocation> list, int type) {
        this.list = list;
        this.type = type;
        notifyDataSetChanged();
    }

    public int getType() {
        return type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_patrol_store_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReturnLocationDto.ReturnLocation item = list.get(position);
        holder.text.setText(item.getName());
        PatrolStoreChoiceLineItemAdapter.showChecked(context, holder.text, item.isCheck());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.patrol_choice_text);
            itemView.setOnClickListener(this);
        }

        /**
         * Single choice: touching an item checks it and unchecks the rest. Touching the chosen
         * item again keeps it chosen. Every row is redrawn because the old choice changes too.
         */
        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setCheck(i == position);
            }
            notifyDataSetChanged();
        }
    }
}
