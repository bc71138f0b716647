/*
 * Lets a user enter a new password twice and submit it in one of two ways. With no storeId extra
 * it is a personal reset using the phone number and verification code from the intent; with a
 * storeId it is an enterprise reset. The two fields watch each other, so the reset button is
 * enabled only when both pass LoginKeyBoardUtil.isCheckPassword. The click then also requires the
 * format check and matching entries. A successful personal reset signs in through LoginPresenter,
 * whose callbacks only hide the loading indicator. A successful enterprise reset posts SetPwdEvent
 * and closes the screen.
 */
package com.jh.common.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.enterpriselogin.event.SetPwdEvent;
import com.jh.common.enterpriselogin.model.req.ResetEnterprisePasswordParam;
import com.jh.common.enterpriselogin.task.ResetEnterprisePasswordTask;
import com.jh.common.login.ILoginSuccessActivity;
import com.jh.common.login.bean.ResetPasswordParam;
import com.jh.common.login.interfaceview.InterfaceLoginView;
import com.jh.common.login.presenter.LoginPresenter;
import com.jh.common.login.task.ResetPasswordTask;
import com.jh.common.regisiter.callback.resultCallBack;
import com.jh.common.utils.LoginKeyBoardUtil;
import com.jh.common.utils.SettingConfigDao;
import com.jh.eventControler.EventControler;
import com.jh.themecomponent.uitls.JHThemeUtil;
import com.pelmedor.commonlib.publiccomponent.R;

/**
 * 用户重设密码
 */
public class ResetPasswordActivity extends ILoginSuccessActivity implements View.OnClickListener, InterfaceLoginView {

    /**
     * The %s is filled with phoneNum; a missing phone number prints as "null" through
     * String.format.
     */
    private static final String format_prompt = "请为你的账号 %s 设置新密码";

    private TextView tv_prompt;

    private TextView resetBtn;

    /**
     * 手机号
     */
    private String phoneNum;

    /**
     * 验证码
     */
    private String authCode;

    /**
     * 密码可见开关1
     */
    private ImageView firstShowView;

    /**
     * 密码可见开关2
     */
    private ImageView secondShowView;

    private ImageView iv_back;

    /**
     * 新密码1
     */
    private EditText firstEditView;

    /**
     * 新密码2
     */
    private EditText secondEditView;

    /**
     * 登陆Presenter
     */
    private LoginPresenter loginPresenter;

    /**
     * 企业ID
     */
    private String storeId;

