/*
 * Shows a flat RecyclerView list of StoreRoleDiy rows grouped by operName. Header rows (isExpanded
 * true) are drawn as a 10dp spacer or collapsed to zero height, and role rows are drawn with a
 * name and a check icon. Tapping a role row calls changeChoiceUi, which toggles that role and then
 * scans every row with the same operName. The scan tells RoleItemAllChecdedListener whether the
 * group is now fully checked, has dropped from check-all to partial, or has any role checked, and
 * then redraws the list. Role rows take their height from itemHeight, measured once from the first
 * laid-out role row. That restores their height on holders that were shrunk while bound as
 * headers.
 */
package com.jh.precisecontrolcom.taskengine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.taskengine.listener.RoleItemAllChecdedListener;
import com.jh.precisecontrolcom.taskengine.model.StoreRoleDiy;
import com.jh.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreRoleChoiceListAdapter extends RecyclerView.Adapter<StoreRoleChoiceListAdapter.ViewHolder> {

    private Context context;
    private List<StoreRoleDiy> mdto = new ArrayList<StoreRoleDiy>();
    RoleItemAllChecdedListener allCheckListener;
    /**
     * Zero means not yet measured. Once set, it is shared by every holder and is never reset by
     * setData.
     */
    int itemHeight = 0;

    public StoreRoleChoiceListAdapter(Context context, RoleItemAllChecdedListener listener) {
        this.context = context;
        allCheckListener = listener;
    }

    public void setData(List<StoreRoleDiy> data) {
        mdto.clear();
        if(null != data) {
            mdto.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_person_online_choice,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        final StoreRoleDiy item = mdto.get(position);
        // A header bound at position 0, or after a row with a different operName, shows the 10dp
        // spacer. A header whose operName equals the previous row's stays at height 0, which hides
        // it. Example: for rows [H(A), r(A), H(B)], positions 0 and 2 both become spacers.
        if(item.isExpanded()) {//是头布局
            int height = 0;
            if(position != 0) {
                if(position == 0 || (mdto.size() <= 1 || mdto.get(position).getOperName().equals(mdto.get(position - 1).getOperName()))) {
                    viewHolder.item_bottom.setVisibility(View.GONE);
                    viewHolder.atlas_item.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.item_bottom.setVisibility(View.VISIBLE);
                    viewHolder.atlas_item.setVisibility(View.GONE);
                    height = 10;
                }
            }else {
                viewHolder.item_bottom.setVisibility(View.VISIBLE);
                viewHolder.atlas_item.setVisibility(View.GONE);
                height = 10;
            }
            // The height is set on every header bind because the holder may last have been a
            // full-height role row.
            ViewGroup.LayoutParams linearParams = viewHolder.atlas_swipe.getLayoutParams();
            linearParams.height = DensityUtil.dip2px(context, height);
            viewHolder.atlas_swipe.setLayoutParams(linearParams);
        }else {
            viewHolder.item_bottom.setVisibility(View.GONE);
            viewHolder.atlas_item.setVisibility(View.VISIBLE);
            final ViewGroup.LayoutParams layoutParams = viewHolder.atlas_swipe.getLayoutParams();
            final RelativeLayout baseLine = viewHolder.atlas_swipe;
            // Until a role row has been measured, the height is read after layout via post,
            // because getHeight is still 0 during bind.
            if(itemHeight == 0) {
                viewHolder.atlas_swipe.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutParams.height = baseLine.getHeight();
                        // Only the first non-zero measurement is cached, so all later role rows
                        // share that height.
                        if(itemHeight == 0 && layoutParams.height != 0) {
                            itemHeight = layoutParams.height;
                        }
                        // If this view also measured 0, it falls back to the cached height, which
                        // may itself still be 0.
                        if(layoutParams.height == 0) {
                            layoutParams.height = itemHeight;
                        }
                        baseLine.setLayoutParams(layoutParams);
                    }
                });
            }else {
                // Restores the full height directly, undoing any 0 or 10dp height left from a
                // header bind.
                layoutParams.height = itemHeight;
                baseLine.setLayoutParams(layoutParams);
            }
            viewHolder.tv_personname.setText(item.getRoleName());
            viewHolder.iv_storechoice.setVisibility(View.VISIBLE);
            viewHolder.iv_storechoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeChoiceUi(item, position);
                }
            });
            viewHolder.atlas_swipe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeChoiceUi(item, position);
                }
            });

            // A role shows as checked when either its own flag or its isCheckAll flag is set.
            if(item.isChecked() || item.isCheckAll()) {
                viewHolder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_checked);
            }else {
                viewHolder.iv_storechoice.setImageResource(R.drawable.icon_sendtask_check);
            }
        }
    }

    /**
     * Toggles the role with the clicked operName and roleId, then checks the whole group. Example:
     * if the group holds only r1 (checked) and r2 (unchecked), tapping r2 makes both checked. The
     * listener then gets allItemChecded(position, 3) and oneItemChecded.
     */
    private void changeChoiceUi(StoreRoleDiy item, int position) {
        boolean hasAllChoice = true;
        boolean hasOnceChoice = false;
        for (StoreRoleDiy roleDiy : mdto) {
            if(item.getOperName().equals(roleDiy.getOperName())) {//当前组别改变时进行操作，
                if(roleDiy.getRoleId().equals(item.getRoleId())) {//对应角色id
                    roleDiy.setChecked(!roleDiy.isChecked());
                }
                // hasAllChoice stays true only if every row sharing the operName is checked after
                // the toggle. hasOnceChoice becomes true if any of those rows is checked.
                if(!roleDiy.isChecked()) {//如果有子条目未选，当前组别不能全选
                    hasAllChoice = false;
                }else {
                    hasOnceChoice = true;
                }
            }
        }
        if(hasAllChoice) {//本组已经全选，修改头布局
            // allCheckListener is called here without a null check, so the constructor must
            // receive a listener.
            allCheckListener.allItemChecded(position, 3);
        }else if(item.isCheckAll() && !hasAllChoice) {//本组之前是全选那现在就是部分选
            allCheckListener.allItemChecded(position, 2);
        }
        if(hasOnceChoice && null != allCheckListener) {//任意一个选择以后选择所有角色就会变成不选，否则选择所有角色一直是选择状态
            allCheckListener.oneItemChecded();
        }
        // A full refresh is needed because the toggle can change icons across the whole group.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mdto.size();
    }

    /**
     * Holds both layouts of a row: item_bottom is the header spacer and atlas_item holds the role
     * content. Binding shows one and hides the other.
     */
    static class ViewHolder extends  RecyclerView.ViewHolder{
        TextView tv_personname;
        ImageView iv_storechoice;
        private RelativeLayout atlas_swipe;
        private View item_bottom;
        private RelativeLayout atlas_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_personname = itemView.findViewById(R.id.tv_personname);
            iv_storechoice = itemView.findViewById(R.id.iv_storechoice);
            atlas_swipe = itemView.findViewById(R.id.atlas_swipe);
            item_bottom = itemView.findViewById(R.id.item_bottom);
            atlas_item = itemView.findViewById(R.id.atlas_item);
        }
    }
}
