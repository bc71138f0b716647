/*
 * Shows a task's rectification records as a vertical timeline, one RecyclerView row per record.
 * Each bind picks the connector lines and marker icon from the row's place in the list. It shows
 * an action button only on the first row, chosen by that record's state, and it shows or hides the
 * people, date, overdue and result views by whether the record's fields are filled. A tap on the
 * button goes to the listener given to setOnItemClickListener, with the row position and the
 * record state. The button handler calls that listener directly, so it must be set before rows can
 * be tapped.
 */
package com.jh.precisecontrolcom.reformmanger.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrolnew.view.DividerView;
import com.jh.precisecontrolcom.reformmanger.net.response.ResGetByTaskDetailId;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 整改历史Adapter
 */
public class ReformHistoryAdapter extends RecyclerView.Adapter<ReformHistoryAdapter.ViewHolder> {

    /**
     * Held by reference. The constructor replaces this empty list with the caller's list, which
     * may be null; getItemCount then reports zero rows.
     */
    private List<ResGetByTaskDetailId.ContentBean.RecordsBean> list = new ArrayList<>();
    private Context context;

    private IOnItemClickListener mClickListener;

    public ReformHistoryAdapter(Context context, List<ResGetByTaskDetailId.ContentBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ReformHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent still supplies the layout params.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_reform_history, parent, false);
        return new ReformHistoryAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ReformHistoryAdapter.ViewHolder holder, final int position) {
        //是否显示 上半部分的虚线
        holder.lineDown.setVisibility(View.VISIBLE);
        // Example with three rows: row 0 hides the upper line and gets the green marker, row 1
        // shows both lines with a gray marker, and row 2 hides the lower line with a gray marker.
        // A lone row hides both lines and leaves the marker image as it is.
        if (list.size() == 1) { // 只有一个item时
            holder.lineDown.setVisibility(View.INVISIBLE);
            holder.lineUp.setVisibility(View.INVISIBLE);
        } else if (position == 0) {
            holder.lineUp.setVisibility(View.INVISIBLE);
            holder.ivRhombus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rhombus_green));
        } else {
            holder.lineUp.setVisibility(View.VISIBLE);
            holder.ivRhombus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rhombus_gray));
            if (position == list.size() - 1) {
                holder.lineDown.setVisibility(View.INVISIBLE);
            }
        }

        // 显示按钮
        if (list.get(position).getState() == 0 && position == 0) {
            // Reached only for the first row when its state is 0; the button then acts as the
            // supervise action.
            holder.btnSupervise.setVisibility(View.VISIBLE);
            // 处理按钮是否能点击
            if (list.get(position).isSelect()) {
                // A record whose select flag is set gets a disabled button labelled as already
                // supervised; otherwise the button is enabled with the supervise label.
                holder.btnSupervise.setEnabled(false);
                holder.btnSupervise.setText("已督办");
            } else {
                holder.btnSupervise.setEnabled(true);
                holder.btnSupervise.setText("督办");
            }
        } else if (list.get(position).getState() == 1 && position == 0) {
            holder.btnSupervise.setVisibility(View.VISIBLE);
            // Enabled explicitly because a recycled holder may still be disabled from the state-0
            // branch.
            holder.btnSupervise.setEnabled(true);
            holder.btnSupervise.setText("审核");
        } else {
            // Every other row, and row 0 with any other state, hides the button, so a recycled
            // holder does not keep one from an earlier bind.
            holder.btnSupervise.setVisibility(View.GONE);
        }

        // 处理是否超期
        holder.tvOverDue.setVisibility(list.get(position).getExpirationDay() > 0 ? View.VISIBLE : View.GONE);
        // 整改人存在 显示
        holder.rlUser.setVisibility(TextUtils.isEmpty(list.get(position).getRectificationPeople()) ? View.GONE : View.VISIBLE);
        // 复查人存在 显示
        holder.rlCheckUser.setVisibility(TextUtils.isEmpty(list.get(position).getReviewPeople()) ? View.GONE : View.VISIBLE);
        // 复查时间存在 显示
        holder.rldate.setVisibility(TextUtils.isEmpty(list.get(position).getReviewTime()) ? View.GONE : View.VISIBLE);
        // The result tag appears only when reviewResult is exactly 1.
        holder.tvState.setVisibility(list.get(position).getReviewResult() == 1 ? View.VISIBLE : View.GONE);
        // 显示整改期限 或 整改日期
        if (position == 0 && list.get(position).getState() == 0) {
            // Only the first row in state 0 shows the deadline (expirationDate). Every other row
            // shows the rectification time under the date label.
            holder.tvReformDateTip.setText("整改期限");
            holder.tvDate.setText(list.get(position).getExpirationDate());
        } else {
            holder.tvReformDateTip.setText("整改日期");
            holder.tvDate.setText(list.get(position).getRectificationTime());
        }
        // Text is set even when the surrounding container was hidden above; hidden rows simply
        // carry empty values.
        holder.tvReformUser.setText(list.get(position).getRectificationPeople());
        holder.tvCheckUser.setText(list.get(position).getReviewPeople());
        holder.tvCheckDate.setText(list.get(position).getReviewTime());

        // A new handler on each bind captures this bind's position and reads the state from the
        // list at tap time.
        holder.btnSupervise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onClick(position, list.get(position).getState());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Looks up every row view once per inflated layout so binds only set values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final DividerView lineUp, lineDown;
        private final ImageView ivRhombus; // 菱形
        private final TextView tvDate, tvOverDue, tvReformUser, tvCheckUser, tvState,
                tvDateTip, tvCheckDate, tvReformDateTip; // 日期 超期时间
        private final RelativeLayout rlUser, rlCheckUser, rldate;
        private final Button btnSupervise; // 督办按钮

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lineUp = itemView.findViewById(R.id.history_line_up);
            lineDown = itemView.findViewById(R.id.history_line_down);
            ivRhombus = itemView.findViewById(R.id.iv_history_rhombus);
            tvDate = itemView.findViewById(R.id.tv_reform_history_date);
            tvState = itemView.findViewById(R.id.tv_history_check_state);
            btnSupervise = itemView.findViewById(R.id.btn_history_supervise);
            tvOverDue = itemView.findViewById(R.id.tv_reform_history_overdue);
            tvReformUser = itemView.findViewById(R.id.tv_history_reform_user);
            tvCheckUser = itemView.findViewById(R.id.tv_history_check_user);
            tvDateTip = itemView.findViewById(R.id.tv_history_date);
            tvCheckDate = itemView.findViewById(R.id.tv_history_reform_date);
            tvReformDateTip = itemView.findViewById(R.id.tv_date_tip);
            rlUser = itemView.findViewById(R.id.rl_history_user);
            rlCheckUser = itemView.findViewById(R.id.rl_history_check_user);
            rldate = itemView.findViewById(R.id.rl_history_date);
        }
    }

    /**
     * Receives the tapped row's position and its record state; in the bind, state 0 is the
     * supervise button and state 1 is the review button.
     */
    public interface IOnItemClickListener {
        void onClick(int position, int state);
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mClickListener = onItemClickListener;
    }
}
