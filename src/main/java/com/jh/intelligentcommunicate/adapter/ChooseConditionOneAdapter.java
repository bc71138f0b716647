/*
 * Builds a filter panel in which each row is a block of labels. A row shows either a collapsible
 * block with its own nested ChooseConditionTwoAdapter list or, when type is 1, an area header at
 * row 0. Block data arrives through RefreshData, and each block's extend flag holds its expansion
 * state so a rebind restores it. The area header shows the text set by setAreaName and posts
 * ChooseAreaEventBus or ClearAreaEventBus through EventControler. Clearing takes two steps:
 * setIsClearAll triggers a rebind, and the header's bind then empties the name and consumes the
 * flag.
 */
package com.jh.intelligentcommunicate.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.area.data.AreaInfoData;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.eventbus.ChooseAreaEventBus;
import com.jh.intelligentcommunicate.eventbus.ClearAreaEventBus;
import com.jh.intelligentcommunicate.model.ChooseThreeModel;

import java.util.Iterator;
import java.util.List;

public class ChooseConditionOneAdapter extends RecyclerView.Adapter<ChooseConditionOneAdapter.MyViewHolder> {

    private Context context;
    private List<ChooseConditionRes.BookBlockList> list;
    private int type;//0表示筛选 1表示区域选择
    private List<AreaInfoData> data;
    /**
     * Text shown in the area header; when empty, the selected-area row is hidden.
     */
    private String areaName="";
    /**
     * Requests an area clear; the next bind of the area header consumes it and resets it.
     */
    private boolean isClearAll;

    public ChooseConditionOneAdapter(Context context){
        this.context=context;


    }

    /**
     * Keeps the given list by reference rather than copying it, then redraws all rows.
     */
    public void RefreshData(List<ChooseConditionRes.BookBlockList> refreshList){
        list=refreshList;
        notifyDataSetChanged();
    }

    /**
     * 0表示筛选 1表示区域选择
     * @param type
     */
    public void setType(int type){
        this.type=type;
        notifyDataSetChanged();
    }

    /**
     * Common base for the two row kinds, so onBindViewHolder can call bindHolder without knowing
     * which layout a row uses.
     */
    public abstract class MyViewHolder extends RecyclerView.ViewHolder{

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bindHolder(ChooseConditionRes.BookBlockList model);

    }


