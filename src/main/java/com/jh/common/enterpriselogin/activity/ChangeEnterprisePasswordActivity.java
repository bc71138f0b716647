/*
 * Screen where the user types a new enterprise password twice and submits it through
 * EnterprisePresenter, for the storeId given in the launch intent. onCreate builds the presenter
 * before it wires the views and passes the storeId. Text watchers enable the submit button only
 * while both fields have non-blank text, and repaint it each time. Submitting hides the keyboard,
 * shows loading and hands both raw texts to the presenter. The result comes back through the
 * callback methods at the end: each hides loading and shows a toast, and onSuccess also posts
 * SetPwdEvent and closes the screen. Page open and close are logged on resume and pause.
 */
package com.jh.common.enterpriselogin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.common.collect.JHCollectUtils;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;
import com.jh.common.enterpriselogin.callback.ChangePassWordCallback;
import com.jh.common.enterpriselogin.event.SetPwdEvent;
import com.jh.common.enterpriselogin.interfaceview.InterfaceEnterpriseChangePwdView;
import com.jh.common.enterpriselogin.presenter.EnterprisePresenter;
import com.jh.common.login.ILoginSuccessActivity;
import com.jh.common.login.event.LoginSuccessEvent;
import com.jh.eventControler.EventControler;
import com.jh.themecomponent.uitls.JHThemeUtil;
import com.pelmedor.commonlib.publiccomponent.R;

import java.util.UUID;

/**
 * The activity serves as both the presenter's view and its password-change callback, so the
 * presenter can report back through either interface.
 */
