/*
 * Shows a single-selection list of ResOperate.Operate business names in a RecyclerView. setData
 * stores the rows together with a type string. Tapping a name marks every row with the same
 * businessId as checked, clears the rest, redraws the text colours, and passes the tapped item
 * plus that type to OperateSelectListener. The Operate objects are shared with the caller, so
 * their checked flags stay visible outside the adapter.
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
import com.jh.precisecontrolcom.taskengine.net.res.ResOperate;

import java.util.ArrayList;
import java.util.List;

public class StoreSearchOperateAdapter extends RecyclerView.Adapter<StoreSearchOperateAdapter.ViewHolder> {

    private Context context;
    private List<ResOperate.Operate> mdto = new ArrayList<ResOperate.Operate>();
    private StoreSearchOperateAdapter.OperateSelectListener selectListener;
    /**
     * Set only by setData and passed back unchanged with each selection; it stays null until
     * setData is called.
     */
    private String type;

    /**
     * The listener is called on every tap without a null check, so it must be non-null.
     */
    public StoreSearchOperateAdapter(Context context, StoreSearchOperateAdapter.OperateSelectListener listener) {
        this.context = context;
        selectListener = listener;
    }

    /**
     * A null list empties the adapter, but the type is still replaced.
     */
    public void setData(List<ResOperate.Operate> data, String type) {
        this.type = type;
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
    public void onBindViewHolder(@NonNull StoreSearchOperateAdapter.ViewHolder viewHolder, final int position) {
        final ResOperate.Operate item = mdto.get(position);
        viewHolder.tv_name .setText(item.getBusinessName());
        viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated and redrawn before the listener runs, so the listener
                // sees the final checked flags.
                changeSelect(item);
                notifyDataSetChanged();
                selectListener.operateSelectEd(item, type);
            }
        });
        int color;
        // The colour is re-applied on every bind so recycled holders never keep a previous row's
        // state.
        if(item.isCheckEd()) {
            color = ContextCompat.getColor(context, R.color.self_inspect_599199);
        }else {
            color = ContextCompat.getColor(context, R.color.self_inspect_5E637B);
        }
        viewHolder.tv_name.setTextColor(color);
    }

    /**
     * Matches by businessId, so duplicate ids are all checked together: ids [1, 2, 1] with 1
     * tapped give [true, false, true].
     */
    private void changeSelect(ResOperate.Operate item) {
        for (ResOperate.Operate operate : mdto) {
            if(operate.getBusinessId().equals(item.getBusinessId())) {
                operate.setCheckEd(true);
            }else {
                operate.setCheckEd(false);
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


    public interface OperateSelectListener {
        void operateSelectEd(ResOperate.Operate areaLevel, String type);
    }
}
