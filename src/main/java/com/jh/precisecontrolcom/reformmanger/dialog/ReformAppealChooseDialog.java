/*
 * Bottom-anchored dialog where the user picks pass or refuse for one appeal and then submits it.
 * Two rows work as a toggle on auditResult, which also sets how the commit button looks and
 * whether it is clickable. Commit builds an AppealAuditRequest from the task detail id, the
 * current user and an org id, then posts it. Either reply closes the progress dialog and this
 * dialog, and only a successful reply posts EventRefreshEvent so listening screens can reload.
 */
package com.jh.precisecontrolcom.reformmanger.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.amapcomponent.supermap.utils.ProgressDialogUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.reformmanger.dialog.bean.AppealAuditRequest;
import com.jh.precisecontrolcom.reformmanger.dialog.bean.AppealAuditResponse;
import com.jh.precisecontrolcom.reformmanger.net.EventRefreshEvent;

public class ReformAppealChooseDialog extends Dialog implements View.OnClickListener {
    private RelativeLayout rlAppealPass;
    private RelativeLayout rlAppealRefuse;
    private TextView tvAppealPass;
    private TextView tvAppealRefuse;
    private ImageView imgAppealPass;
    private ImageView imgAppealRefuse;
    private TextView tvCommitChooseResult;
    private ImageView imgAppealCloseDialog;
    /**
     * Holds only -1, 0 or 1. Both row taps and the commit guard read it, so a new state would need
     * handling in every branch of onClick.
     */
    private int auditResult = -1;  //审核结果：-1还未选择审核结果，1通过，0不通过
    /**
     * Read at commit time, not when the dialog is built, so setTaskDetailId can point a reused
     * dialog at another task before the next submit.
     */
    private String taskDetailId;
    private ProgressDialog progressDialog;

    public ReformAppealChooseDialog(Context context,String taskDetailId) {
        super(context, R.style.commonDialogStyle);
        this.taskDetailId = taskDetailId;
    }

    public void setTaskDetailId(String taskDetailId) {
        this.taskDetailId = taskDetailId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before initView, because findViewById only finds views from this
        // layout.
        setContentView(R.layout.dialog_reform_appeal_choose);
        Window window = this.getWindow();
        // The window is pinned to the bottom and stretched to full width, with its height
        // following the content.
        window.setGravity(Gravity.BOTTOM);//设置显示在底部
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//设置大小
        initView();
    }