public class ChangeEnterprisePasswordActivity extends ILoginSuccessActivity implements View.OnClickListener ,InterfaceEnterpriseChangePwdView,ChangePassWordCallback {
    private EditText et_password;
    private EditText et_password_confirm;
    private ImageView iv_password;
    private ImageView iv_password_confirm;
    private TextView tv_submit;
    private EnterprisePresenter present;
    private String storeId;
    private ImageView titleBar;
    /**
     * Replaced with a new UUID on each resume, so the onload and unload records of one visit share
     * an id.
     */
    private String actionId = "";//单页面多次出现 用于标识不同页面次数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_enterprise_password);
        // The presenter must exist before initData, because initData calls present.setStoreId.
        present = new EnterprisePresenter(this, this);
        initView();
        initData();
    }

    /**
     * Finishes this screen whenever a LoginSuccessEvent arrives; no code in this class calls it.
     */
    public void onEventMainThread(LoginSuccessEvent event) {
        finish();
    }

    private void initData() {
        // Reads the extra that startActivity puts under "storeId"; if it is missing or empty, the
        // presenter gets no store id, but the screen still opens.
        storeId = getIntent().getStringExtra("storeId");
        if (TextUtils.isEmpty(storeId)) {
            return;
        }
        present.setStoreId(storeId);
    }

    private void initView() {
        titleBar = findViewById(R.id.iv_back);
        et_password = findViewById(R.id.et_password);
        et_password_confirm = findViewById(R.id.et_password_confirm);
        iv_password = findViewById(R.id.iv_password);
        iv_password_confirm = findViewById(R.id.iv_password_confirm);
        tv_submit = findViewById(R.id.tv_submit);
        titleBar.setOnClickListener(this);

        // The button starts disabled and unselected, so the applySkin call at the end of initView
        // paints the faded style until both fields have text.
        tv_submit.setEnabled(false);
        tv_submit.setSelected(false);

        iv_password.setOnClickListener(this);
        iv_password_confirm.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only warns; the text is not cut, so input longer than 16 characters can
                // still be submitted.
                if (s.length() > 16) {
                    BaseToast.getInstance(ChangeEnterprisePasswordActivity.this, "最大只能输入16字").show();
                }
                buttonCanClickOrNot();
            }
        });
        et_password_confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 16) {
                    BaseToast.getInstance(ChangeEnterprisePasswordActivity.this, "最大只能输入16字").show();
                }
                buttonCanClickOrNot();
            }
        });
        applySkin();
    }

    @Override
    public void applySkin() {
        super.applySkin();

        // The null check covers calls made before initView has found the button.
        if (tv_submit != null) {
            // Selected means submittable: the button gets a solid color_1377E3 background and
            // normal text color, otherwise color_661377E3 and the unable text color, each on a new
            // drawable with 4dp corners.
            if (tv_submit.isSelected()) {
                GradientDrawable gr1 = new GradientDrawable();
                gr1.setCornerRadius(dip2px(4f));
                gr1.setColor(JHThemeUtil.getColor(this,R.color.color_1377E3));
                tv_submit.setBackground(gr1);
                tv_submit.setTextColor(JHThemeUtil.getColor(this,R.color.theme_button_text_normal));
            } else {
                GradientDrawable gr = new GradientDrawable();
                gr.setCornerRadius(dip2px(4f));
                gr.setColor(JHThemeUtil.getColor(this,R.color.color_661377E3));
                tv_submit.setBackground(gr);
                tv_submit.setTextColor(JHThemeUtil.getColor(this,R.color.theme_button_text_unable));
            }
        }
    }

    public void buttonCanClickOrNot() {
        // The trim makes whitespace-only input count as empty here, but submit sends the untrimmed
        // text.
        if (TextUtils.isEmpty(et_password.getText().toString().trim()) || TextUtils.isEmpty(et_password_confirm.getText().toString().trim())) {
            tv_submit.setSelected(false);
            tv_submit.setEnabled(false);
        } else {
            tv_submit.setSelected(true);
            tv_submit.setEnabled(true);
        }
        // Repaints so the background matches the new selected state.
        applySkin();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_password) {
            // Each tap flips the eye icon: selected shows plain text, unselected masks it, and
            // then the cursor goes back to the end of the text.
            iv_password.setSelected(!iv_password.isSelected());
            et_password.setTransformationMethod(iv_password.isSelected() ? HideReturnsTransformationMethod.getInstance() :
                    PasswordTransformationMethod.getInstance());
            int length = et_password.getText().toString().length();
            et_password.setSelection(length);
        } else if (view.getId() == R.id.iv_password_confirm) {
            iv_password_confirm.setSelected(!iv_password_confirm.isSelected());
            et_password_confirm.setTransformationMethod(iv_password_confirm.isSelected() ? HideReturnsTransformationMethod.getInstance() :
                    PasswordTransformationMethod.getInstance());
            int length = et_password_confirm.getText().toString().length();
            et_password_confirm.setSelection(length);
        } else if (view.getId() == R.id.tv_submit) {
            //提交
            hideKeyBoard(view);
            showLoading();
            // The callback is set just before submit, so the presenter's answer reaches one of the
            // four callback methods below.
            present.setCallback(this);
            present.submit(et_password.getText().toString(), et_password_confirm.getText().toString());
            // The click record sets no actionId, unlike the page records.
            collectPageData("clk_btn_queding");
        } else if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel for positive values, for example 4dp at density 2.75 gives 4
        // × 2.75 + 0.5 = 11.5, truncated to 11px.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Hides the keyboard through the password field's window token; the key still goes to
            // the superclass afterward, so back behaves as usual.
            hideKeyBoard(et_password);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void hideKeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
    }

    @Override
    public void onResume() {
        super.onResume();
        actionId = UUID.randomUUID().toString();
        collectPageData(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        collectPageData(false);
    }

    private void collectPageData(boolean isOnload){
        CollectLocationDto collectLocationDto =new CollectLocationDto();
        collectLocationDto.setActionid(actionId);
        collectLocationDto.setSys_name("module_wode");
        collectLocationDto.setService_type("page_shezhimima");
        collectLocationDto.setOper_type(isOnload?"onload_page":"unload_page");
        JHCollectUtils.collectData(collectLocationDto);
    }

    private void collectPageData(String btnType){
        CollectLocationDto collectLocationDto =new CollectLocationDto();
        collectLocationDto.setSys_name("module_wode");
        collectLocationDto.setService_type("page_shezhimima");
        collectLocationDto.setOper_type(btnType);
        JHCollectUtils.collectData(collectLocationDto);
    }

    /**
     * Callers should launch the screen here so that the "storeId" extra matches what initData
     * reads.
     */
    public static void startActivity(Context context, String storeId) {
        Intent intent = new Intent(context, ChangeEnterprisePasswordActivity.class);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }


    @Override
    public void onFail(String message) {
        hideLoading();
        BaseToast.getInstance(this, message).show();
    }

    @Override
    public void onSuccess(String message) {
        hideLoading();
        BaseToast.getInstance(this, message).show();
        SetPwdEvent event = new SetPwdEvent();
        EventControler.getDefault().post(event);
        finish();
    }

    @Override
    public void success(String message) {
        hideLoading();
        BaseToast.getInstance(this,message).show();

    }

    @Override
    public void fail(String message) {
        hideLoading();
        BaseToast.getInstance(this,message).show();
    }
}
