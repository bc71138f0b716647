/*
 * Serves one of two lists depending on mType: with 1 it shows task groups (ContentBean) and
 * highlights the row at mSelect, otherwise it shows the options of a task (TaskOpetionListBean).
 * Each constructor fills only one of the two lists, so mType must match the constructor used or
 * getItemCount and onBindViewHolder read a null list. Taps only report (mType, position) to
 * OnItemClickListener. The highlighted group changes only when the caller calls setSelect.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.model.res.ResPatrolTask;

import java.util.List;

public class SelectTaskAdapter extends RecyclerView.Adapter<SelectTaskAdapter.ViewHolder> {
    private Context mContext;
    private List<ResPatrolTask.ContentBean> mPatrols;
    /**
     * Index of the highlighted group row; it starts at 0, so the first group is highlighted before
     * any setSelect. The option list ignores it.
     */
    private int mSelect = 0;
    private OnItemClickListener mOnItemClickListener;
    private int mType;
    private List<ResPatrolTask.ContentBean.TaskOpetionListBean> mPatrolChilds;

    public SelectTaskAdapter(int mType, Context mContext, OnItemClickListener mOnItemClickListener, List<ResPatrolTask.ContentBean> mPatrols) {
        this.mType = mType;
        this.mContext = mContext;
        this.mOnItemClickListener = mOnItemClickListener;
        this.mPatrols = mPatrols;
    }

    public SelectTaskAdapter( int mType, Context mContext,List<ResPatrolTask.ContentBean.TaskOpetionListBean> mPatrolChilds, OnItemClickListener mOnItemClickListener) {
        this.mType=mType;
        this.mContext = mContext;
        this.mOnItemClickListener = mOnItemClickListener;
        this.mPatrolChilds = mPatrolChilds;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder=null;
        // The layout, and in the ViewHolder the text view id, both follow mType, so a holder only
        // fits the list it was made for.
        if (mType==1){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_task_group, parent, false);
            viewHolder = new ViewHolder(view,mType);
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_task_child, parent, false);
            viewHolder = new ViewHolder(view,mType);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (mType==1){
            // Example: after setSelect(2), row 2 gets the precise_white background and every other
            // group row gets self_inspect_F4F4F4.
            if (mSelect == position) {
                holder.tvTask.setBackgroundColor(mContext.getResources().getColor(R.color.precise_white));
            } else {
                holder.tvTask.setBackgroundColor(mContext.getResources().getColor(R.color.self_inspect_F4F4F4));
            }
            final ResPatrolTask.ContentBean data = mPatrols.get(position);
            // A null or empty name leaves the text view's current text unchanged.
            if (data.getName() != null && data.getName().length() > 0) {
                holder.tvTask.setText(data.getName());
            }
            holder.tvTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped row is not highlighted here; the caller decides and calls
                    // setSelect.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(mType,position);
                    }
                }
            });
        }else {
            final ResPatrolTask.ContentBean.TaskOpetionListBean data = mPatrolChilds.get(position);
            if (data.getName() != null && data.getName().length() > 0) {
                holder.tvTask.setText(data.getName());
            }
            holder.tvTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(mType,position);
                    }
                }
            });
        }
    }

    /**
     * Sets the highlighted group and redraws every row, so the previously highlighted row loses
     * its background.
     */
    public void setSelect(int mSelect){
        this.mSelect=mSelect;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mType==1){
            return mPatrols.size();
        }else {
            return mPatrolChilds.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTask;

        public ViewHolder(View itemView, int type) {
            super(itemView);
            if (type==1){
                tvTask = itemView.findViewById(R.id.tv_select_task_group);
            }else {
                tvTask = itemView.findViewById(R.id.tv_select_task_child);
            }
        }
    }

    /**
     * type is 1 for a group tap and the adapter's mType otherwise; position is the bind-time index
     * in the list of that type.
     */
    public interface OnItemClickListener {
        void onItemClick(int type,int position);
    }
}
