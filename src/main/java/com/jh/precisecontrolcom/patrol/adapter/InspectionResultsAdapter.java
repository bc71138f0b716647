/*
 * Shows inspection result groups as a single-choice list. Each row shows a title, a description,
 * an icon chosen by titleId and a selected or unselected marker. A tap marks that row selected,
 * clears every row with a different titleId, redraws all rows and sends the titleId to itemClick.
 * setData only swaps the list reference, so the caller must refresh the adapter after changing
 * data.
 */
package com.jh.precisecontrolcom.patrol.adapter;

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
import com.jh.precisecontrolcom.patrol.model.res.ResInspectionresults;

import java.util.ArrayList;
import java.util.List;

public class InspectionResultsAdapter extends RecyclerView.Adapter<InspectionResultsAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before setData is called.
     */
    List<ResInspectionresults.DataBean.GroupListBean> list =new ArrayList<>();
    public InspectionResultsAdapter(Context context) {
        this.context = context;
    }
    //列表的数据
    public void setData(List<ResInspectionresults.DataBean.GroupListBean> list ) {
        // Keeps the caller's list itself, so later changes the caller makes to it show up here
        // after the next refresh.
        this.list = list;
    }
    @NonNull
    @Override
    //用来创建ViewHolder，同时将布局加载出来
    public InspectionResultsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(context).inflate(R.layout.inspection_result_item, parent, false);
        InspectionResultsAdapter.ViewHolder viewHolder=new InspectionResultsAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull InspectionResultsAdapter.ViewHolder holder, int position) {
        //根据位置得到相应的数据，进行绑定
        ResInspectionresults.DataBean.GroupListBean bean = list.get(position);
        // Binding reads only the bean's select flag, so the marker always matches the data after
        // notifyDataSetChanged.
        setView(holder,bean);
        holder.law_enforcement_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is set at once for instant feedback; the loop below still decides the
                // final flags, and the full refresh redraws every row.
                bean.setSelect(true);
                holder.inspection_image.setImageResource(R.drawable.ic_patrol_selecter);
                // Rows are matched by titleId, not by identity, so every row sharing the tapped
                // titleId becomes selected. For example, with ids 1, 2, 3, tapping 2 gives false,
                // true, false.
                for (ResInspectionresults.DataBean.GroupListBean groupListBean : list) {
                    if (!groupListBean.getTitleId().equals(bean.getTitleId())){
                        groupListBean.setSelect(false);
                    }else {
                        groupListBean.setSelect(true);
                    }
                }
                notifyDataSetChanged();
                // After the loop the tapped bean is always selected, because it matches its own
                // titleId; the check therefore only stops the call when no listener is set.
                if (itemClick != null && bean.isSelect() == true){
                    itemClick.itemClickZ(bean.getTitleId());
                }
            }
        });
    }

    /**
     * The four titleId branches differ only in the left icon. A row whose titleId is not "1" to
     * "4" gets no text, icon or marker set here and keeps what its recycled views last showed.
     */
    private void setView(InspectionResultsAdapter.ViewHolder holder, ResInspectionresults.DataBean.GroupListBean bean) {

        if (bean.getTitleId().equals("1")) {
            holder.inspection_titlename.setText(bean.getTitleName());
            holder.inspection_description.setText(bean.getDescription());
            holder.inspection.setImageResource(R.drawable.ic_patrol_pass);
            if (bean.isSelect()){
                holder.inspection_image.setImageResource(R.drawable.ic_patrol_selecter);
            }else {
                holder.inspection_image.setImageResource(R.drawable.ic_patrol_non_selecter);
            }
        }
        if (bean.getTitleId().equals("2")) {
            holder.inspection_titlename.setText(bean.getTitleName());
            holder.inspection_description.setText(bean.getDescription());
            holder.inspection.setImageResource(R.drawable.ic_patrol_rectificationr);
            if (bean.isSelect()){
                holder.inspection_image.setImageResource(R.drawable.ic_patrol_selecter);
            }else {
                holder.inspection_image.setImageResource(R.drawable.ic_patrol_non_selecter);
            }
        }
        if (bean.getTitleId().equals("3")) {
            holder.inspection_titlename.setText(bean.getTitleName());
            holder.inspection_description.setText(bean.getDescription());
            holder.inspection.setImageResource(R.drawable.ic_law_selecter);
            if (bean.isSelect()){
                holder.inspection_image.setImageResource(R.drawable.ic_patrol_selecter);
            }else {
                holder.inspection_image.setImageResource(R.drawable.ic_patrol_non_selecter);
            }
        }
        if (bean.getTitleId().equals("4")) {
            holder.inspection_titlename.setText(bean.getTitleName());
            holder.inspection_description.setText(bean.getDescription());
            holder.inspection.setImageResource(R.drawable.ic_law_non_selecter);
            if (bean.isSelect()){
                holder.inspection_image.setImageResource(R.drawable.ic_patrol_selecter);
            }else {
                holder.inspection_image.setImageResource(R.drawable.ic_patrol_non_selecter);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Caches the row's views once per created holder; law_enforcement_rel is the tap target for
     * the whole row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView inspection_image,inspection;
        public TextView inspection_titlename,inspection_description;
        private RelativeLayout law_enforcement_rel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            inspection_image = itemView.findViewById(R.id.inspection_image);
            inspection = itemView.findViewById(R.id.inspection);
            inspection_titlename = itemView.findViewById(R.id.inspection_titlename);
            inspection_description = itemView.findViewById(R.id.inspection_description);
            law_enforcement_rel = itemView.findViewById(R.id.law_enforcement_rel);
        }
    }

    /**
     * Gets the titleId of the row the user picked.
     */
    private itemClick itemClick;
    public void setItemClick(InspectionResultsAdapter.itemClick itemClick) {
        this.itemClick = itemClick;
    }
    public interface itemClick{
        void itemClickZ(String str);
    }
}