    private void initView() {
        rlAppealPass = findViewById(R.id.rl_appeal_pass);
        rlAppealRefuse = findViewById(R.id.rl_appeal_refuse);
        tvAppealPass = findViewById(R.id.tv_appeal_pass);
        tvAppealRefuse = findViewById(R.id.tv_appeal_refuse);
        imgAppealPass = findViewById(R.id.img_appeal_pass);
        imgAppealRefuse = findViewById(R.id.img_appeal_refuse);
        tvCommitChooseResult = findViewById(R.id.tv_commit_choose_result);
        imgAppealCloseDialog = findViewById(R.id.img_appeal_close_dialog);

        // All four views share this dialog as their listener, and onClick tells them apart by id.
        rlAppealPass.setOnClickListener(this);
        rlAppealRefuse.setOnClickListener(this);
        imgAppealCloseDialog.setOnClickListener(this);
        tvCommitChooseResult.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_appeal_close_dialog) {
            dismiss();
        } else if (v.getId() == R.id.rl_appeal_pass) {
            // Tapping the row that is already chosen clears the choice: both rows return to the
            // plain colour, both checks hide, and commit turns gray and unclickable. Example: -1,
            // tap pass → 1; tap pass again → -1.
            if (auditResult == 1) {
                auditResult = -1;
                tvAppealPass.setTextColor(Color.parseColor("#FF2D2F32"));
                imgAppealPass.setVisibility(View.GONE);
                tvAppealRefuse.setTextColor(Color.parseColor("#FF2D2F32"));
                imgAppealRefuse.setVisibility(View.GONE);
                tvCommitChooseResult.setClickable(false);
                tvCommitChooseResult.setBackground(getContext().getResources().getDrawable(R.drawable.appeal_examine_corner_ensure_gray));
            } else {
                auditResult = 1;
                tvAppealPass.setTextColor(Color.parseColor("#FF1377E3"));
                imgAppealPass.setVisibility(View.VISIBLE);
                tvAppealRefuse.setTextColor(Color.parseColor("#FF2D2F32"));
                imgAppealRefuse.setVisibility(View.GONE);
                tvCommitChooseResult.setClickable(true);
                tvCommitChooseResult.setBackground(getContext().getResources().getDrawable(R.drawable.appeal_examine_corner_ensure));
            }
        } else if (v.getId() == R.id.rl_appeal_refuse) {
            // Mirrors the pass branch with 0 as the value. A second tap on refuse resets to -1,
            // while a first tap selects refuse and unmarks pass.
            if (auditResult == 0) {
                auditResult = -1;
                tvAppealPass.setTextColor(Color.parseColor("#FF2D2F32"));
                imgAppealPass.setVisibility(View.GONE);
                tvAppealRefuse.setTextColor(Color.parseColor("#FF2D2F32"));
                imgAppealRefuse.setVisibility(View.GONE);
                tvCommitChooseResult.setClickable(false);
                tvCommitChooseResult.setBackground(getContext().getResources().getDrawable(R.drawable.appeal_examine_corner_ensure_gray));
            } else {
                auditResult = 0;
                tvAppealPass.setTextColor(Color.parseColor("#FF2D2F32"));
                imgAppealPass.setVisibility(View.GONE);
                tvAppealRefuse.setTextColor(Color.parseColor("#FF1377E3"));
                imgAppealRefuse.setVisibility(View.VISIBLE);
                tvCommitChooseResult.setClickable(true);
                tvCommitChooseResult.setBackground(getContext().getResources().getDrawable(R.drawable.appeal_examine_corner_ensure));
            }
        } else if (v.getId() == R.id.tv_commit_choose_result) {
            // setOnClickListener makes the commit view clickable from the start. Before any row is
            // tapped, this check is what stops a submit with no result.
            if (auditResult == -1) {
                return;
            }
            //请求接口
            AppealAuditRequest appealAuditRequest = new AppealAuditRequest();
            appealAuditRequest.taskDetailId = taskDetailId;
            appealAuditRequest.auditId = ContextDTO.getCurrentUserId();
            appealAuditRequest.auditName = ContextDTO.getUserName();
            appealAuditRequest.auditResult = auditResult;
            // orgId prefers the page org id saved in shared preferences. A null or empty value
            // falls back to orgId read from appId.xml in assets.
            String oppId = JHSharedPreferencesUtils.init(getContext()).getString("PageOrgId");
            if (oppId != null && oppId.length() > 0) {
                appealAuditRequest.orgId = oppId;
            } else {
                String orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
                appealAuditRequest.orgId = orgId;
            }
            // A new progress dialog is made for each commit and kept in the field so the callbacks
            // can close it.
            progressDialog = ProgressDialogUtils.getDialog(getContext(), "审批处理中...");
            progressDialog.show();
            // Both callbacks close the progress dialog, show a toast and dismiss this dialog.
            // After either outcome the user has to reopen the dialog to submit again.
            HttpRequestUtils.postHttpData(appealAuditRequest, HttpUrls.AppealAudit(), new ICallBack<AppealAuditResponse>() {
                @Override
                public void success(AppealAuditResponse appealAuditResponse) {
                    progressDialog.dismiss();
                    JHToastUtils.showShortToast("审批成功");
                    // Only success broadcasts EventRefreshEvent through EventControler.
                    EventControler.getDefault().post(new EventRefreshEvent());
                    dismiss();
                }

                @Override
                public void fail(String s, boolean b) {
                    progressDialog.dismiss();
                    JHToastUtils.showShortToast("审批失败");
                    dismiss();
                }
            }, AppealAuditResponse.class);
        }

    }
}
