/*
 * Shows one block's sub-labels as tappable chips, where the first item acts as "all" and is kept
 * consistent with the others on each tap. refreshData stores the list and block code and marks the
 * first item as the all item. The click handler changes the selection flags on the models
 * themselves, which are shared with the caller's list, and then redraws every row. Taps in the
 * block_OperType block also post a GetPartWithFormEventBusBean event.
 */
package com.jh.intelligentcommunicate.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.eventbus.GetPartWithFormEventBusBean;
import com.jh.intelligentcommunicate.model.ChooseThreeModel;
import com.jh.util.LogUtil;

import java.util.List;

public class ChooseConditionThreeAdapter extends RecyclerView.Adapter<ChooseConditionThreeAdapter.CCVh> {

    private List<ChooseThreeModel.labelSubList> datas;
    private String blockCode;
    private Context context;
    /**
     * First item of the current list, set by refreshData; taps keep its flag in step with whether
     * every other item is selected.
     */
    public ChooseThreeModel.labelSubList all;

    public ChooseConditionThreeAdapter(Context context){
        this.context=context;
    }

    public class CCVh extends RecyclerView.ViewHolder{
        TextView tv_lable;
        ImageView iv_select;
        public CCVh(@NonNull View itemView) {
            super(itemView);
            tv_lable=itemView.findViewById(R.id.tv_lable);
            iv_select=itemView.findViewById(R.id.iv_select);
        }
    }

    @NonNull
    @Override
    public CCVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(context).inflate(R.layout.item_list_choose_condition_content,null);
        return new CCVh(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CCVh holder, int position) {


        ChooseThreeModel.labelSubList m=datas.get(position);
        String name=m.getLabelSubName();
        if (!TextUtils.isEmpty(name)){
            holder.tv_lable.setText(name);
        }

        holder.tv_lable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deselecting the all item clears every item; deselecting any other item also
                // clears the all item.
                if (m.isSelected){
                    m.isSelected=false;
                    if (m.isAll){
                        for (ChooseThreeModel.labelSubList tm:datas){
                            tm.isSelected=false;
                        }
                    }else {
                        all.isSelected=false;
                    }
                }else {
                    m.isSelected=true;
                    // Selecting the all item selects every item.
                    if (m.isAll){
                        for (ChooseThreeModel.labelSubList tm:datas){
                            tm.isSelected=true;
                        }
                    }else {
                        // Selecting an ordinary item turns the all item on only when every non-all
                        // item is now selected. For example, with all, A and B, picking B while A
                        // is already selected also selects all.
                        boolean chooseOthersAll = true;
                        for (ChooseThreeModel.labelSubList tm:datas){
                            LogUtil.println("---------"+position+"--"+tm.isSelected);
                            if (tm.isAll){
                                continue;
                            }
                            if (!tm.isSelected){
                                chooseOthersAll = false;
                                break;
                            }
                        }
                        if (chooseOthersAll){
                            all.isSelected=true;
                        }
                    }
                }
                // Redraws every row because one tap can change several flags.
                notifyDataSetChanged();
                String blockCodeValue = String.valueOf(blockCode);
                // Only taps in the block_OperType block post this event.
                if ("block_OperType".equals(blockCode)){
                    EventControler.getDefault().post(new GetPartWithFormEventBusBean());
                }
            }
        });

        // Styling is read from the flag on every bind, so a redraw after a tap shows flags that
        // the tap changed on other items.
        if (m.isSelected){
            holder.tv_lable.setBackgroundResource(R.drawable.shape_choose_lable_select);
            holder.tv_lable.setTextColor(Color.parseColor("#04A174"));
            holder.iv_select.setVisibility(View.VISIBLE);
        }else {
            holder.tv_lable.setBackgroundResource(R.drawable.shape_choose_lable_no_select);
            holder.tv_lable.setTextColor(Color.parseColor("#5E637B"));
            holder.iv_select.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (datas==null){
            return 0;
        }
        return datas.size();
    }

    /**
     * Stores the list by reference and marks its first element as the all item; a null or empty
     * list shows no rows.
     */
    public void refreshData( List<ChooseThreeModel.labelSubList> list,String blockCode){
        datas=list;
        this.blockCode = blockCode;
        if (datas != null && datas.size() > 0) {
            all = datas.get(0);
            all.isAll = true;
        }
        notifyDataSetChanged();
    }
}
