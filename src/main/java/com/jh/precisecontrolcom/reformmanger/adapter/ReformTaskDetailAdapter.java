/*
 * Binds rectification task rows whose labels and layout depend on a taskType fixed at
 * construction. Shared fields are set first: store name and type, business type, person, opinion,
 * deadline and overdue days. A branch for type 0, 1 or 2 then overrides labels, visibility and the
 * right margin of the name. Type 0 shows the examine time and a supervise button. Type 1 shows the
 * rectification time and hides the button. Type 2 hides the button and overdue tag and shows a
 * review-count badge coloured by the pass result. Button taps and row taps go to two callbacks of
 * the listener from setOnItemClickListener, which is called without a check.
 */
package com.jh.precisecontrolcom.reformmanger.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.reformmanger.net.response.ResReformList;
import com.jh.precisecontrolcom.selfexamination.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class ReformTaskDetailAdapter extends RecyclerView.Adapter<ReformTaskDetailAdapter.ViewHolder> {
    private List<ResReformList.ContentBean.ContentsBean> list = new ArrayList<>();
    private Context context;
    /**
     * Read on every bind. Values other than 0, 1 and 2 bind only the shared fields, and the
     * labels, button and margins stay as the layout defines them.
     */
    private int taskType;

    private IOnItemClickListener mClickListener;

    public ReformTaskDetailAdapter(Context context, List<ResReformList.ContentBean.ContentsBean> list, int taskType) {
        this.context = context;
        this.list = list;
        this.taskType = taskType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_reform_task_detail_layout_new, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Fresh params on each bind, filling the parent. Only the taskType branches give them a
        // right margin and apply them to the name view.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        holder.tvName.setText(null == list ? "" : list.get(position).getStoreName());
        holder.tvStoreType.setText(list.get(position).getStoreType());
        // The store type tag is hidden when the value is null or empty.
        holder.tvStoreType.setVisibility(TextUtils.isEmpty(list.get(position).getStoreType()) ? View.GONE : View.VISIBLE);
        holder.tvType.setText(list.get(position).getBusinessType());
        // The text is built from the day count, e.g. expirationDay 3 gives "超期3天". The tag is
        // shown below only when the count is above zero.
        holder.tvOverDue.setText("超期" + list.get(position).getExpirationDay() + "天");
        holder.tvUser.setText(list.get(position).getStatePeople());
        holder.llUser.setVisibility(TextUtils.isEmpty(list.get(position).getStatePeople()) ? View.GONE : View.VISIBLE);
        // The badge starts visible only for type 2; the type 2 branch then narrows it by review
        // count.
        holder.tvStoreCheckNum.setVisibility(taskType == 2 ? View.VISIBLE : View.GONE);
        holder.tvOpinion.setVisibility(TextUtils.isEmpty(list.get(position).getReviewOpinion()) ? View.GONE : View.VISIBLE);
        holder.tvOpinion.setText(list.get(position).getReviewOpinion());
        holder.tvIndate.setText(list.get(position).getExpirationDate());
        if (list.get(position).getExpirationDay() > 0) {
            holder.tvOverDue.setVisibility(View.VISIBLE);
        } else {
            holder.tvOverDue.setVisibility(View.GONE);
        }

        // The button's visibility is never set here. All rows of one adapter share the same
        // taskType, so a type-0 adapter never hides it elsewhere.
        if(taskType == 0) {
            holder.llExamineTime.setVisibility(View.VISIBLE);
            // A record whose select flag is set shows a disabled button labelled as already
            // supervised; otherwise the button can be tapped to supervise.
            if (list.get(position).isSelect()) {
                holder.btnSupervise.setEnabled(false);
                holder.btnSupervise.setText("已督办");
            } else {
                holder.btnSupervise.setEnabled(true);
                holder.btnSupervise.setText("督办");
            }
            // A rectificationNum above 1 switches the labels to review time and reviewer; e.g. 1
            // gives check time and checker, while 2 gives review time and reviewer.
            if (list.get(position).getRectificationNum() > 1) {
                holder.tvExamineTimeTip.setText("审核时间:");
                holder.tvUserTip.setText("审核人员:");
            } else {
                holder.tvExamineTimeTip.setText("检查时间:");
                holder.tvUserTip.setText("检查人员:");
            }
            holder.tvExamineTime.setText(list.get(position).getCheckTime());
            // The 68dp right margin is converted to pixels for the current screen density by
            // DeviceUtils.dip2px.
            params.setMargins(0, 0, DeviceUtils.dip2px(context, 68), 0); //left, top, right, bottom
            holder.tvName.setLayoutParams(params);
        } else if(taskType == 1) {
            // Type 1 relabels the time and person fields for the rectification step and uses
            // stateTime instead of checkTime.
            holder.tvExamineTimeTip.setText("整改时间:");
            holder.tvUserTip.setText("整改人员:");
            holder.btnSupervise.setVisibility(View.GONE);
            holder.tvExamineTime.setText(list.get(position).getStateTime());
            holder.tvOverDue.setText("超期" + list.get(position).getExpirationDay() + "天");
            // Types 1 and 2 use a 31dp right margin instead of type 0's 68dp.
            params.setMargins(0, 0, DeviceUtils.dip2px(context, 31), 0); //left, top, right, bottom
            holder.tvName.setLayoutParams(params);
        } else if(taskType == 2) {
            // The badge is shown only when the store has been reviewed at least once.
            holder.tvStoreCheckNum.setVisibility(list.get(position).getReviewNum() > 0 ? View.VISIBLE : View.GONE);
            String isPassTv = "";
            // reviewResult 1 gives the pass wording and green style; any other value gives the
            // fail wording and red style.
            if (list.get(position).getReviewResult() == 1) {
                isPassTv = "通过";
                holder.tvStoreCheckNum.setBackgroundResource(R.drawable.bg_reform_check_num);
                holder.tvStoreCheckNum.setTextColor(context.getResources().getColor(R.color.color_04A174));
            } else {
                holder.tvStoreCheckNum.setBackgroundResource(R.drawable.shape_reform_overdue_bg);
                holder.tvStoreCheckNum.setTextColor(context.getResources().getColor(R.color.self_inspect_F50000));
                isPassTv = "不通过";
            }
            // Example: reviewNum 2 with reviewResult 0 displays "2次审核不通过".
            holder.tvStoreCheckNum.setText(list.get(position).getReviewNum() + "次审核" + isPassTv);

            holder.tvExamineTimeTip.setText("审核时间:");
            holder.tvUserTip.setText("审核人员:");
            holder.tvExamineTime.setText("" + list.get(position).getStateTime());
            // Type 2 hides the overdue tag even when expirationDay is above zero, overriding the
            // check made earlier.
            holder.tvOverDue.setVisibility(View.GONE);
            holder.btnSupervise.setVisibility(View.GONE);

            params.setMargins(0, 0, DeviceUtils.dip2px(context, 31), 0); //left, top, right, bottom
            holder.tvName.setLayoutParams(params);
        }

        // Passes the task detail id and row position; in type 1 and 2 rows the button is hidden
        // and cannot be tapped.
        holder.btnSupervise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onClick(list.get(position).getTaskDetailId(), position);
            }
        });

        // Maps the record onto the callback's nine parameters in order, e.g. taskDetailId becomes
        // formCheckTaskDetailId, name becomes formName, formId becomes formCheckId, and
        // rectificationNum becomes checkNum.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onItemClick(
                        list.get(position).getTaskDetailId(),
                        list.get(position).getName(),
                        list.get(position).getParentFormId(),
                        list.get(position).getStoreId(),
                        list.get(position).getParentBusinessId(),
                        list.get(position).getFormId(),
                        list.get(position).getBusinessId(),
                        list.get(position).getStoreName(),
                        list.get(position).getRectificationNum());
            }
        });

        holder.btnTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Finds all row views once per inflated layout; binding then only sets values and visibility.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName; // 整改任务名称
        private final Button btnSupervise; // 督办按钮
        private final LinearLayout llLable; // 标签
        private final TextView tvStoreType; // 门店类型
        private final TextView tvStoreCheckNum; // 复查过的门店的次数
        private final TextView tvOverDue; // 超期时间
        private final LinearLayout llType; // 业务类型
        private final TextView tvType; // 业务类型值
        private final LinearLayout llExamineTime;
        private final TextView tvExamineTimeTip; // 检查时间
        private final TextView tvExamineTime; // 检查时间值
        private final LinearLayout llUser; //检查人员
        private final TextView tvUserTip; // 检查人员
        private final TextView tvUser; // 检查人员信息
        private final LinearLayout llNum; // 检查项数
        private final TextView tvNumTip; // 检查项数
        private final TextView tvNum; // 检查项数值
        private final LinearLayout llIndate; // 整改期限
        private final TextView tvIndate; // 整改期限值
        private final LinearLayout llOpinion; // 审核意见
        private final TextView tvOpinion; // 审核意见值
        private final Button btnTask; // 整改任务按钮
        private final Button btnRecord; // 整改记录按钮

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_reform_task_name);
            btnSupervise = itemView.findViewById(R.id.btn_task_supervise);
            llLable = itemView.findViewById(R.id.ll_reform_label);
            tvStoreType = itemView.findViewById(R.id.tv_task_store_type);
            tvStoreCheckNum = itemView.findViewById(R.id.tv_task_store_check_num);
            tvOverDue = itemView.findViewById(R.id.tv_ouverdue);
            llType = itemView.findViewById(R.id.ll_reform_type);
            tvType = itemView.findViewById(R.id.tv_reform_task_type);
            llExamineTime = itemView.findViewById(R.id.ll_examine_time);
            tvExamineTimeTip = itemView.findViewById(R.id.tv_examine_time_tip);
            tvExamineTime = itemView.findViewById(R.id.tv_examine_time);
            llUser = itemView.findViewById(R.id.ll_reform_user);
            tvUserTip = itemView.findViewById(R.id.tv_check_user_tip);
            tvUser = itemView.findViewById(R.id.tv_reform_task_user);
            llNum = itemView.findViewById(R.id.ll_reform_num);
            tvNumTip = itemView.findViewById(R.id.tv_reform_num_tip);
            tvNum = itemView.findViewById(R.id.tv_reform_task_num);
            llIndate = itemView.findViewById(R.id.ll_reform_indate);
            tvIndate = itemView.findViewById(R.id.tv_check_task_indate);
            llOpinion = itemView.findViewById(R.id.ll_reform_opinion);
            tvOpinion = itemView.findViewById(R.id.tv_reform_task_opinion);
            btnTask = itemView.findViewById(R.id.btn_check_task);
            btnRecord = itemView.findViewById(R.id.btn_check_record);
        }
    }

    /**
     * onClick serves the supervise button and onItemClick serves a tap anywhere on the row.
     */
    public interface IOnItemClickListener {
        void onClick(String taskDetailId, int position);
        void onItemClick(String formCheckTaskDetailId, String formName, String parentFormId,
                         String storeId, String parentBusinessId, String formCheckId,
                         String businessId, String storeName, int checkNum);
    }

    /**
     * Replaces any earlier listener. Both button taps and row taps call it directly, so it must be
     * set before rows can be tapped.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mClickListener = onItemClickListener;
    }

}
