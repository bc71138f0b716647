/*
 * Outer list of inspection groups. Each row shows the group's classification name and a nested
 * vertical list. That nested list is an ExamineMealAdapter built from the group's option list,
 * with the flags and listeners passed to this adapter. When isShowNick is false, the header is
 * hidden and at most the first group is shown.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.model.res.ResInspectDetail;

import java.util.List;

public class ExamineGroupAdapter extends RecyclerView.Adapter<ExamineGroupAdapter.ViewHolder> {

    private Context mContext;
    private ExamineMealAdapter.OnItemClickListener mOnItemClickListener;
    private StaffImgAdapter.OnImgClickListener mOnImgClickListener;
    private List<ResInspectDetail.ContentBean> mExamineResults;
    /**
     * These Boolean fields are unboxed in onBindViewHolder and getItemCount, so a null value there
     * throws NullPointerException.
     */
    private Boolean isShowNick;
    private Boolean isMananer;
    private Boolean mIsUpdate, mIsReorganize;

    public ExamineGroupAdapter(Context context, ExamineMealAdapter.OnItemClickListener onItemClickListener, StaffImgAdapter.OnImgClickListener onImgClickListener,
                               List<ResInspectDetail.ContentBean> examineResults, Boolean isShowNick, Boolean isMananer, Boolean isUpdate, Boolean isReorganize) {
        this.mContext = context;
        this.mOnItemClickListener = onItemClickListener;
        this.mOnImgClickListener = onImgClickListener;
        this.mExamineResults = examineResults;
        this.isShowNick = isShowNick;
        this.isMananer = isMananer;
        this.mIsUpdate = isUpdate;
        this.mIsReorganize = isReorganize;
    }

    /**
     * Returns the list this adapter holds, so changes made by callers show on the next bind.
     */
    public List<ResInspectDetail.ContentBean> getData() {
        return mExamineResults;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvExamineNick;
        private RecyclerView rvExamine;

        public ViewHolder(View itemView) {
            super(itemView);
            tvExamineNick = (TextView) itemView.findViewById(R.id.tv_examine);
            rvExamine = (RecyclerView) itemView.findViewById(R.id.rv_examine_meal);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_examine_group, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResInspectDetail.ContentBean contentBean = mExamineResults.get(position);
        // A null name leaves the header text as it was.
        if (contentBean.getClassificationName() != null) {
            holder.tvExamineNick.setText(contentBean.getClassificationName());
        }
        if (isShowNick) {
            holder.tvExamineNick.setVisibility(View.VISIBLE);
        } else {
            holder.tvExamineNick.setVisibility(View.GONE);
        }

        // A new layout manager and nested adapter are created on every bind, so the nested rows
        // are rebuilt each time a group is bound.
        holder.rvExamine.setLayoutManager(new LinearLayoutManager(mContext));

        // The same two listeners are passed to every group's nested adapter, so callbacks from all
        // groups reach one handler.
        ExamineMealAdapter caseAdapter = new ExamineMealAdapter(mContext, isMananer, mIsUpdate, mOnItemClickListener, mOnImgClickListener, mExamineResults.get(position).getOptionList(), mIsReorganize);
        holder.rvExamine.setAdapter(caseAdapter);
    }

    @Override
    public int getItemCount() {
        if (isShowNick) {
            return mExamineResults.size();
        }
        // For example, 3 groups with isShowNick false give a count of 1, and an empty list gives
        // 0.
        return mExamineResults.size() <= 1 ? mExamineResults.size() : 1;
    }

}
