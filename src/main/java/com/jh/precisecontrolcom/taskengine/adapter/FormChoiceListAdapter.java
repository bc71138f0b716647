/*
 * Shows a list of forms as rows, each with a name and a check icon, and lets the user toggle a
 * form's selection by tapping either the icon or the row. setData copies the caller's items into
 * the adapter's own list, but the item objects themselves are shared, so the check flags flipped
 * here also change the caller's objects. Every toggle redraws the whole list, and each bind
 * chooses the checked or unchecked icon from the item's current flag.
 */
package com.jh.precisecontrolcom.taskengine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.taskengine.net.res.TaskAppFormsDto;

import java.util.ArrayList;
import java.util.List;

public class FormChoiceListAdapter extends RecyclerView.Adapter<FormChoiceListAdapter.ViewHolder> {
    /**
     * Holds references to the caller's items; its contents are replaced only through setData.
     */
    private List<TaskAppFormsDto> mdto = new ArrayList();

    private Context context;

    public FormChoiceListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list leaves the adapter empty rather than failing.
     */
    public void setData(List<TaskAppFormsDto> data) {
        mdto.clear();
        if (data != null) {
            mdto.addAll(data);
        }
        notifyDataSetChanged();
    }


    @Override
    public FormChoiceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goverment_form_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FormChoiceListAdapter.ViewHolder holder, final int position) {
        final TaskAppFormsDto day = mdto.get(position);
        holder.tv_personname.setText(day.getFormName());
        holder.iv_storechoice.setVisibility(View.VISIBLE);
        holder.iv_storechoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeChoiceUi(day);
            }
        });
        holder.atlas_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeChoiceUi(day);
            }
        });
        // Both icon states are set explicitly because a recycled holder still shows the previous
        // row's image.
        if (day.isCheck()) {
            holder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_checked);
        } else {
            holder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_check);
        }

    }

    /**
     * Matches by id rather than by object, so every entry sharing the tapped id flips together;
     * e.g. two rows with id "A", both unchecked, become checked on one tap. Each entry's getId
     * must be non-null. The whole list is redrawn because several rows may change.
     */
    private void changeChoiceUi(TaskAppFormsDto day) {
        for (TaskAppFormsDto taskDto : mdto) {
            if (taskDto.getId().equals(day.getId())) {
                taskDto.setCheck(!taskDto.isCheck());
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mdto.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_personname;
        ImageView iv_storechoice;
        private RelativeLayout atlas_item;

        public ViewHolder(View view) {
            super(view);
            tv_personname = (TextView) view.findViewById(R.id.tv_personname);
            iv_storechoice = (ImageView) view.findViewById(R.id.iv_storechoice);
            atlas_item = (RelativeLayout) view.findViewById(R.id.atlas_item);
        }

    }

}
