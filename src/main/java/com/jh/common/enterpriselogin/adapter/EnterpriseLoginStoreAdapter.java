/*
 * Renders a list of stores, each row showing the store name and its distance, and highlights one
 * selected row with different text colours. A row click passes that row's store to the
 * OnItemStoreSelectListener, makes the row the selected one and redraws every row. The selected
 * index starts at 0, so the first row is highlighted until the user taps another. setData resets
 * the selection to 0 but does not refresh the list itself, so the caller must call
 * notifyDataSetChanged afterwards.
 */
package com.jh.common.enterpriselogin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.enterpriselogin.model.res.StoreDataRes;
import com.pelmedor.commonlib.publiccomponent.R;

import java.util.List;

public class EnterpriseLoginStoreAdapter extends RecyclerView.Adapter<EnterpriseLoginStoreAdapter.ViewHolder> {
    /**
     * Inflates rows in onCreateViewHolder.
     */
    Context context;

    private List<StoreDataRes.Store> stores;
    private OnItemStoreSelectListener listener;
    /**
     * Index of the highlighted row; rows are compared against it on every bind.
     */
    private int currentPosition = 0;


    public void setListener(OnItemStoreSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<StoreDataRes.Store> stores){
       // Resets the selection so an old index is not carried over to a shorter or different list.
       this.currentPosition = 0;
        this.stores = stores;
    }
    public EnterpriseLoginStoreAdapter(Context context, List<StoreDataRes.Store> stores) {
        this.context = context;
        this.stores = stores;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_enterprise_login_store,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
       // The distance is shown as a number followed by the 米 (metres) unit character.
       holder.tv_store_name.setText(stores.get(position).getStoreName());
        holder.tv_distance.setText(stores.get(position).getDistance() + "米");
        // Rows are recycled, so both branches must set both colours; otherwise a reused row would
        // keep the highlight from its last position.
        if (currentPosition == (position)){
           holder.tv_store_name.setTextColor(Color.parseColor("#1377E3"));
           holder.tv_distance.setTextColor(Color.parseColor("#04A174"));
        }else{
           holder.tv_store_name.setTextColor(Color.parseColor("#2D2F32"));
           holder.tv_distance.setTextColor(Color.parseColor("#939498"));
        }
        holder.ll_item_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing at all, and the highlight does not
                // move either.
                if(null != listener && stores != null && stores.size() >position){
                    listener.selectSoreClick(stores.get(position));
                    // Example: row 0 is highlighted and row 2 is tapped. The listener gets
                    // stores.get(2), currentPosition becomes 2, and the full refresh rebinds row 0
                    // with normal colours and row 2 with the highlight.
                    currentPosition = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty one, so onBindViewHolder never runs without
        // stores.
        if(stores != null && stores.size()>0){
            return stores.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_store_name;
        public TextView tv_distance;
        private LinearLayout ll_item_store;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_store_name = itemView.findViewById(R.id.tv_store_name);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            ll_item_store = itemView.findViewById(R.id.ll_item_store);
        }
    }

    public interface OnItemStoreSelectListener{
        void selectSoreClick(StoreDataRes.Store store);
    }
}
