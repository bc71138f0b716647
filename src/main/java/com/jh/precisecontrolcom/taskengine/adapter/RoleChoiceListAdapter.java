/*
 * Shows store roles with a check icon whose image follows each role's checked flag, reusing the
 * online-person row layout. Tapping the icon or the row calls changeChoiceUi, which redraws the
 * list from the flags as they currently stand. setData copies the caller's roles into the
 * adapter's own list.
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
import com.jh.precisecontrolcom.taskengine.model.StoreRole;

import java.util.ArrayList;
import java.util.List;

public class RoleChoiceListAdapter extends RecyclerView.Adapter<RoleChoiceListAdapter.ViewHolder> {

    private List<StoreRole.Role> mdto = new ArrayList();

    private Context context;

    public RoleChoiceListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<StoreRole.Role> data) {
        mdto.clear();
        if (data != null) {
            mdto.addAll(data);
        }
        notifyDataSetChanged();
    }


    @Override
    public RoleChoiceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same row layout as PersonOnlineChoiceListAdapter, so the holder looks up
        // the same ids: tv_personname, iv_storechoice and atlas_item.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_person_online_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RoleChoiceListAdapter.ViewHolder holder, final int position) {
        final StoreRole.Role day = mdto.get(position);
        holder.tv_personname.setText(day.getRoleName());
        // The icon is always visible here, unlike the online-person list, which hides it in
        // read-only mode.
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

        // Both images are set explicitly because holders are recycled across rows.
        if (day.isChecked()) {
            holder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_checked);
        } else {
            holder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_check);
        }
    }

    /**
     * Rebinds every row, so the icons show whatever checked flags the roles hold at that moment.
     */
    private void changeChoiceUi(StoreRole.Role day) {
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
