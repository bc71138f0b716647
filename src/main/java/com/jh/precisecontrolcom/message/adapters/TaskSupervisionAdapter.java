/*
 * Shows task entries in a RecyclerView, one row per element of the list given to the constructor,
 * each row inflated from item_notity_content. The adapter keeps the caller's list reference, not a
 * copy, so getItemCount and binding always read that list; edits to it appear only after the
 * adapter is notified. onCreateViewHolder builds a row and caches its text views in ViewHolder.
 * onBindViewHolder then fills them from the element at that position and wires a click that hands
 * the element back through OnItemClickListener.
 */
package com.jh.precisecontrolcom.message.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.message.message.TaskEngineDTO;
import com.jh.publicintelligentsupersion.utils.TextUtil;

import java.util.List;

public class TaskSupervisionAdapter extends RecyclerView.Adapter<TaskSupervisionAdapter.ViewHolder>{
    private Context mContext;
    private List<TaskEngineDTO> mDatas;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The listener may be null; clicks are then ignored.
     */
    public TaskSupervisionAdapter(Context context, List<TaskEngineDTO> datas,OnItemClickListener itemClickListener) {
        mContext = context;
        mDatas = datas;
        mOnItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while leaving attachment to it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notity_content, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // item is final so the click listener captures the element bound now; a recycled holder
        // gets a new listener on its next bind, replacing the old one.
        final TaskEngineDTO item = mDatas.get(position);
        TextUtil.setTextViewValue(holder.tvNotityNick, item.getTitle(), "");
        TextUtil.setTextViewValue(holder.tvNotityContent, item.getContent(), "");
        TextUtil.setTextViewValue(holder.tvNotityDate, item.getDateTime(), "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Any exception from the listener is caught and dropped, so it never leaves
                    // the click handler.
                    try {
                        mOnItemClickListener.onItemClick(item);
                    }catch (Exception e){
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNotityNick;//标题
        private TextView tvNotityDate;//时间
        private TextView tvNotityContent;//内容

        public ViewHolder(View itemView) {
            super(itemView);
            tvNotityNick = (TextView) itemView.findViewById(R.id.tv_notity_nick);
            tvNotityDate = (TextView) itemView.findViewById(R.id.tv_notity_time);
            tvNotityContent = (TextView) itemView.findViewById(R.id.tv_notity_content);
        }
    }

    /**
     * Receives the clicked row's whole DTO, not its position.
     */
    public interface OnItemClickListener {
        void onItemClick(TaskEngineDTO bean);
    }
}
