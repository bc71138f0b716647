package com.jh.common.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmedor.commonlib.publicshare.R;

import java.util.List;

/** The share panel's row of targets: each one's icon and name; a tap names its position. */
public class ShareNewAdapter extends RecyclerView.Adapter<ShareNewAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<ShareInfo> shareInfos;
    private OnItemClickListener listener;

    public ShareNewAdapter(Context context, List<ShareInfo> shareInfos) {
        this.context = context;
        // The list is held, not copied; notify the adapter after changing it.
        this.shareInfos = shareInfos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_share_newui, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ShareInfo info = shareInfos.get(position);
        // The drawable wins over resId; a recycled holder gets its icon set on every bind either
        // way.
        if (info.getResDrawable() != null) {
            holder.icon.setImageDrawable(info.getResDrawable());
        } else {
            holder.icon.setImageResource(info.getResId());
        }
        holder.name.setText(info.getAppName());
        // The listener is read at click time, so one set after binding still works; with none,
        // taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The holder's current position, not the bound one, so a tap after items moved
                    // names the right one; it is -1 (NO_POSITION) while the layout updates.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shareInfos.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_share_icon);
            name = itemView.findViewById(R.id.tv_share_name);
        }
    }
}
