package com.jh.precisecontrolcom.electronexamine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.electronexamine.data.ElectronDataInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The AI examine records: per row the store, the time of the check and how it was handled; a tap
 * hands the row to the listener.
 */
public class ElectronListAdapter extends RecyclerView.Adapter<ElectronListAdapter.ViewHolder> {

    public interface IOnItemClickListener {
        void onClick(ElectronDataInfo mdto, View v, int index);
    }

    private final Context context;
    private final List<ElectronDataInfo> mdto;
    private IOnItemClickListener listener;

    /**
     * type and source name the list that the rows come from; this list has one kind of row. With
     * no rows given, it starts empty, so that pages can be added to getMdto().
     */
    public ElectronListAdapter(Context context, int type, List<ElectronDataInfo> mdto, int source) {
        this.context = context;
        // A null list becomes a new empty list held here. A given list is kept as it is, so
        // changes the caller makes to it show after a notify call.
        this.mdto = mdto == null ? new ArrayList<ElectronDataInfo>() : mdto;
    }

    /**
     * Returns the live list. Add a page to it, then notify the adapter.
     */
    public List<ElectronDataInfo> getMdto() {
        return mdto;
    }

    public void setOnItemClickListeners(IOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_electron_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ElectronDataInfo info = mdto.get(position);
        holder.tvStore.setText(info.getStoreName());
        holder.tvTime.setText(info.getCheckTime());
        holder.tvState.setText(info.getHandleTypeValue());
        // A new listener on each bind holds this row's item, so a recycled view never reports an
        // earlier row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, so one set after binding still gets taps.
                if (listener != null) {
                    // The position is read at tap time, since rows may have moved since binding.
                    // It is -1 (NO_POSITION) while the row is being removed.
                    listener.onClick(info, v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mdto.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvStore;
        final TextView tvTime;
        final TextView tvState;

        ViewHolder(View itemView) {
            super(itemView);
            tvStore = itemView.findViewById(R.id.tv_electron_store);
            tvTime = itemView.findViewById(R.id.tv_electron_time);
            tvState = itemView.findViewById(R.id.tv_electron_state);
        }
    }
}
