/*
 * Lets the user switch a store between three business statuses and submit the change, with a
 * recovery date required only for the temporary-close status (5). The launching intent supplies
 * the store id and starting status. init marks that status as selected, and for status 5 it asks
 * the presenter for the saved date, which returns through onStatusInfoSuccess. Taps on the status
 * icons or labels update chooseStatus and expireDay, and changeSubmitStyle restyles the submit
 * button by comparing them with the starting values. Submit opens a confirmation dialog only when
 * something changed; confirming calls submitStatus, and the IStoreBusinessStatus callbacks close
 * the loading dialog and show a toast.
 */
package com.jh.precisecontrolcom.common.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhtool.utils.JHDimensUtils;
import com.jh.precisecontrolcom.common.impl.IStoreBusinessStatus;
import com.jh.precisecontrolcom.common.presenter.StoreBusinessStatusPresenter;
import com.jh.precisecontrolcom.common.widget.TemplateDialog;
import com.jh.publicintelligentsupersion.utils.SelectDateUtil;
import com.jh.publicintelligentsupersion.views.PbDateSelectorDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 功  能：修改门店营业状态Activity
 */
public class GoverUpdateStoreStateActivity extends JHBaseSkinFragmentActivity implements View.OnClickListener, IStoreBusinessStatus {


    /**
     * Status codes used for the intent extra, for storeStatus and chooseStatus, and as the value
     * sent on submit. Only code 5 carries a recovery date, and showCloseStoreDialog switches its
     * texts on these same three values.
     */
    public static final int store_status_business = 0;                  //营业
    public static final int store_status_out_business = 1;              //歇业
    public static final int store_status_close = 5;                     //停业

    /**
     * Extra keys written by startUpadateStoreStateActivity and read back in init.
     */
    public static final String intent_string_store_id = "intent_string_store_id";
    public static final String intent_int_store_status = "intent_int_store_status";
    public static final String intent_int_result_request_code = "intent_int_result_request_code";


    /**
     * Each status has a label and an icon, and both are routed to the same onClick branch. The
     * icon's tag, not its image, records whether that status is selected.
     */
    private TextView tv_store_status_business;
    private TextView tv_store_status_closed;
    private TextView tv_store_status_out_business;

    private ImageView iv_status_business;
    private ImageView iv_status_closed;
    private ImageView iv_status_out_business;


    /**
     * Shows expireDay; tapping this text or the prompt beside it opens the date picker.
     */
    private TextView tv_status_recover_date;
    private TextView tv_status_recover_date_prompt;

    private TextView tv_submit;
    /**
     * Visible only while status 5 is chosen or was the starting status.
     */
    private Group group_status_recover_date;

    private EditText et_business_states_remark;
    private JHTitleBar titleBar;


    /**
     * Created in init with this activity as the callback target, so every presenter result comes
     * back through the overrides below.
     */
    private StoreBusinessStatusPresenter presenter;

    private String storeId;


    //暂时停业日期
    private String expireDay;

    //最小选择日期
    private String canChoosedMinDay;

    /**
     * Kept in step with the remark field by the TextWatcher in init; if the user never types, an
     * empty string is submitted.
     */
    private String remark = "";

    //选中的状态
    private int chooseStatus = -1;

    //本来的状态
    private int storeStatus = store_status_business;

    /**
     * Marker set as the tag of the selected icon; isViewSelected compares it with equals, so a
     * null tag means not selected.
     */
    private static final String view_tag = "view_tag";


    //记录的停业结束时间
    private String lastExpriseDay;


    /**
     * Created lazily and shared by the status fetch and the submit; the matching callbacks dismiss
     * it.
     */
    private ProgressDialog loadDialog;

    /**
     * Built on the first showCloseStoreDialog call; later calls only change its title and confirm
     * text.
     */
    private TemplateDialog closeStoreDialog;
    private TextView tvDialogCancel;
    private TextView tvDialogConfirm;
    private TextView tvDialogTitle;

    /**
     * Created once and reused, so the same listener handles every later confirm.
     */
    private PbDateSelectorDialog dateSelectorDialog;

    /**
     * Plain startActivity with no result; onSubmitResultSuccess simply finishes, and the caller
     * receives nothing back.
     */
    public static void startUpadateStoreStateActivity(Context context,int state,String id) {
        Intent intent = new Intent(context, GoverUpdateStoreStateActivity.class);
        intent.putExtra(intent_string_store_id,id);
        intent.putExtra(intent_int_store_status,state);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up every view by id.
        setContentView(R.layout.activity_store_business_status_g);
        init();

    }

