/*
 * Shows choice days as chips labelled by their key. In editable mode, tapping a chip flips that
 * day's checked flag and redraws the list. Checked days get white text on a rounded bordered
 * background, and unchecked days get dark text with no background. The flags are stored on
 * ChoiceDay objects shared with the caller, which reads the selection from them.
 */
package com.jh.precisecontrolcom.taskengine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.taskengine.model.ChoiceDay;

import java.util.ArrayList;
import java.util.List;

public class StoreDateChoiceAdapter extends RecyclerView.Adapter<StoreDateChoiceAdapter.ViewHolder> {

    private List<ChoiceDay> mdto = new ArrayList();
    private boolean isCanEdit;

    public interface AreaSelectListener {
        void areaSelectEd(ChoiceDay choiceDay);
    }

    private Context context;

    public StoreDateChoiceAdapter(Context context, boolean isCanEdit) {
        this.context = context;
        this.isCanEdit = isCanEdit;
    }

    public void setData(List<ChoiceDay> data) {
        mdto.clear();
        if (data != null) {
            mdto.addAll(data);
        }
        notifyDataSetChanged();
    }


    @Override
    public StoreDateChoiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_store_day_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StoreDateChoiceAdapter.ViewHolder holder, final int position) {
        final ChoiceDay day = mdto.get(position);
        holder.tv_name.setText(day.getKey());
        // The tap listener is attached only when editing is allowed; isCanEdit is fixed per
        // adapter, so a recycled chip never carries a listener from another mode.
        if (isCanEdit) {
            holder.ll_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    day.setCheckEd(!day.isCheckEd());
                    notifyDataSetChanged();
                }
            });
        }
        int textColor;
        int gradientColor;
        if (day.isCheckEd()) {
            textColor = ContextCompat.getColor(context, R.color.white);
            gradientColor = R.drawable.border_sendtask_round;
        } else {
            textColor = ContextCompat.getColor(context, R.color.self_inspect_2F3856);
            // Zero passed to setBackgroundResource removes the background, so a recycled chip that
            // was checked loses its rounded border.
            gradientColor = 0;
        }
        holder.tv_name.setTextColor(textColor);
        holder.tv_name.setBackgroundResource(gradientColor);
    }


    @Override
    public int getItemCount() {
        return mdto.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        private LinearLayout ll_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            ll_name = (LinearLayout) view.findViewById(R.id.ll_name);
        }

    }

}
