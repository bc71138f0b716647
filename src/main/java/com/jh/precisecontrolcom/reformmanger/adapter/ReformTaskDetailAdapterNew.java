/*
 * Shows a list of rectification task entries as RecyclerView rows. Each row's labels, visible
 * buttons and name margin depend on the task stage in taskType and on two source flags that are
 * set after construction. onBindViewHolder fills a row from the item at its position, sends
 * supervise taps and most row taps to the IOnItemClickListener host, and routes the task and
 * record buttons to private methods. Those methods build a query-string URL from the item's ids
 * and open it in the JH web view. A single appeal dialog is shared by all rows and given the
 * tapped row's id on each click.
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
import com.jh.jhjsoncom.config.Constans;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.reformmanger.dialog.ReformAppealChooseDialog;
import com.jh.precisecontrolcom.reformmanger.net.response.ResReformList;
import com.jh.precisecontrolcom.reformmanger.utils.NumberChangeToChinese;
import com.jh.precisecontrolcom.selfexamination.utils.DeviceUtils;
import com.jh.webviewinterface.dto.JHWebViewData;

import java.util.ArrayList;
import java.util.List;

public class ReformTaskDetailAdapterNew extends RecyclerView.Adapter<ReformTaskDetailAdapterNew.ViewHolder> {
    /**
     * Replaced by the constructor argument; if the caller passes null, getItemCount reports zero
     * rows.
     */
    private List<ResReformList.ContentBean.ContentsBean> list = new ArrayList<>();
    //0-待整改 1-已整改 2-已完成
    private int taskType;
    private Context context;
    /**
     * Host callback set through setOnItemClickListener and called without a null check, so it must
     * be set before users tap supervise or a non-completed row.
     */
    private IOnItemClickListener mClickListener;
    /**
     * Created on the first appeal-review click and reused by every later row, with only its task
     * detail id changed.
     */
    private ReformAppealChooseDialog chooseDialog;

    /**
     * When true, the appeal label and review button are hidden and supervise is shown whatever the
     * stage, and the detail page opens with userType=B.
     */
    private boolean isFromAIForB = false;
    /**
     * When true, the name drops its rectification count suffix and the record button is hidden,
     * just as for completed rows.
     */
    private boolean isFromForB = false;

    /**
     * Keeps the caller's list reference rather than a copy, so binds read whatever that list holds
     * at the time; taskType stays fixed for the adapter's life.
     */
    public ReformTaskDetailAdapterNew(Context context, List<ResReformList.ContentBean.ContentsBean> contents, int taskType) {
        this.context = context;
        this.list = contents;
        this.taskType = taskType;
    }

    /**
     * Only rows bound after the call reflect the new flag, so set it before the list is shown or
     * rebind the rows.
     */
    public void setFromAIForB(boolean fromAIForB) {
        isFromAIForB = fromAIForB;
    }

    public void setFromForB(boolean fromForB) {
        isFromForB = fromForB;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reform_task_detail_layout_new, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new full-size params object on each bind; each stage branch below sets only its right
        // margin before applying it to the name view.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The stage branches below set llUser visibility again from whether the person string is
        // empty, so for stages 0, 1 and 2 that later value is the one that shows.
        if (isFromForB){
            holder.llUser.setVisibility(View.GONE);
        }
        // Example: store "A" with rectification count 2 in stage 0 shows "A（" plus the text
        // numberToChinese returns for 2 plus "次整改）"; completed or ForB rows show just "A".
        if (isFromForB || taskType == 2){
            holder.tvName.setText(list.get(position).getStoreName());
        }else {
            holder.tvName.setText(list.get(position).getStoreName() + "（" +NumberChangeToChinese.getInstance().numberToChinese(list.get(position).getRectificationNum()) + "次整改" + "）");
        }
        if (isFromForB || taskType == 2){
            holder.btnRecord.setVisibility(View.GONE);
        }else {
            holder.btnRecord.setVisibility(View.VISIBLE);
        }
        // Outside the AI source, only stage 0 rows can show an appeal label: appeal 1 shows the
        // in-progress label and swaps supervise for the review button, appeal 3 shows the rejected
        // label and keeps supervise, and any other value hides the label.
        if (isFromAIForB){
            holder.tvAppealState.setVisibility(View.GONE);
            holder.btnSupervise.setVisibility(View.VISIBLE);
            holder.btnAppealExamine.setVisibility(View.GONE);
        }else {
            //申诉状态：1申诉中，3申诉驳回
            if (taskType == 0){
                if (list.get(position).getAppeal() == 1){
                    holder.tvAppealState.setVisibility(View.VISIBLE);
                    holder.tvAppealState.setText("误识别申诉中");
                    holder.tvAppealState.setTextColor(context.getResources().getColor(R.color.self_inspect_FF1377E3));
                    holder.tvAppealState.setBackground(context.getResources().getDrawable(R.drawable.shape_reform_appeal_state_appealing));
                    holder.btnSupervise.setVisibility(View.GONE);
                    holder.btnAppealExamine.setVisibility(View.VISIBLE);
                    holder.btnAppealExamine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The id is read from the row captured at bind time, so the shared
                            // dialog always shows the task of the row whose button was tapped.
                            if (chooseDialog == null){
                                chooseDialog = new ReformAppealChooseDialog(v.getContext(),list.get(position).getTaskDetailId());
                            }else {
                                chooseDialog.setTaskDetailId(list.get(position).getTaskDetailId());
                            }
                            chooseDialog.show();
                        }
                    });
                }else if (list.get(position).getAppeal() == 3){
                    holder.tvAppealState.setVisibility(View.VISIBLE);
                    holder.tvAppealState.setText("申诉驳回");
                    holder.tvAppealState.setTextColor(context.getResources().getColor(R.color.self_inspect_ffea3149));
                    holder.tvAppealState.setBackground(context.getResources().getDrawable(R.drawable.shape_reform_appeal_state_refuse));
                    holder.btnSupervise.setVisibility(View.VISIBLE);
                    holder.btnAppealExamine.setVisibility(View.GONE);
                }else {
                    holder.tvAppealState.setVisibility(View.GONE);
                    holder.btnSupervise.setVisibility(View.VISIBLE);
                    holder.btnAppealExamine.setVisibility(View.GONE);
                }
            }else {
                holder.tvAppealState.setVisibility(View.GONE);
                holder.btnSupervise.setVisibility(View.VISIBLE);
                holder.btnAppealExamine.setVisibility(View.GONE);
            }
        }
        // The placeholder view is collapsed only for completed rows.
        holder.viewPlaceholder.setVisibility(taskType == 2 ? View.GONE : View.VISIBLE);
        holder.tvStoreType.setText(list.get(position).getStoreType());
        // The store type label collapses when the type is null or empty, so an empty tag is never
        // shown.
        holder.tvStoreType.setVisibility(TextUtils.isEmpty(list.get(position).getStoreType()) ? View.GONE : View.VISIBLE);
        holder.tvType.setText(list.get(position).getBusinessType());
        // The text is always set, but the label shows only when the overdue day count is positive:
        // 3 gives "超期3天", while 0 or a negative count hides it. Completed rows hide it regardless.
        holder.tvOverDue.setText("超期" + list.get(position).getExpirationDay() + "天");
        holder.tvStoreCheckNum.setVisibility(taskType == 2 ? View.VISIBLE :View.GONE);
        holder.tvNum.setText(NumberChangeToChinese.getInstance().numberToChinese(list.get(position).getRectificationNum()) + "次整改");
        holder.llOpinion.setVisibility(list.get(position).getRectificationNum() > 1 ? View.GONE : View.VISIBLE);
        // The opinion row is shown only when the review opinion has text; null or "" hides it.
        holder.llOpinion.setVisibility(TextUtils.isEmpty(list.get(position).getReviewOpinion()) ? View.GONE : View.VISIBLE);
        holder.tvOpinion.setText(list.get(position).getReviewOpinion());
        holder.tvIndate.setText(list.get(position).getExpirationDate());
        if (list.get(position).getExpirationDay() > 0){
            holder.tvOverDue.setVisibility(View.VISIBLE);
        }else {
            holder.tvOverDue.setVisibility(View.GONE);
        }
        if (taskType == 0){
            //待整改
            holder.llExamineTime.setVisibility(View.VISIBLE);
            // Both outcomes set enabled and text, so a recycled holder never keeps the previous
            // row's supervised state; a selected item shows a disabled "已督办" button.
            if (list.get(position).isSelect()){
                holder.btnSupervise.setEnabled(false);
                holder.btnSupervise.setText("已督办");
            }else {
                holder.btnSupervise.setEnabled(true);
                holder.btnSupervise.setText("督办");
            }
             // A count above 1 shows the last review time and reviewer from stateTime and
             // statePeople. A count of 1 or less shows the check time and conductor. In both cases
             // the user row is hidden when the chosen name is empty.
             if (list.get(position).getRectificationNum() > 1) {
                 holder.tvExamineTimeTip.setText("审核时间:");
                 holder.tvExamineTime.setText(list.get(position).getStateTime());
                 holder.llUser.setVisibility(TextUtils.isEmpty(list.get(position).getStatePeople()) ? View.GONE : View.VISIBLE);
                 holder.tvUserTip.setText("审核人员:");
                 holder.tvUser.setText(list.get(position).getStatePeople());
            } else {
                 holder.tvExamineTimeTip.setText("检查时间:");
                 holder.tvExamineTime.setText(list.get(position).getCheckTime());
                 holder.llUser.setVisibility(TextUtils.isEmpty(list.get(position).getConductorN()) ? View.GONE : View.VISIBLE);
                 holder.tvUserTip.setText("检查人员:");
                 holder.tvUser.setText(list.get(position).getConductorN());
            }
            // Stage 0 keeps a 68dp right margin on the name, wider than the 31dp used in stages 1
            // and 2; dip2px converts it to pixels for this context.
            params.setMargins(0, 0, DeviceUtils.dip2px(context, 68.0F), 0);
            holder.tvName.setLayoutParams(params);
        } else if (taskType == 1) {
            //已整改
            holder.tvExamineTimeTip.setText("整改时间:");
            holder.llUser.setVisibility(TextUtils.isEmpty(list.get(position).getStatePeople()) ? View.GONE : View.VISIBLE);
            holder.tvUserTip.setText("整改人员:");
            holder.tvUser.setText(list.get(position).getStatePeople());
            // Hides supervise for already-rectified rows, overriding the visibility set in the
            // appeal block above.
            holder.btnSupervise.setVisibility(View.GONE);
            holder.tvExamineTime.setText(list.get(position).getStateTime());
            holder.tvOverDue.setText("超期" + list.get(position).getExpirationDay() + "天");
            params.setMargins(0, 0, DeviceUtils.dip2px(context, 31.0F), 0);
            holder.tvName.setLayoutParams(params);
        } else if (taskType == 2) {
            //已完成
             holder.tvStoreCheckNum.setVisibility(list.get(position).getReviewNum() > 0 ? View.VISIBLE : View.GONE);
            String tag = "不通过";
            if (list.get(position).getReviewResult() == 1) {
                holder.tvStoreCheckNum.setBackgroundResource(R.drawable.bg_reform_check_num);
                holder.tvStoreCheckNum.setTextColor(context.getResources().getColor(R.color.color_04A174));
                tag = "通过";
            } else {
                holder.tvStoreCheckNum.setBackgroundResource(R.drawable.shape_reform_overdue_bg);
                holder.tvStoreCheckNum.setTextColor(context.getResources().getColor(R.color.self_inspect_F50000));
            }
            holder.tvStoreCheckNum.setText(NumberChangeToChinese.getInstance().numberToChinese(list.get(position).getReviewNum()) + "次审核" + tag);
             holder.tvExamineTimeTip.setText("审核时间:");
             holder.llUser.setVisibility(TextUtils.isEmpty(list.get(position).getStatePeople()) ? View.GONE : View.VISIBLE);
             holder.tvUserTip.setText("审核人员:");
             holder.tvUser.setText(list.get(position).getStatePeople());
             holder.tvExamineTime.setText(list.get(position).getStateTime() + "");
             holder.tvOverDue.setVisibility(View.GONE);
             holder.btnSupervise.setVisibility(View.GONE);
             params.setMargins(0, 0, DeviceUtils.dip2px(context, 31.0F), 0);
             holder.tvName.setLayoutParams(params);
        }
        // Listeners are attached again on every bind, so each one reads the item at the position
        // this holder was last bound to.
        holder.btnSupervise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onClick(list.get(position).getTaskDetailId(), position);
            }
        });
        // Completed rows open the detail page directly; every other stage passes nine fields of
        // the item to the host's onItemClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskType == 2){
                    startReformDetail(list.get(position));
                }else {
                    mClickListener.onItemClick(list.get(position).getTaskDetailId(), list.get(position).getName(), list.get(position).getParentFormId(), list.get(position).getStoreId(), list.get(position).getParentBusinessId(), list.get(position).getFormId(), list.get(position).getBusinessId(), list.get(position).getStoreName(), list.get(position).getRectificationNum());
                }
            }
        });
        // The task button opens the task or form page in every stage, through startTask.
        holder.btnTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTask(list.get(position));
            }
        });
        // Opens the same page as tapping a completed row; the button itself is visible only for
        // stage 0 or 1 rows when not in ForB mode.
        holder.btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startReformDetail(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than throwing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public void setOnItemClickListener(IOnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }


    /**
     * onItemClick receives taps on rows that are not completed; onClick receives supervise taps
     * with the row's task detail id and adapter position.
     */
    public interface IOnItemClickListener {
        void onItemClick(String taskDetailId, String name, String parentFormId, String storeId, String parentBusinessId, String formId, String businessId, String storeName, int rectificationNum);

        void onClick(String taskDetailId, int position);
    }


    /**
     * Looks up every child view once per inflated row so that later binds reuse the references
     * instead of searching the view tree.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final Button btnAppealExamine;
        private final TextView tvName;
        private final Button btnSupervise;
        private final LinearLayout llLable;
        private final TextView tvAppealState;
        private final TextView tvStoreType;
        private final TextView tvStoreCheckNum;
        private final TextView tvOverDue;
        private final LinearLayout llType;
        private final TextView tvType;
        private final LinearLayout llExamineTime;
        private final TextView tvExamineTimeTip;
        private final TextView tvExamineTime;
        private final LinearLayout llUser;
        private final TextView tvUserTip;
        private final TextView tvUser;
        private final LinearLayout llNum;
        private final TextView tvNumTip;
        private final TextView tvNum;
        private final LinearLayout llIndate;
        private final TextView tvIndate;
        private final LinearLayout llOpinion;
        private final TextView tvOpinion;
        private final Button btnTask;
        private final Button btnRecord;
        private final View viewPlaceholder;

        public ViewHolder(View view) {
            super(view);
            btnAppealExamine = view.findViewById(R.id.btn_appeal_examine);
            tvName = view.findViewById(R.id.tv_reform_task_name);
            btnSupervise = view.findViewById(R.id.btn_task_supervise);
            llLable = view.findViewById(R.id.ll_reform_label);
            tvAppealState = view.findViewById(R.id.tv_appeal_refuse);
            tvStoreType = view.findViewById(R.id.tv_task_store_type);
            tvStoreCheckNum = view.findViewById(R.id.tv_task_store_check_num);
            tvOverDue = view.findViewById(R.id.tv_ouverdue);
            llType = view.findViewById(R.id.ll_reform_type);
            tvType = view.findViewById(R.id.tv_reform_task_type);
            llExamineTime = view.findViewById(R.id.ll_examine_time);
            tvExamineTimeTip = view.findViewById(R.id.tv_examine_time_tip);
            tvExamineTime = view.findViewById(R.id.tv_examine_time);
            llUser = view.findViewById(R.id.ll_reform_user);
            tvUserTip = view.findViewById(R.id.tv_check_user_tip);
            tvUser = view.findViewById(R.id.tv_reform_task_user);
            llNum = view.findViewById(R.id.ll_reform_num);
            tvNumTip = view.findViewById(R.id.tv_reform_num_tip);
            tvNum = view.findViewById(R.id.tv_reform_task_num);
            llIndate = view.findViewById(R.id.ll_reform_indate);
            tvIndate = view.findViewById(R.id.tv_check_task_indate);
            llOpinion = view.findViewById(R.id.ll_reform_opinion);
            tvOpinion = view.findViewById(R.id.tv_reform_task_opinion);
            btnTask = view.findViewById(R.id.btn_check_task);
            btnRecord = view.findViewById(R.id.btn_check_record);
            viewPlaceholder = view.findViewById(R.id.view_placeholder);
        }
    }

    /**
     * When both parent ids equal the fixed constant, builds the rectification task page URL on the
     * HTML base from the item's ids, title and count, plus a userType from the user identity and
     * flags for the stage. Otherwise it builds a read-only JForm URL on the FiveBalckBoxAddress
     * base, keyed by the parent form and business ids.
     */
    private void startTask(ResReformList.ContentBean.ContentsBean item){
        String mParams = "";
        String url;
        if (item.getParentBusinessId().equals("00000000000000000000000000000000") && item.getParentFormId().equals("00000000000000000000000000000000")) {
            String baseHtmlUrl = HttpUrls.getBaseHtmlAddress();
            String address = baseHtmlUrl + "ui/RectificationManagement/#/task?jhParams=[userId|sessionId|appId|changeOrg|curChangeOrg|account]&jhWebView=1&isX5=1&hideShare=1&userType=G&isLogin=1&hidjhnavigation=1";
            String token = address + "&businessId=" + item.getBusinessId() + "&taskId=" + item.getTaskDetailId()
                    + "&storeId=" + item.getStoreId() + "&StoreName=" + item.getStoreName()+ "&formId=" + item.getFormId() + "&checkFormid=" +
                    item.getParentFormId() + "&checkBusinessid=" + item.getParentBusinessId() + "&title="+item.getName()+"&BusinessFrom=ReformAudit&RectificationNum=" + item.getRectificationNum();

            // Example: userIdentity "2" gives B, "3" gives G, and any other value, including null,
            // stays C.
            String bType = "C";
            if ("2".equals(Constans.userIdentity)){
                //B端用户
                bType = "B";
            }else if ("3".equals(Constans.userIdentity)){
                bType = "G";
            }
            mParams = token + "&userType="+bType;
            // Stage 0 appends isReadonly=true and historyWork=0, stage 1 appends only
            // historyWork=1, and stage 2 appends isReadonly=true and historyWork=1, so only stage
            // 1 opens editable.
            if (taskType != 1) {
                mParams += "&isReadonly=true";
            }
            if (taskType == 0) {
                mParams += "&historyWork=0";
            } else {
                mParams += "&historyWork=1";
            }
            url = mParams;
        } else {
            //是之前的表单
            String baseFormUrl = AddressConfig.getInstance().getAddress("FiveBalckBoxAddress") + "jc6/OAPlus/view/JForm/form.html";
            url = baseFormUrl + "?hidjhnavigation=1&jhWebView=1&isX5=1&hideShare=1" + "&formId=" + item.getParentFormId() + "&BusinessId=" + item.getParentBusinessId() + "&isReadonly=true"
                    + "&&hidjhnavigation=1"
                    + "&jhParams=[userId|sessionId|orgId|appId|changeOrg|curChangeOrg|account]";
        }

        // Both branches end here: the web view is titled with the item name and loads the URL
        // built above.
        JHWebViewData data = new JHWebViewData();
        data.setTitle(item.getName());
        data.setUrl(url);
        JHWebReflection.startJHWebview(context, data);
    }

    /**
     * Uses the same item query fields as the first branch of startTask but on the root route of
     * the rectification page, with no identity-based userType or historyWork. The userType inside
     * mParams is B for the AI source and G otherwise.
     */
    private void startReformDetail(ResReformList.ContentBean.ContentsBean item){
        String mParams = "";
        String url;
        String baseHtmlUrl = HttpUrls.getBaseHtmlAddress();
        if (isFromAIForB){
            //AI监控应用调整过来的
            mParams = "?jhParams=[userId|sessionId|appId|changeOrg|curChangeOrg|account]&jhWebView=1&isX5=1&hideShare=1&userType=B&isLogin=1&hidjhnavigation=1";
        }else {
            mParams = "?jhParams=[userId|sessionId|appId|changeOrg|curChangeOrg|account]&jhWebView=1&isX5=1&hideShare=1&userType=G&isLogin=1&hidjhnavigation=1";

        }
        String address = baseHtmlUrl + "ui/RectificationManagement/#/" + mParams;
        String token = address + "&businessId=" + item.getBusinessId() + "&taskId=" + item.getTaskDetailId()
                + "&storeId=" + item.getStoreId() + "&StoreName=" + item.getStoreName()+ "&formId=" + item.getFormId() + "&checkFormid=" +
                item.getParentFormId() + "&checkBusinessid=" + item.getParentBusinessId() + "&title="+item.getName()+"&BusinessFrom=ReformAudit&RectificationNum=" + item.getRectificationNum();

        // As in startTask, only stage 1 opens the page editable; stages 0 and 2 get
        // isReadonly=true.
        if (taskType != 1) {
            token += "&isReadonly=true";
        }
        url = token;

        JHWebViewData data = new JHWebViewData();
        data.setTitle(item.getName());
        data.setUrl(url);
        JHWebReflection.startJHWebview(context, data);
    }
}
