/*
 * Lists configuration items by name, with a reminder icon for each item. States "0", "2" and "4"
 * hide the icon and report false on click. Any other state, null included, shows the icon and
 * reports true. Binding stores each row's position in the row's tag, and the click handler reads
 * it back to find the item. setData only swaps the list reference, so the caller must refresh
 * after changing it.
 */
package com.jh.precisecontrolcom.patrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.selfexamination.net.dto.PatrolCheckOptionInfoDto;

import java.util.ArrayList;
import java.util.List;

public class PatrolCheckLinkListAdapter extends RecyclerView.Adapter<PatrolCheckLinkListAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty so the list draws nothing until setData is called.
     */
    private List<PatrolCheckOptionInfoDto.OptionInfoList.configInfo> list = new ArrayList<>();

    public PatrolCheckLinkListAdapter(Context context) {
        this.context = context;
    }

    //列表的数据
    public void setData(List<PatrolCheckOptionInfoDto.OptionInfoList.configInfo> list) {
        // Keeps the caller's list itself and does not redraw.
        this.list = list;
    }

    @Override
    //用来创建ViewHolder，同时将布局加载出来
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.patrol_linklist_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //根据位置得到相应的数据，进行绑定
        holder.textView.setText(list.get(position).getName());
        // Null-safe comparisons on the state, matching the click handler below.
        if ("0".equals(list.get(position).getState())  || "2".equals(list.get(position).getState()) || "4".equals(list.get(position).getState())) {
            holder.notice_remind_view.setVisibility(View.GONE);
        }else {
            holder.notice_remind_view.setVisibility(View.VISIBLE);
        }
        // The tag holds the position at bind time; if the list changes without a rebind, a click
        // reads whichever item now sits at that index.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    int positionTag = (int) v.getTag();
                    PatrolCheckOptionInfoDto.OptionInfoList.configInfo info = list.get(positionTag);

                    // Uses the same state rule as binding, so a visible reminder icon always goes
                    // with true. For example, state "3" or null calls onItemClickZ(name, true).
                    if ("0".equals(info.getState()) || "2".equals(info.getState()) ||"4".equals(info.getState()) ) {
                        itemClick.onItemClickZ(list.get(positionTag).getName(), false);
                    }else {
                        itemClick.onItemClickZ(list.get(positionTag).getName(), true);
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list as well as an empty one.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }

    }

    /**
     * Holds the name text and the reminder icon for one row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView notice_remind_view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
            notice_remind_view = itemView.findViewById(R.id.notice_remind_view);
        }
    }

    private onItemClick itemClick;

    /**
     * Receives the tapped item's name and whether its reminder icon is shown.
     */
    public interface onItemClick {
        void onItemClickZ(String str, boolean bl);
    }

    public void setItemClick(onItemClick itemClick) {
        this.itemClick = itemClick;
    }

}
