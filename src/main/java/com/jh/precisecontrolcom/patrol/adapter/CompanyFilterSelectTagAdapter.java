/*
 * Shows each GroupItemsBean as one text row reading name, then count in full-width parentheses.
 * Any row click goes to the single listener, and the callback carries no position or item.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.net.returnDto.GroupItemsBean;

import java.util.List;

public class CompanyFilterSelectTagAdapter extends RecyclerView.Adapter<CompanyFilterSelectTagAdapter.ViewHolder> {

    private IOnItemClickListener mClickListener;
    /**
     * Held by reference and may be null; getItemCount treats null as an empty list.
     */
    private List<GroupItemsBean> data;

    public CompanyFilterSelectTagAdapter(List<GroupItemsBean> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_filter_select_tag_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // For example, name "A" with count 3 shows "A（3）", using full-width parentheses instead of
        // ASCII ones.
        holder.tvValue.setText(data.get(position).getName() + "（" + data.get(position).getCount() + "）");
        // A new listener is attached on every bind. It reads mClickListener when tapped, so a
        // listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mClickListener) {
                    mClickListener.onClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty one, so onBindViewHolder is never called
        // with no data.
        return null != data && data.size() > 0 ? data.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvValue;

        public ViewHolder(View view) {
            super(view);
            tvValue = view.findViewById(R.id.text_company_value);
        }
    }

    /**
     * May be called at any time, or given null; clicks are ignored while no listener is set.
     */
    public void setOnItemClickListener(IOnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public interface IOnItemClickListener {
        void onClick();
    }

}
