package com.jh.intelligentcommunicate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.model.ChooseThreeModel;

import java.util.List;

/**
 * A condition block's labels: each label's name over the grid of its sub-labels, which are ticked
 * in ChooseConditionThreeAdapter.
 */
public class ChooseConditionTwoAdapter extends RecyclerView.Adapter<ChooseConditionTwoAdapter.TwoVh> {
    private final Context context;
    private List<ChooseThreeModel> datas;
    /**
     * One block code for every label of the block, handed down to each sub-label grid.
     */
    private String blockCode;

    public ChooseConditionTwoAdapter(Context context) {
        this.context = context;
    }

    public class TwoVh extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView content;

        public TwoVh(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text_title);
            content = itemView.findViewById(R.id.rcy_content);
        }
    }

    @NonNull
    @Override
    public TwoVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TwoVh(LayoutInflater.from(context).inflate(R.layout.item_communicate_choose_condition_two, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TwoVh holder, int position) {
        ChooseThreeModel model = datas.get(position);
        holder.title.setText(model.getLabelName());
        // A label without a name hides its title, but its sub-labels still show.
        holder.title.setVisibility(TextUtils.isEmpty(model.getLabelName()) ? View.GONE : View.VISIBLE);
        // A new grid per bind keeps a recycled row from showing another label's sub-labels. It has
        // three columns.
        ChooseConditionThreeAdapter three = new ChooseConditionThreeAdapter(context);
        holder.content.setLayoutManager(new GridLayoutManager(context, 3));
        holder.content.setAdapter(three);
        three.refreshData(model.getLabelSubList(), blockCode);
    }

    @Override
    public int getItemCount() {
        // Before refreshData, or with a null list, nothing is shown.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Replaces the labels and block code and redraws every row. The list is kept as passed, not
     * copied.
     */
    public void refreshData(List<ChooseThreeModel> list, int showType, String blockCode) {
        this.datas = list;
        this.blockCode = blockCode;
        notifyDataSetChanged();
    }
}
