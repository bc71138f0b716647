/*
 * Lists member notices in a RecyclerView. Each row shows the title, content, time and store name
 * of a MessageMemberDTO, and a tap reports the row position to an optional OnItemClickListener.
 * The list is given once in the constructor and must not be null, because getItemCount and
 * onBindViewHolder read it directly.
 */
package com.jh.intelligentcommunicate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.message.MessageMemberDTO;

import java.util.List;

public class CommunicateMemberListAdapter extends RecyclerView.Adapter<CommunicateMemberListAdapter.ViewHolder> {

    private List<MessageMemberDTO> mDatas;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public CommunicateMemberListAdapter(Context mContext, List<MessageMemberDTO> mDatas, OnItemClickListener mOnItemClickListener) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the root layout params from the
        // XML.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_member_notity_content, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        MessageMemberDTO bean = mDatas.get(position);
        // A null field skips setText, so the view keeps whatever text it already holds.
        if (bean.getTitle() != null) {
            holder.tvNotityNick.setText(bean.getTitle());
        }

        if (bean.getContent() != null) {
            holder.tvNotityContent.setText(bean.getContent());
        }
        if (bean.getDateTime() != null) {
            holder.tvNotityDate.setText(bean.getDateTime());
        }
        if (bean.getStoreName() != null) {
            holder.tv_notity_name.setText(bean.getStoreName());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is captured at bind time; it is reported only when a listener
                    // was supplied.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor would throw here.
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNotityNick, tvNotityContent, tvNotityDate, tv_notity_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNotityNick = (TextView)itemView.findViewById(R.id.tv_notity_nick);
            tvNotityDate = itemView.findViewById(R.id.tv_notity_time);
            tvNotityContent = (TextView)itemView.findViewById(R.id.tv_notity_content);
            tv_notity_name = (TextView) itemView.findViewById(R.id.tv_notity_name);
        }
    }


    /**
     * Callback through which the host learns which row was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
