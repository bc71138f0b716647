/*
 * Shows a single-selection list of AreaLevel names in a RecyclerView. Tapping a name marks every
 * row with the same code as checked and clears all the others, redraws the text colours, and
 * reports the tapped area to AreaSelectListener. setData copies the given list, so the AreaLevel
 * objects and their checked flags stay shared with the caller.
 */
package com.jh.precisecontrolcom.taskengine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.taskengine.model.AreaLevel;

import java.util.ArrayList;
import java.util.List;

public class StoreSearchAreaAdapter extends RecyclerView.Adapter<StoreSearchAreaAdapter.ViewHolder> {

    private Context context;
    private List<AreaLevel> mdto = new ArrayList<AreaLevel>();
    private StoreSearchAreaAdapter.AreaSelectListener selectListener;

    /**
     * The listener is called on every tap without a null check, so it must not be null.
     */
    public StoreSearchAreaAdapter(Context context, StoreSearchAreaAdapter.AreaSelectListener listener) {
        this.context = context;
        selectListener = listener;
    }

    /**
     * A null list empties the adapter.
     */
    public void setData(List<AreaLevel> data) {
        mdto.clear();
        if(null != data) {
            mdto.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_store_pow_item,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreSearchAreaAdapter.ViewHolder viewHolder, final int position) {
        final AreaLevel item = mdto.get(position);
        viewHolder.tv_name .setText(item.getName());
        viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are updated and redrawn before the callback, so the listener sees the
                // new selection.
                changeSelect(item);
                notifyDataSetChanged();
                selectListener.areaSelectEd(item);
            }
        });
        int color;
        // The text colour is the only cue that a row is selected, and it is reset on every bind
        // for recycled holders.
        if(item.isCheckEd()) {
            color = ContextCompat.getColor(context, R.color.self_inspect_599199);
        }else {
            color = ContextCompat.getColor(context, R.color.self_inspect_5E637B);
        }
        viewHolder.tv_name.setTextColor(color);
    }

    /**
     * Matches by code rather than by object identity. If two rows share a code, both end up
     * checked: codes [a, b, a] with a tapped give [true, false, true].
     */
    private void changeSelect(AreaLevel item) {
        for (AreaLevel areaLevel : mdto) {
            if(areaLevel.getCode().equals(item.getCode())) {
                areaLevel.setCheckEd(true);
            }else {
                areaLevel.setCheckEd(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mdto.size();
    }

    static class ViewHolder extends  RecyclerView.ViewHolder{
        TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }


    public interface AreaSelectListener {
        void areaSelectEd(AreaLevel areaLevel);
    }
}
