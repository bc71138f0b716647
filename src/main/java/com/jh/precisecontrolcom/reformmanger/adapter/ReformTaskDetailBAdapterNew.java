/*
 * Binds a list of rectification task entries to cards and lets the user act on them. Which labels,
 * times, buttons and name margin a card shows is decided by the taskType passed to the
 * constructor. Each bind first sets the fields every mode shares, then branches on taskType.
 * Supervise and card clicks are forwarded to the listener set through setOnItemClickListener. The
 * start-task button builds a URL from the entry's ids, picking one of two page addresses from the
 * entry's parent ids, and opens it in a JH web view.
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

import com.jh.advertisement.reflect.JHWebReflection;
import com.jh.common.app.application.AddressConfig;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.reformmanger.net.response.ResReformList;
import com.jh.precisecontrolcom.reformmanger.utils.NumberChangeToChinese;
import com.jh.precisecontrolcom.selfexamination.utils.DeviceUtils;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.ArrayList;
import java.util.List;

public class ReformTaskDetailBAdapterNew extends RecyclerView.Adapter<ReformTaskDetailBAdapterNew.ViewHolder> {
    /**
     * Replaced by the constructor argument, so the caller's list is the one read. getItemCount
     * treats null as empty, and every bind and click reads it by adapter position.
     */
    private List<ResReformList.ContentBean.ContentsBean> list = new ArrayList<>();
    //0 检查 1 整改 2 审核
    private int taskType;
    private Context context;
    private IOnItemClickListener mClickListener;

    /**
     * Callbacks to the hosting screen; the adapter only reads bean fields and hands them over, it
     * does not change list data itself.
     */
    public interface IOnItemClickListener {
        /**
         * 发起监督办理事件
         */
        void onClick(String id, int pos);

        /**
         * 列表点击
         */
        void onItemClick(String TaskDetailId, String taskDetailName, String formId, String LargeBusinessId,
                         String largeBusinessFormId, String itemFormId, String itemBusinessId,
                         String itemName, int rectificationNum);
    }

    public void setOnItemClickListener(IOnItemClickListener iOnItemClickListener) {
        mClickListener = iOnItemClickListener;
    }

    /**
     * taskType is fixed for the adapter's lifetime and chooses the branch in both onBindViewHolder
     * and startTask; values other than 0, 1 and 2 skip all three branches and leave only the
     * shared fields set.
     */
    public ReformTaskDetailBAdapterNew(Context context, List<ResReformList.ContentBean.ContentsBean> list, int taskType) {
        this.context = context;
        this.list = list;
        this.taskType = taskType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_reform_task_detail_layout_new, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new params object each bind; it only reaches tvName inside the three taskType
        // branches, where its right margin is set.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The user row and the record button are hidden for every mode; the placeholder view is
        // hidden only in review mode.
        holder.llUser.setVisibility(View.GONE);
        holder.tvName.setText(list.get(position).getStoreName());
        holder.btnRecord.setVisibility(View.GONE);
        holder.viewPlaceholder.setVisibility(taskType == 2 ? View.GONE : View.VISIBLE);
        //门店类型
        holder.tvStoreType.setText(list.get(position).getStoreType());
        holder.tvStoreType.setVisibility(TextUtils.isEmpty(list.get(position).getStoreType()) ? View.GONE : View.VISIBLE);
        //检查类型
        holder.tvType.setText(list.get(position).getBusinessType());
        //整改过期
        holder.tvOverDue.setText("超期" + list.get(position).getExpirationDay() + "天");
        //复核显示
        holder.tvStoreCheckNum.setVisibility(taskType == 2 ? View.VISIBLE : View.GONE);
        //整改序号
        holder.tvNum.setText(NumberChangeToChinese.getInstance().numberToChinese(list.get(position).getRectificationNum()) + "次整改");
        //只显示最新审核意见
        holder.llOpinion.setVisibility(list.get(position).getRectificationNum() > 1 ? View.GONE : View.VISIBLE);

        // The opinion row is shown when reviewOpinion has text and hidden when it is null or
        // empty.
        holder.llOpinion.setVisibility(TextUtils.isEmpty(list.get(position).getReviewOpinion()) ? View.GONE : View.VISIBLE);
        //审核意见
        holder.tvOpinion.setText(list.get(position).getReviewOpinion());
        //整改截止时间
        holder.tvIndate.setText(list.get(position).getExpirationDate());
        if (list.get(position).getExpirationDay() > 0) {
            holder.tvOverDue.setVisibility(View.VISIBLE);
        } else {
            holder.tvOverDue.setVisibility(View.GONE);
        }
        //审核
        if (taskType == 2) {
            //复核次数
            holder.tvStoreCheckNum.setVisibility(list.get(position).getReviewNum() > 0 ? View.VISIBLE : View.GONE);
            // Review mode: reviewResult 1 gives a green badge with "通过", and any other value,
            // including 0, gives a red badge with "不通过". The badge itself is shown only when
            // reviewNum is above 0.
            String reviewResult = "";
            if (list.get(position).getReviewResult() == 1) {
                holder.tvStoreCheckNum.setBackgroundResource(R.drawable.bg_reform_check_num);
                holder.tvStoreCheckNum.setTextColor(context.getResources().getColor(R.color.color_04A174));
                reviewResult = "通过";
            } else {
                holder.tvStoreCheckNum.setBackgroundResource(R.drawable.shape_reform_overdue_bg);
                holder.tvStoreCheckNum.setTextColor(context.getResources().getColor(R.color.self_inspect_F50000));
                reviewResult = "不通过";
            }
            //复核次数
            holder.tvStoreCheckNum.setText(NumberChangeToChinese.getInstance().numberToChinese(list.get(position).getReviewNum()) + "次审核" + reviewResult);

            //审核时间
            holder.tvExamineTimeTip.setText("审核时间:");
            holder.tvExamineTime.setText(list.get(position).getStateTime() + "");

            // Review mode never shows the overdue badge or the supervise button, so the name only
            // needs the narrower 31dp right margin.
            holder.tvOverDue.setVisibility(View.GONE);
            holder.btnSupervise.setVisibility(View.GONE);
            params.setMargins(0, 0, DeviceUtils.dip2px(context, 31), 0);
            holder.tvName.setLayoutParams(params);
        }
        //检查
        else if (taskType == 0) {
            holder.llExamineTime.setVisibility(View.VISIBLE);
            // isSelect marks an entry already supervised: its button is disabled and reads "已督办",
            // otherwise it is enabled as "督办". Both states are set explicitly because holders are
            // reused between rows.
            if (list.get(position).isSelect()){
                holder.btnSupervise.setEnabled(false);
                holder.btnSupervise.setText("已督办");
            }else {
                holder.btnSupervise.setEnabled(true);
                holder.btnSupervise.setText("督办");
            }
            // Rows after the first rectification show stateTime labelled as review time; a first
            // rectification shows checkTime labelled as check time. For example, rectificationNum
            // 2 shows stateTime and 1 shows checkTime.
            if (list.get(position).getRectificationNum() > 1) {
                holder.tvExamineTimeTip.setText("审核时间:");
                holder.tvExamineTime.setText(list.get(position).getStateTime());
            } else {
                holder.tvExamineTimeTip.setText("检查时间:");
                holder.tvExamineTime.setText(list.get(position).getCheckTime());
            }
            // Check mode is the only one that leaves the supervise button in place, so the name
            // gets a wider 68dp right margin than the 31dp used in the other modes.
            params.setMargins(0, 0, DeviceUtils.dip2px(context, 68), 0);
            holder.tvName.setLayoutParams(params);
        }
        //整改
        else if (taskType == 1) {
            // Rectification mode shows stateTime as the rectification time and hides the supervise
            // button.
            holder.tvExamineTimeTip.setText("整改时间:");
            holder.btnSupervise.setVisibility(View.GONE);
            holder.tvExamineTime.setText(list.get(position).getStateTime());
            holder.tvOverDue.setText("超期" + list.get(position).getExpirationDay() + "天");

            params.setMargins(0, 0, DeviceUtils.dip2px(context, 31), 0);
            holder.tvName.setLayoutParams(params);
        }

        holder.btnSupervise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the entry's taskDetailId with the position captured at bind time.
                mClickListener.onClick(list.get(position).getTaskDetailId(),position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Card clicks do nothing in review mode. Otherwise bean fields go to the interface
                // parameters by position: name to taskDetailName, parentFormId to formId, storeId
                // to LargeBusinessId, parentBusinessId to largeBusinessFormId, formId to
                // itemFormId, businessId to itemBusinessId and storeName to itemName.
                if (taskType != 2) {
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
            }
        });
        //检查开始任务按钮
        holder.btnTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTask(list.get(position));
            }
        });
        //检查记录按钮
        holder.btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Builds the page URL for one entry and opens it with the entry's name as the title.
     */
    private void startTask(ResReformList.ContentBean.ContentsBean bean) {
        String url = "";
        //检查
        if (bean.getParentBusinessId().equals("00000000000000000000000000000000") &&
                bean.getParentFormId().equals("00000000000000000000000000000000")) {
            // Taken only when both parent business id and parent form id equal the fixed
            // comparison string. The base HTML address is joined with the rectification task route
            // plus the entry's own ids, store, form, parent ids, title and rectification number.
            url = HttpUrls.getBaseHtmlAddress() + "ui/RectificationManagement/#/task?" +
                    "jhParams=[userId|sessionId|appId|changeOrg|curChangeOrg|account]" +
                    "&jhWebView=1" +
                    "&isX5=1" +
                    "&hideShare=1" +
                    "&userType=G" +
                    "&isLogin=1" +
                    "&hidjhnavigation=1";
            url += "&businessId=" + bean.getBusinessId() + "&taskId=" + bean.getTaskDetailId() +
                    "&storeId=" + bean.getStoreId() + "&StoreName=" + bean.getStoreName() +
                    "&formId=" + bean.getFormId() + "&checkFormid=" + bean.getParentFormId() +
                    "&checkBusinessid=" + bean.getParentBusinessId() + "&title=" + bean.getName() +
                    "&BusinessFrom=ReformAudit" + "&RectificationNum=" + bean.getRectificationNum();
            // Only rectification mode (taskType 1) opens this page without the read-only flag;
            // check and review modes always add isReadonly=true.
            if (taskType != 1) {
                url += "&isReadonly=true";
            }
        } else {
            // Any other pair of parent ids opens the form page at the configured
            // "FiveBalckBoxAddress" address for the parent form and business, always read-only.
            url = AddressConfig.getInstance().getAddress("FiveBalckBoxAddress")
                    + "jc6/OAPlus/view/JForm/form.html?hidjhnavigation=1" +
                    "&jhWebView=1" +
                    "&isX5=1" +
                    "&hideShare=1" +
                    "&formId=" + bean.getParentFormId() +
                    "&BusinessId=" + bean.getParentBusinessId() + "&isReadonly=true" +
                    "&&hidjhnavigation=1" +
                    "&jhParams=[userId|sessionId|orgId|appId|changeOrg|curChangeOrg|account]";
        }
        // The title comes from the entry's name and the URL from the branch chosen above.
        JHWebViewData jhWebViewData = new JHWebViewData();
        jhWebViewData.setTitle(bean.getName());
        jhWebViewData.setUrl(url);

        JHWebReflection.startJHWebview(context, jhWebViewData, true);
    }

    /**
     * Holds the views of one inflated card so each bind reuses them without looking them up again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        //任务
        private final TextView tvName;
        //督办
        private final Button btnSupervise;
        //容器
        private final LinearLayout llLable;
        //门店类型
        private final TextView tvStoreType;
        //门店检查次数
        private final TextView tvStoreCheckNum;
        //超期几天（整改状态并大于0）
        private final TextView tvOverDue;
        private final LinearLayout llType;
        //检查类型
        private final TextView tvType;
        private final LinearLayout llExamineTime;
        //时间
        private final TextView tvExamineTimeTip;
        private final TextView tvExamineTime;

        private final LinearLayout llUser;
        //检查人
        private final TextView tvUserTip;
        private final TextView tvUser;

        private final LinearLayout llNum;
        //检查序号
        private final TextView tvNumTip;
        private final TextView tvNum;

        private final LinearLayout llIndate;
        //截止日期
        private final TextView tvIndate;

        private final LinearLayout llOpinion;
        //审核意见
        private final TextView tvOpinion;

        private final Button btnTask;
        private final Button btnRecord;
        private final View viewPlaceholder;

        /**
         * Each field is looked up once by id in item_reform_task_detail_layout_new; any id that
         * layout lacks leaves its field null.
         */
        public ViewHolder(View v) {
            super(v);
            tvName = v.findViewById(R.id.tv_reform_task_name);

            btnSupervise = v.findViewById(R.id.btn_task_supervise);

            llLable = v.findViewById(R.id.ll_reform_label);

            tvStoreType = v.findViewById(R.id.tv_task_store_type);

            tvStoreCheckNum = v.findViewById(R.id.tv_task_store_check_num);

            tvOverDue = v.findViewById(R.id.tv_ouverdue);

            llType = v.findViewById(R.id.ll_reform_type);

            tvType = v.findViewById(R.id.tv_reform_task_type);

            llExamineTime = v.findViewById(R.id.ll_examine_time);
            tvExamineTimeTip = v.findViewById(R.id.tv_examine_time_tip);
            tvExamineTime = v.findViewById(R.id.tv_examine_time);

            llUser = v.findViewById(R.id.ll_reform_user);
            tvUserTip = v.findViewById(R.id.tv_check_user_tip);
            tvUser = v.findViewById(R.id.tv_reform_task_user);

            llNum = v.findViewById(R.id.ll_reform_num);
            tvNumTip = v.findViewById(R.id.tv_reform_num_tip);
            tvNum = v.findViewById(R.id.tv_reform_task_num);

            llIndate = v.findViewById(R.id.ll_reform_indate);
            tvIndate = v.findViewById(R.id.tv_check_task_indate);

            llOpinion = v.findViewById(R.id.ll_reform_opinion);
            tvOpinion = v.findViewById(R.id.tv_reform_task_opinion);
            btnTask = v.findViewById(R.id.btn_check_task);
            btnRecord = v.findViewById(R.id.btn_check_record);
            viewPlaceholder = v.findViewById(R.id.view_placeholder);
        }
    }
}
