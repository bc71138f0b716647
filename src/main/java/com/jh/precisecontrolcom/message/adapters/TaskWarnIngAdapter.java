/*
 * Binds a list of TaskEngineDTO warning entries into RecyclerView rows built from
 * item_notity_content, each showing title, content and date text. The list is held by reference,
 * so its current size and contents decide what is shown. Views are inflated and cached in
 * onCreateViewHolder and ViewHolder, filled in onBindViewHolder, and a row tap passes its DTO to
 * the optional OnItemClickListener.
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

public class TaskWarnIngAdapter extends RecyclerView.Adapter<TaskWarnIngAdapter.ViewHolder> {

    private Context mContext;
    private List<TaskEngineDTO> mDatas;
    private OnItemClickListener mOnItemClickListener;

    /**
     * A null itemClickListener is allowed and turns row taps into no-ops.
     */
    public TaskWarnIngAdapter(Context context, List<TaskEngineDTO> datas, OnItemClickListener itemClickListener) {
        mContext = context;
        mDatas = datas;
        mOnItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView adds the row itself, and parent supplies only its
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notity_content, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured as final for the click listener; a rebind for another position replaces the
        // listener, so a tap always reports the current element.
        final TaskEngineDTO item = mDatas.get(position);
        TextUtil.setTextViewValue(holder.tvNotityNick, item.getTitle(), "");
        TextUtil.setTextViewValue(holder.tvNotityContent, item.getContent(), "");
        TextUtil.setTextViewValue(holder.tvNotityDate, item.getDateTime(), "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Exceptions thrown by the callback are swallowed here.
                    try {
                        mOnItemClickListener.onItemClick(item);
                    } catch (Exception e) {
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
     * Caches the row's text views so each bind skips the lookups.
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

    public interface OnItemClickListener {
        void onItemClick(TaskEngineDTO bean);
    }
}
