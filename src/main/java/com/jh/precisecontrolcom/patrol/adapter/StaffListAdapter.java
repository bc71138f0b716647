/*
 * Shows one row per executor, each with an optional name label and a nested horizontal
 * RecyclerView of that executor's pictures. Every bind builds a new StaffImgAdapter over the
 * executor's picture list and hands down the shared click listener and the reorganize flag, so
 * picture taps and check toggles from every row reach one listener. The manager flag only decides
 * whether the name label is visible.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.model.res.ResInspectDetail;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;

import java.util.List;

public class StaffListAdapter extends RecyclerView.Adapter<StaffListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Unboxed in onBindViewHolder, so it must be non-null; true shows the executor name and false
     * hides the label.
     */
    private Boolean mIsManager;
    private StaffImgAdapter.OnImgClickListener mOnImgClickListener;
    private List<ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean> mPersonResults;
    /**
     * Passed unchanged to each nested StaffImgAdapter to turn its check overlays on or off.
     */
    private Boolean mIsReorganize;
    public StaffListAdapter(Context mContext, Boolean mIsManager, StaffImgAdapter.OnImgClickListener itemClickListener, List<ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean> mPersonResults, Boolean isReorganize) {
        this.mContext = mContext;
        this.mIsManager = mIsManager;
        this.mOnImgClickListener = itemClickListener;
        this.mPersonResults = mPersonResults;
        this.mIsReorganize = isReorganize;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStaffNick;
        RecyclerView rvStaffPic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvStaffNick = itemView.findViewById(R.id.tv_staff_nick);
            rvStaffPic = itemView.findViewById(R.id.rv_staff_pic);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_staff_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        ResInspectDetail.ContentBean.OptionListBean.ExecutorListBean bean = mPersonResults.get(i);
        if (mIsManager) { // 店长
            holder.tvStaffNick.setVisibility(View.VISIBLE);
            if(bean.getName()!=null){
                holder.tvStaffNick.setText(bean.getName());
            }
        } else { // 员工
            holder.tvStaffNick.setVisibility(View.GONE);
        }
        holder.tvStaffNick.setText(bean.getName());
        // A new horizontal layout manager is set on every bind, including rebinds of recycled
        // rows.
        holder.rvStaffPic.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // An executor with a null or empty picture list gets its picture strip hidden, and no
        // adapter is built for it.
        if (bean.getPictureList() != null && bean.getPictureList().size() > 0) {
            holder.rvStaffPic.setVisibility(View.VISIBLE);
            StaffImgAdapter imgAdapter = new StaffImgAdapter(mContext, mOnImgClickListener, bean.getPictureList(), mIsReorganize);
            // 复用的视图已带分隔线，避免重复叠加
            if (holder.rvStaffPic.getItemDecorationCount() == 0) {
                holder.rvStaffPic.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, (int) mContext.getResources().getDimension(R.dimen.self_inspect_8dp), mContext.getResources().getColor(R.color.precise_white)));
            }
            // Setting a new adapter points a recycled row's strip at this executor's pictures
            // instead of the ones it showed before.
            holder.rvStaffPic.setAdapter(imgAdapter);
        } else {
            holder.rvStaffPic.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return mPersonResults.size();
    }
}
