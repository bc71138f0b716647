package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.net.returnDto.ReturnStoreTypeDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The store types under one business line of the patrol store filter: one of them is chosen.
 */
public class PatrolStoreChoiceLineItemAdapter extends RecyclerView.Adapter<PatrolStoreChoiceLineItemAdapter.ViewHolder> {
    private final Context context;
    private List<ReturnStoreTypeDto.ReturnStoreType> list = new ArrayList<>();

    public PatrolStoreChoiceLineItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ReturnStoreTypeDto.ReturnStoreType> list) {
        // A null list becomes an empty one, so getItemCount and onClick need no null check.
        this.list = list == null ? new ArrayList<ReturnStoreTypeDto.ReturnStoreType>() : list;
        notifyDataSetChanged();
    }

    /**
     * This look is shared by all the filter adapters: a chosen item gets the green colour and the
     * light green border, the others the grey ones.
     */
    static void showChecked(Context context, TextView text, boolean checked) {
        text.setTextColor(context.getResources().getColor(checked ? R.color.self_inspect_0FAF1C : R.color.self_inspect_666666));
        text.setBackgroundResource(checked ? R.drawable.border_patrol_check_green_light : R.drawable.border_patrol_check_grey_e);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_patrol_store_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The items are the caller's objects, so the check flags set here are what the caller
        // reads as the chosen store type.
        ReturnStoreTypeDto.ReturnStoreType item = list.get(position);
        holder.text.setText(item.getName());
        showChecked(context, holder.text, item.isCheck());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.patrol_choice_text);
            itemView.setOnClickListener(this);
        }

        /**
         * Touching a type chooses it alone among the types of this line. Touching the chosen one
         * keeps it chosen.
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