    private void init() {

        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitleText("设置营业状态");
        titleBar.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onCenterClick() {

            }

            @Override
            public void onRightClick() {

            }

        });

        tv_submit = findViewById(R.id.tv_submit);
        et_business_states_remark = findViewById(R.id.et_business_states_remark);
        iv_status_business = findViewById(R.id.iv_status_business);
        iv_status_closed = findViewById(R.id.iv_status_closed);
        iv_status_out_business = findViewById(R.id.iv_status_out_business);
        tv_status_recover_date = findViewById(R.id.tv_status_recover_date);
        group_status_recover_date = findViewById(R.id.group_status_recover_date);
        tv_store_status_business = findViewById(R.id.tv_store_status_business);
        tv_store_status_closed = findViewById(R.id.tv_store_status_closed);
        tv_store_status_out_business = findViewById(R.id.tv_store_status_out_business);

        tv_status_recover_date_prompt = findViewById(R.id.tv_status_recover_date_prompt);

        tv_submit.setOnClickListener(this);
        tv_status_recover_date.setOnClickListener(this);
        iv_status_closed.setOnClickListener(this);
        iv_status_business.setOnClickListener(this);
        iv_status_out_business.setOnClickListener(this);
        tv_store_status_business.setOnClickListener(this);
        tv_store_status_closed.setOnClickListener(this);
        tv_store_status_out_business.setOnClickListener(this);
        tv_status_recover_date_prompt.setOnClickListener(this);

        Intent intent = getIntent();

        storeId = intent.getStringExtra(intent_string_store_id);
        // Defaults to open (0) when the extra is missing. Copying it into chooseStatus makes the
        // initial state count as unchanged for submit and changeSubmitStyle.
        storeStatus = intent.getIntExtra(intent_int_store_status, store_status_business);
        chooseStatus = storeStatus;

        presenter = new StoreBusinessStatusPresenter(this);
        // A status other than 0, 1 or 5 leaves no icon selected.
        if (storeStatus == store_status_business) {
            iv_status_business.setImageResource(R.drawable.ic_store_status_selected_g);
            iv_status_business.setTag(view_tag);
        } else if (storeStatus == store_status_close) {
            iv_status_closed.setImageResource(R.drawable.ic_store_status_selected_g);
            iv_status_closed.setTag(view_tag);
            // For status 5, the date row is shown and the saved recovery date is fetched while the
            // loading dialog is up.
            group_status_recover_date.setVisibility(View.VISIBLE);
            getStoreStatus();
        } else if (storeStatus == store_status_out_business) {
            iv_status_out_business.setImageResource(R.drawable.ic_store_status_selected_g);
            iv_status_out_business.setTag(view_tag);
        }
        et_business_states_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                remark = s.toString();
            }
        });
        // Runs after titleBar is assigned, so the null check in applySkin passes and the title bar
        // is reskinned.
        applySkin();

    }

    /**
     * The result arrives in onStatusInfoSuccess or onStatusInfoFail, and either one dismisses the
     * loading dialog.
     */
    private void getStoreStatus() {
        showLoadingDialog();
        presenter.getStoreStatus(storeId);
    }

    /**
     * Does nothing unless the status differs from the starting one, or status 5 is kept but the
     * date changed. For example, starting at 5 with a fetched date D and submitting D again is
     * ignored, while picking another date opens the dialog.
     */
    private void submit() {
        if (storeStatus != chooseStatus || (storeStatus == store_status_close
                && !TextUtils.equals(lastExpriseDay, expireDay))) {
            showCloseStoreDialog();
        }
    }

    private boolean isViewSelected(ImageView imageView) {
        return view_tag.equals(imageView.getTag());
    }

    /**
     * Updates the tag and the image together, so the selection marker and the icon never disagree.
     */
    private void setViewSelect(ImageView imageView, boolean select) {
        imageView.setTag(select ? view_tag : null);
        imageView.setImageResource(select ? R.drawable.ic_store_status_selected_g :
                R.drawable.ic_store_status_unselect_g);
    }

    @Override
    public void onClick(View v) {

        // A store that starts at status 1 rejects every tap here, including submit and the date
        // row; the title bar's back button has its own listener and still works.
        if(storeStatus == GoverUpdateStoreStateActivity.store_status_out_business){
            BaseToastV.getInstance(this).showToastShort("关闭歇业门店不能修改营业状态");
            return;
        }

        int id = v.getId();
        // Choosing open clears expireDay, so a later submit sends a null date.
        if (id == R.id.iv_status_business || id == R.id.tv_store_status_business) {
            if (!isViewSelected(iv_status_business)) {
                chooseStatus = store_status_business;
                expireDay = null;
                setViewSelect(iv_status_business, true);
                setViewSelect(iv_status_closed, false);
                setViewSelect(iv_status_out_business, false);
                group_status_recover_date.setVisibility(View.GONE);
                changeSubmitStyle();
            }
        } else if (id == R.id.iv_status_closed || id == R.id.tv_store_status_closed) {
            // Picking status 5 shows the date row. The date is filled in below only if expireDay
            // is empty.
            if (!isViewSelected(iv_status_closed)) {
                chooseStatus = store_status_close;
                setViewSelect(iv_status_business, false);
                setViewSelect(iv_status_closed, true);
                setViewSelect(iv_status_out_business, false);

                group_status_recover_date.setVisibility(View.VISIBLE);
                // Defaults the recovery date to today plus 30 days in yyyy-MM-dd. If the user
                // starts at 5 with fetched date D, taps open (which clears expireDay) and then
                // taps 5 again, the date becomes this default instead of D, so the state counts as
                // changed unless the default equals D.
                if (TextUtils.isEmpty(expireDay)) {
                    Calendar instance = Calendar.getInstance();
                    instance.add(Calendar.DAY_OF_MONTH, 30);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    expireDay = sdf.format(instance.getTime());
                }
                tv_status_recover_date.setText(expireDay);
                changeSubmitStyle();


            }
        } else if (id == R.id.iv_status_out_business || id == R.id.tv_store_status_out_business) {
            if (!isViewSelected(iv_status_out_business)) {
                if (chooseStatus == -1) {
                    tv_submit.setBackgroundResource(R.drawable.shape_store_business_status_submit_bg_g);
                }
                chooseStatus = store_status_out_business;
                expireDay = null;
                setViewSelect(iv_status_business, false);
                setViewSelect(iv_status_closed, false);
                setViewSelect(iv_status_out_business, true);
                group_status_recover_date.setVisibility(View.GONE);
                changeSubmitStyle();
            }
        } else if (id == R.id.tv_submit) {
            submit();
        } else if (id == R.id.tv_status_recover_date ||
                id == R.id.tv_status_recover_date_prompt  ) {
            // Avoids calling show again on a picker that is already visible.
            if(dateSelectorDialog == null||!dateSelectorDialog.isShowing()) {
                showSelectData();
            }
        }
    }


    /**
     * Uses the negation of the condition in submit: the default background means submitting would
     * do nothing, and the other background means a change is pending.
     */
    private void changeSubmitStyle(){
        if(storeStatus == chooseStatus && (storeStatus != store_status_close
                || TextUtils.equals(lastExpriseDay, expireDay))){
            tv_submit.setBackgroundResource(R.drawable.shape_store_business_status_submit_bg_default_g);
        }else{
            tv_submit.setBackgroundResource(R.drawable.shape_store_business_status_submit_bg_g);
        }
    }


    private void showSelectData() {
        if (dateSelectorDialog == null) {
            dateSelectorDialog = SelectDateUtil.showDateSelectorDialog(this,
                    "",
                    new SelectDateUtil.OnSelectDateLisenter() {
                @Override
                public void onConfirmed(int year, int month, int day) {
                    // The earliest allowed day is computed on the first confirm as now plus 24
                    // hours and then cached, so it stays fixed for the life of this activity.
                    if (TextUtils.isEmpty(canChoosedMinDay)) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        long timeInMillis = System.currentTimeMillis();
                        long next = timeInMillis + 24 * 60 * 60 * 1000;
                        canChoosedMinDay = sdf.format(new Date(next));
                    }
                    // Zero-pads month and day (3 and 7 become "-03-07") so that compareTo on two
                    // strings of equal length orders them as dates. The month is used exactly as
                    // the picker passes it.
                    StringBuilder sb = new StringBuilder();
                    sb.append(year).append("-");
                    if (month < 10) {
                        sb.append("0");
                    }
                    sb.append(month).append("-");
                    if (day < 10) {
                        sb.append("0");
                    }
                    sb.append(day);
                    String resultDay = sb.toString();
                    // A day before the minimum shows a toast and returns before dismiss, so the
                    // picker stays open for another choice.
                    if (resultDay.compareTo(canChoosedMinDay) < 0) {
                        BaseToastV.getInstance(GoverUpdateStoreStateActivity.this)
                                .showToastShort("恢复营业日期要大于当前日期");
                        return;
                    }
                    expireDay = sb.toString();
                    tv_status_recover_date.setText(sb.toString());
                    // The picker is dismissed only after a date is accepted, then the submit style
                    // is recomputed against lastExpriseDay.
                    dateSelectorDialog.dismiss();
                    changeSubmitStyle();

                }
                @Override
                public void onCanceled() {

                }
            });
        }
        dateSelectorDialog.show();

    }

    //显示停业、恢复营业 对话框
    private void showCloseStoreDialog() {
        if (closeStoreDialog == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            View inflate = layoutInflater.inflate(R.layout.dialog_store_business_status_close_g, null);
            closeStoreDialog = new TemplateDialog(this, inflate, JHDimensUtils.dp2px(this, 305.0F));
            tvDialogCancel = inflate.findViewById(R.id.tv_cancel);
            tvDialogConfirm = inflate.findViewById(R.id.tv_confirm);
            tvDialogTitle = inflate.findViewById(R.id.tv_title);
            tvDialogCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissCloseStoreDialog();
                }
            });
            tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissCloseStoreDialog();
                    submitStatus();
                }
            });
        }

        // Sets the title and confirm text for the chosen status; any other value would leave the
        // texts from the previous showing.
        switch (chooseStatus) {
            case store_status_business:
                tvDialogTitle.setText("恢复正常营业\n主体单位需切实落实主体责任");
                tvDialogConfirm.setText("正常营业");
                break;
            case store_status_out_business:
                tvDialogTitle.setText("门店关闭歇业\n不可恢复营业，是否继续");
                tvDialogConfirm.setText("关闭歇业");
                break;
            case store_status_close:
                tvDialogTitle.setText("暂时停业\n主体单位可不做监管任务");
                tvDialogConfirm.setText("暂时停业");
                break;
        }

        if (!closeStoreDialog.isShowing()) {
            closeStoreDialog.show();
        }
    }

    private void submitStatus() {

        showLoadingDialog();
        // Reads user_identity from shared preferences. The value "3" sends 1 as the last argument;
        // any other value, or an empty one, sends 0.
        String user_identity = SharedPreferencesUtil.getInstance().getSharedData("smart_home", "user_identity");
        if(!user_identity.isEmpty()){
            if("3".equals(user_identity)){
                presenter.submitCooperateResumeInfo(this, storeId, chooseStatus, expireDay, remark,1);
            }else{
                presenter.submitCooperateResumeInfo(this, storeId, chooseStatus, expireDay, remark,0);
            }
        }else{
            presenter.submitCooperateResumeInfo(this, storeId, chooseStatus, expireDay, remark,0);
        }
    }


    @Override
    public void applySkin() {
        super.applySkin();
        if (titleBar != null)
            titleBar.refrushSkinView(this);
    }

    /**
     * The date is applied only when the returned type matches the starting status. Setting both
     * lastExpriseDay and expireDay to it makes the fetched state count as unchanged.
     */
    @Override
    public void onStatusInfoSuccess(int type, String date) {
        dismissLoadingDialog();
        if (type == storeStatus) {
            storeStatus = type;
            lastExpriseDay = date;
            expireDay = date;
            tv_status_recover_date.setText(date);
        }
    }

    @Override
    public void onStatusInfoFail(String info, boolean toast) {
        dismissLoadingDialog();
        BaseToastV.getInstance(this).showToastShort(info);
    }

    @Override
    public void onSubmitResultSuccess(String info) {
        // On success the toast is shown and the screen closes.
        dismissLoadingDialog();
        BaseToastV.getInstance(this).showToastShort(info);
        finish();
    }

    @Override
    public void onSubmitResultFail(String info, boolean toast) {
        // On failure the screen stays open with the current choice, so the user can submit again.
        dismissLoadingDialog();
        BaseToastV.getInstance(this).showToastShort(info);
    }

    /**
     * Safe to call when the dialog was never built or is already hidden.
     */
    private void dismissCloseStoreDialog() {
        if (closeStoreDialog != null) {
            if (closeStoreDialog.isShowing()) {
                closeStoreDialog.dismiss();
            }
        }
    }

    /**
     * Reuses a single ProgressDialog across calls.
     */
    private void showLoadingDialog() {
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(this);
        }
        loadDialog.show();
    }

    private void dismissLoadingDialog() {
        if (loadDialog != null) {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
        }
    }
}
