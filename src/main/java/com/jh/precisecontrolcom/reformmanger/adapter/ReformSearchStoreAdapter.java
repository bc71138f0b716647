/*
 * Lists stores as tappable rows, each showing a store name, a right arrow, and a divider under
 * every row except the last. Tapping a row passes that store's id and name to the listener from
 * setOnItemClickListener, if one is set. The list given to the constructor is held by reference
 * and may be null.
 */
package com.jh.precisecontrolcom.reformmanger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.reformmanger.net.response.ResGetStore;
import com.jh.themecomponent.uitls.UniversalImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ReformSearchStoreAdapter extends RecyclerView.Adapter<ReformSearchStoreAdapter.ViewHolder> {
    private List<ResGetStore.ContentBean> list = new ArrayList<>();
    private Context context;

    private IOnItemClickListener mClickListener;
    public ReformSearchStoreAdapter(Context context, List<ResGetStore.ContentBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's.
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_reform_search_store, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The arrow icon is set on every bind from the resource id returned by
        // UniversalImageUtils.
        holder.ivArrow.setImageResource(UniversalImageUtils.getInstance().getIconRightArrowDark());
        holder.tvName.setText(list.get(position).getStoreName());
        // Example with three stores: rows 0 and 1 show the divider and row 2, the last, hides it.
        holder.line.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (mClickListener != null) {
                    mClickListener.onItemClick(list.get(position).getStoreId(),list.get(position).getStoreName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty list report zero rows.
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName; // 门店名称
        private final ImageView ivArrow;
        private final View line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_search_store_name);
            line = itemView.findViewById(R.id.view_search_line);
            ivArrow = itemView.findViewById(R.id.iv_store_name_arrow);
        }
    }



    /**
     * Receives the store id and store name of the tapped row.
     */
    public interface IOnItemClickListener {
        void onItemClick(String id,String name);
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mClickListener = onItemClickListener;
    }
}