    @NonNull
    @Override
    public ChooseConditionOneAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 is the area header; any other type uses the condition block layout.
        if (viewType==1){
            // The view is inflated without a parent, so layout params are set explicitly to fill
            // the width.
            View view= LayoutInflater.from(context).inflate(R.layout.item_choose_area_communicate,null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ChooseAreaVH(view);
        }else {
            View view= LayoutInflater.from(context).inflate(R.layout.item_choose_conditions,null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ChooseConDitionVH(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ChooseConditionOneAdapter.MyViewHolder holder, int position) {
        // getItemCount returns 0 while list is null, so no bind reaches this line in that case.
        holder.bindHolder(list.get(position));
    }

    @Override
    public int getItemCount() {
        if (list==null){
            return 0;
        }
        return list.size();
    }

    private void rotationView(View view){
        boolean isSelect=view.isSelected();
        float start = 0;
        float end = 180;
        if (!isSelect) {
            end = 360;
            start = 180;
        }
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "rotation", start, end);
        animator2.setDuration(200);
        animator2.start();
    }

    public void resetView(){
        if (list!=null){
            for (ChooseConditionRes.BookBlockList m:list){
                m.setExtend(false);
                List<ChooseThreeModel> content=m.getBlockLabelList();
                if (content!=null){
                    // For the role block, entries whose label id equals this constant are removed
                    // in place through the iterator, which allows removal during the loop.
                    if ("block_Role".equalsIgnoreCase(m.getBlockCode())){
                        Iterator<ChooseThreeModel>it=content.iterator();
                        while (it.hasNext()){
                            ChooseThreeModel  tmp=it.next();
                            if ("\u89d2\u8272".equals(tmp.getLabelId())){
                                it.remove();
                            }
                        }
                    }
                    // Every remaining label and each of its sub-labels is unselected.
                    for (ChooseThreeModel two:content){
                        two.isSelected=false;
                        List<ChooseThreeModel.labelSubList> list=two.getLabelSubList();
                        if (list!=null){
                            Iterator<ChooseThreeModel.labelSubList>it=list.iterator();
                            while (it.hasNext()){
                                ChooseThreeModel.labelSubList   thr=it.next();
                                thr.isSelected=false;
                            }
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row becomes the area header, and only in area-selection mode; with type
        // 0, row 0 is an ordinary block.
        if (position==0&&type==1){
            return 1;
        }else {
            return super.getItemViewType(position);
        }
    }

    public void setIsClearAll(boolean isClearAll) {
        this.isClearAll = isClearAll;
        notifyDataSetChanged();
    }

    /**
     * Drops a pending clear without triggering a rebind.
     */
    public void setNotClearArea(){
        isClearAll = false;
    }

    public class ChooseConDitionVH extends MyViewHolder{

        public RecyclerView list;
        public ImageView img;
        public LinearLayout ImageView;
        public TextView textView;
        public ImageView iv_arrow_up_down;
        public LinearLayout ll_title;

        public ChooseConDitionVH(@NonNull View itemView) {
            super(itemView);
            list=itemView.findViewById(R.id.list_choose_child);
            img=itemView.findViewById(R.id.img_type);
            textView=itemView.findViewById(R.id.text_aren_name);
            iv_arrow_up_down=itemView.findViewById(R.id.iv_arrow_up_down);
            ll_title=itemView.findViewById(R.id.ll_title);
        }

        @Override
        public void bindHolder(ChooseConditionRes.BookBlockList model) {

            // A new child adapter is built on every bind, so selection state lives in the model's
            // label list, not in the adapter.
            ChooseConditionTwoAdapter two=new ChooseConditionTwoAdapter(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(two);
            two.refreshData(model.getBlockLabelList(),model.getShowType(),model.getBlockCode());
            String blockName=model.getBlockName();
            if (!TextUtils.isEmpty(blockName)){
                textView.setText(blockName);
            }

            // The icon is chosen by a case-insensitive match on the block code; an empty or
            // unmatched code leaves the image unchanged.
            String blockCode=model.getBlockCode();
            if (!TextUtils.isEmpty(blockCode)){
                if (blockCode.equalsIgnoreCase("block_Area")){
                    img.setImageResource(R.drawable.icon_area);
                }else if (blockCode.equalsIgnoreCase("block_OperType")){
                    img.setImageResource(R.drawable.icon_business_type);
                }else if (blockCode.equalsIgnoreCase("block_StoreState")){
                    img.setImageResource(R.drawable.icon_business_state);
                }else if (blockCode.equalsIgnoreCase("block_Role")){
                    img.setImageResource(R.drawable.icon_contact);
                }
            }
            // A selected arrow means the block is open; the arrow is set from isExtend and the
            // click writes the arrow state back, so they always match.
            iv_arrow_up_down.setSelected(model.isExtend());
            list.setVisibility(iv_arrow_up_down.isSelected()?View.VISIBLE:View.GONE);
            ll_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the arrow's current state and stores the result in the model, so a
                    // rebind after scrolling keeps the block open or closed.
                    boolean isExpand=iv_arrow_up_down.isSelected();
                    iv_arrow_up_down.setSelected(!isExpand);
                    list.setVisibility(iv_arrow_up_down.isSelected()?View.VISIBLE:View.GONE);
                    model.setExtend(iv_arrow_up_down.isSelected());
                }
            });
        }
    }
    public class ChooseAreaVH extends MyViewHolder{

        private final ImageView iv_arrow_up_down;
        private final LinearLayout ll_title;
        private final TextView tvName;
        private final TextView tvArea;
        private  final RelativeLayout rlArea;
        public ChooseAreaVH(@NonNull View itemView) {
            super(itemView);
            iv_arrow_up_down = itemView.findViewById(R.id.iv_arrow_up_down);
            ll_title = itemView.findViewById(R.id.ll_title);
            rlArea = itemView.findViewById(R.id.rl_area);
            tvName = itemView.findViewById(R.id.tv_name);
            tvArea = itemView.findViewById(R.id.tv_select_area);
        }

        @Override
        public void bindHolder(ChooseConditionRes.BookBlockList model) {

            // The selected-area row is hidden while a clear is pending or when no area name is
            // set.
            if(isClearAll || TextUtils.isEmpty(areaName)) {
                rlArea.setVisibility(View.GONE);
            }else {
                rlArea.setVisibility(View.VISIBLE);
            }
            tvName.setText(areaName);
            // In the area header the arrow is set to the opposite of isExtend.
            iv_arrow_up_down.setSelected(!model.isExtend());
            rlArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Marks a clear and rebinds; the actual reset happens during the bind.
                    setIsClearAll(true);
                }
            });

            tvArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tells subscribers that area selection should be opened.
                    EventControler.getDefault().post(new ChooseAreaEventBus(true));
                }
            });

            // Runs during a bind after a clear was requested: it empties the name, consumes the
            // flag and announces the clear. The row was already hidden above on this same pass,
            // because the flag was still set.
            if(isClearAll){
                areaName = "";
                isClearAll = false;
                EventControler.getDefault().post(new ClearAreaEventBus(true));
            }
        }
    }

    /**
     * Storing a new name rebinds the rows so the header shows it.
     */
    public void setAreaName(String areaName) {
        this.areaName = areaName;
        notifyDataSetChanged();
    }
}