    /**
     * 用户忘记密码 - 重置密码入口
     */
    public static Intent getIntent(Context context, String phoneNum, String authCode) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("manage_phone", phoneNum);
        intent.putExtra("manage_code", authCode);
        return intent;
    }

    /**
     * Enterprise entry point. The storeId extra switches the reset button to the enterprise path,
     * while the three-argument factory leaves it absent, so getStringExtra returns null and the
     * personal path is used.
     */
    public static Intent getIntent(Context context, String phoneNum, String authCode,String storeId) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("manage_phone", phoneNum);
        intent.putExtra("manage_code", authCode);
        intent.putExtra("storeId", storeId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        // The keys must match those written in getIntent; any missing extra reads as null.
        phoneNum = getIntent().getStringExtra("manage_phone");
        authCode = getIntent().getStringExtra("manage_code");
        storeId = getIntent().getStringExtra("storeId");
        // Runs after the extras are read because the prompt text uses phoneNum.
        initView();
        // Used only after a successful personal reset to sign in with the new password; its
        // results arrive in onLoginSuccess and onLoginFild.
        loginPresenter = new LoginPresenter(this, this, new SettingConfigDao(this), "", 0);
    }

    private void initView() {
        iv_back = (ImageView)findViewById(R.id.iv_back);
        tv_prompt = findViewById(R.id.tv_prompt);
        tv_prompt.setText(String.format(format_prompt, phoneNum));
        resetBtn = findViewById(R.id.reset_btn);
        resetBtn.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        firstShowView = findViewById(R.id.first_password_show_view);
        secondShowView = findViewById(R.id.second_password_show_view);
        firstShowView.setOnClickListener(this);
        secondShowView.setOnClickListener(this);
        firstEditView = findViewById(R.id.first_password_view);
        firstEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // secondEditView is assigned further down in initView, so it is already set by the
                // time the user can edit this field and trigger the watcher.
                if (LoginKeyBoardUtil.isCheckPassword(s.toString().trim()) && LoginKeyBoardUtil.isCheckPassword(secondEditView.getText().toString().trim())) {
                    resetBtn.setEnabled(true);
                } else {
                    resetBtn.setEnabled(false);
                }
            }
        });
        secondEditView = findViewById(R.id.second_password_view);

        secondEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the first watcher: both entries must pass the basic check,
                // regardless of which one changed.
                if (LoginKeyBoardUtil.isCheckPassword(firstEditView.getText().toString().trim()) && LoginKeyBoardUtil.isCheckPassword(s.toString().trim())) {
                    resetBtn.setEnabled(true);
                } else {
                    resetBtn.setEnabled(false);
                }
            }
        });

        // Called after iv_back is assigned so the themed back icon can be applied.
        applySkin();
    }

    @Override
    public void onClick(View v) {
        // Every click, including the visibility toggles, first hides the keyboard and reads both
        // trimmed passwords.
        LoginKeyBoardUtil.hideSoftInputMethod(ResetPasswordActivity.this);
        String strPwd1 = firstEditView.getText().toString().trim();
        String strPwd2 = secondEditView.getText().toString().trim();
        int id = v.getId();
        if (id == R.id.first_password_show_view) {
            // A selected icon means the password is currently shown; each click flips it and sets
            // the matching input type.
            boolean state = firstShowView.isSelected();
            firstShowView.setSelected(!state);
            if (state) {
                firstEditView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            } else {
                firstEditView.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
            // Puts the cursor back at the end after the input type change, only when the trimmed
            // text is non-empty.
            String text2 = firstEditView.getText().toString().trim();
            if (!TextUtils.isEmpty(text2)) {
                firstEditView.setSelection(text2.length());
            }
        } else if (id == R.id.second_password_show_view) {
            boolean state = secondShowView.isSelected();
            secondShowView.setSelected(!state);
            if (state) {
                secondEditView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            } else {
                secondEditView.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
            String text2 = secondEditView.getText().toString().trim();
            if (!TextUtils.isEmpty(text2)) {
                secondEditView.setSelection(text2.length());
            }
        } else if (id == R.id.reset_btn) {

            // Each entry is format-checked on its own, and both failures show the same reminder.
            if (!LoginKeyBoardUtil.isPasswordFormat(strPwd1)) {
                showToast(getResources().getString(R.string.password_format_remind));
                return;
            }
            if (!LoginKeyBoardUtil.isPasswordFormat(strPwd2)) {
                showToast(getResources().getString(R.string.password_format_remind));
                return;
            }

            // Both entries must be non-empty and identical. For example, "abc123" against "abc124"
            // shows the mismatch message.
            if(TextUtils.isEmpty(strPwd1) || !strPwd1.equals(strPwd2)){
                showToast(getResources().getString(R.string.input_not_as_befor));
                return;
            }
            showLoading("正在重置...", true);
            // An empty or absent storeId means a personal reset with the verification code;
            // otherwise an enterprise reset that sends no code.
            if(TextUtils.isEmpty(storeId)) {
                //普通重置
                resetPassword(ResetPasswordActivity.this, phoneNum, strPwd1, authCode);
            }else{
                //企业重置
                resetEnterprisePassword(ResetPasswordActivity.this,phoneNum,strPwd1,storeId);
            }
        } else if (id == R.id.iv_back) {
            if (LoginKeyBoardUtil.inputMethodManagerisShow(ResetPasswordActivity.this)) {
                LoginKeyBoardUtil.hideSoftInputMethod(ResetPasswordActivity.this);
            }
            finish();
        }
    }

    /**
     * 重设密码 - 发起重设密码接口
     */
    private void resetPassword(Context context, final String phoneNum, final String password, String authCode) {
        // The request carries the app id, the phone number as account, the verification code and
        // the new password.
        ResetPasswordParam resetPasswordParam = new ResetPasswordParam();
        resetPasswordParam.setAppId(AppSystem.getInstance().getAppId());
        resetPasswordParam.setAccount(phoneNum);
        resetPasswordParam.setAuthCode(authCode);
        resetPasswordParam.setPwd(password);

        ResetPasswordTask task = new ResetPasswordTask(context, resetPasswordParam, new resultCallBack<String>() {
            @Override
            public void success(String object) {
                // Replaces the loading text and signs in with the same phone number and the new
                // password, passing false as the third argument.
                showLoading("正在登录...", true);
                loginPresenter.loadApp(phoneNum, password, false);
            }

            @Override
            public void failed(String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void failed(String msg, String extra) {
                hideLoading();
                showToast(msg);
            }
        });
        // The task's callbacks own the loading and toast state from here: failures hide loading
        // and show the message.
        executeExclude(task);
    }

    private void resetEnterprisePassword(Context context,String account,String password,String storeId){
        // Enterprise request: carries the store id in place of a verification code, and the
        // password goes into setPassWord.
        ResetEnterprisePasswordParam param = new ResetEnterprisePasswordParam();
        param.setAppId(AppSystem.getInstance().getAppId());
        param.setAccount(account);
        param.setStoreId(storeId);
        param.setPassWord(password);
        ResetEnterprisePasswordTask task = new ResetEnterprisePasswordTask(context, param, new resultCallBack<String>() {
            @Override
            public void success(String object) {
                // On success, shows a message, posts SetPwdEvent so subscribers can react, and
                // closes this screen.
                showLoading("企业登录密码重置成功...",true);
                SetPwdEvent event = new SetPwdEvent();
                EventControler.getDefault().post(event);
                finish();
            }

            @Override
            public void failed(String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void failed(String msg, String extra) {
                hideLoading();
                showToast(msg);
            }
        });
        executeExclude(task);
    }

    @Override
    public void onLoginSuccess() {
        // Whatever the login outcome, only the loading indicator is hidden; the failure message is
        // not shown.
        hideLoading();
    }

    @Override
    public void onLoginFild(String msg) {
        hideLoading();
    }

    @Override
    public void applySkin() {
        super.applySkin();
        // The null check lets this run before initView has assigned iv_back.
        if (iv_back != null) {
            iv_back.setImageDrawable(JHThemeUtil.getDrawable(this, R.mipmap.theme_title_back));
        }
    }
}
