/*
 * Shows people with a check icon that toggles their selection, but only when the adapter was built
 * with editing allowed. A read-only adapter hides the icon and attaches no click handlers. The
 * checked flags live on the SearchPerson objects shared with the caller, so the caller reads
 * selections back from its own list. Every toggle redraws the whole list.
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
import com.jh.precisecontrolcom.taskengine.model.SearchPerson;

import java.util.ArrayList;
import java.util.List;

public class PersonOnlineChoiceListAdapter extends RecyclerView.Adapter<PersonOnlineChoiceListAdapter.ViewHolder> {

    private List<SearchPerson> mdto = new ArrayList();
    private boolean isCanEdit;
    private boolean isCanDel;

    private SearchPersonDelLisener listener;

    public void setDelListener(SearchPersonDelLisener listener) {
        this.listener = listener;
    }

    public interface SearchPersonDelLisener {
        void storeDel(SearchPerson sp, int position);
    }

    private Context context;

    public PersonOnlineChoiceListAdapter(Context context, boolean isCanEdit, boolean isCanDel) {
        this.context = context;
        this.isCanEdit = isCanEdit;
        this.isCanDel = isCanDel;
    }

    public void setData(List<SearchPerson> data) {
        mdto.clear();
        if (data != null) {
            mdto.addAll(data);
        }
        notifyDataSetChanged();
    }


    @Override
    public PersonOnlineChoiceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_person_online_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PersonOnlineChoiceListAdapter.ViewHolder holder, final int position) {
        final SearchPerson day = mdto.get(position);
        holder.tv_personname.setText(day.getUserName());
        // In edit mode the icon and the whole row both flip the same person's flag.
        if (isCanEdit) {
            holder.iv_storechoice.setVisibility(View.VISIBLE);
            holder.iv_storechoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    day.setChecked(!day.isChecked());
                    notifyDataSetChanged();
                }
            });
            holder.atlas_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    day.setChecked(!day.isChecked());
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.iv_storechoice.setVisibility(View.GONE);
        }
        // This runs in both modes; in read-only mode the image is set on a hidden view.
        if (day.isChecked()) {
            holder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_checked);
        } else {
            holder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_check);
        }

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
