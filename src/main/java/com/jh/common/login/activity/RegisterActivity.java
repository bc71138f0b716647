/*
 * Collects a phone number and password for a new account and then checks with
 * CheckAccountPresenter whether that number is already registered. The register button is enabled
 * only while LoginKeyBoardUtil accepts the account, the password and the agreement state together.
 * Clicking the button runs stricter format checks before sending the request. The presenter
 * answers through onCheckRegistered or onCheckFail, and a number that is not yet registered moves
 * on to CodeActivity with the account and password. isAgreeCheck is written only by the agreement
 * callback and is read by both text watchers and the click handler. The activity subscribes to the
 * event bus in onCreate, unsubscribes in onDestroy, and closes itself when a LoginSuccessEvent
 * arrives.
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

import com.jh.common.login.ILoginSuccessActivity;
import com.jh.common.login.event.LoginSuccessEvent;
import com.jh.common.login.interfaceview.InterfaceCheckAccountView;
import com.jh.common.login.presenter.CheckAccountPresenter;
import com.jh.common.login.view.LoginAgreeView;
import com.jh.common.login.view.LoginTitleView;
import com.jh.common.utils.LoginKeyBoardUtil;
import com.jh.eventControler.EventControler;
import com.jh.utils.ViewUtils;
import com.pelmedor.commonlib.publiccomponent.R;

/**
 * 注册界面
 */
public class RegisterActivity extends ILoginSuccessActivity implements View.OnClickListener, LoginTitleView.OnLoginTitleViewClickListener, LoginAgreeView.OnAgreeClickListener, InterfaceCheckAccountView {

    /**
     * 清除手机号图标
     */
    private ImageView phoneClearView;

    /**
     * 密码可见开关
     */
    private ImageView passwordSwitchView;

    private TextView registerBtn;

    private LoginTitleView titleView;

    private LoginAgreeView agreeView;

    /**
     * Mirrors the agreement switch and starts false, so the button stays disabled until
     * onAgreeClick reports true, even when both fields are valid.
     */
    private boolean isAgreeCheck = false;

    private CheckAccountPresenter checkAccountPresenter;

    /**
     * 输入账户
     */
    private EditText accountView;

    /**
     * 输入密码
     */
    private EditText passView;

    /**
     * Plain intent factory with no extras, so the screen always opens with empty fields.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new);
        // Pairs with the unregister in onDestroy; without it onEventMainThread never receives
        // LoginSuccessEvent.
        EventControler.getDefault().register(this);
        initView();
        // The activity is passed as both context and result view, so checkAccount results come
        // back to onCheckRegistered and onCheckFail.
        checkAccountPresenter = new CheckAccountPresenter(RegisterActivity.this,this);
    }

    private void initView() {
        titleView = findViewById(R.id.login_title_view);
        titleView.setTitle("注册");
        titleView.setOnLoginTitleViewListener(this);
        phoneClearView = findViewById(R.id.phone_clear_view);
        passwordSwitchView = findViewById(R.id.password_switch_view);
        phoneClearView.setOnClickListener(this);
        passwordSwitchView.setOnClickListener(this);
        registerBtn = findViewById(R.id.register_btn);
        registerBtn.setOnClickListener(this);
        agreeView = findViewById(R.id.login_agree_view);
        // Makes the agreement switch visible; its toggles are delivered to onAgreeClick.
        agreeView.setSwitchViewVisible(View.VISIBLE);
        agreeView.setOnAgreeClickListener(this);

        accountView = findViewById(R.id.account_view);
        passView = findViewById(R.id.password_view);
        accountView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed before testing, so an account of only spaces counts as empty and hides
                // the clear icon.
                String account = s.toString().trim();
                if(!TextUtils.isEmpty(account)){
                    phoneClearView.setVisibility(View.VISIBLE);
                }else{
                    phoneClearView.setVisibility(View.GONE);
                }

                // The enable rule is recomputed from both fields plus the agreement flag on every
                // account edit.
                if (LoginKeyBoardUtil.isCheckAccountAndPassword(account, passView.getText().toString().trim(),isAgreeCheck)) {
                    registerBtn.setEnabled(true);
                } else {
                    registerBtn.setEnabled(false);
                }
                // Every account edit empties the password field. That fires the password watcher,
                // which re-evaluates the button with an empty password and hides the visibility
                // switch.
                passView.setText("");
            }
        });
        passView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pass = s.toString().trim();
                if(!TextUtils.isEmpty(pass)){
                    passwordSwitchView.setVisibility(View.VISIBLE);
                }else{
                    passwordSwitchView.setVisibility(View.GONE);
                }
                // Same enable rule as the account watcher, but the account is read from its field
                // and the password comes from the edited text.
                if (LoginKeyBoardUtil.isCheckAccountAndPassword(accountView.getText().toString().trim(), pass,isAgreeCheck)) {
                    registerBtn.setEnabled(true);
                } else {
                    registerBtn.setEnabled(false);
                }
            }
        });

        // 设置 EditText 的 Hint 字体大小的方法
        ViewUtils.setEditTextHintFont(accountView, accountView.getHint(), 18);
        ViewUtils.setEditTextHintFont(passView, passView.getHint(), 18);
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onLeftClick() {
        // Hides the keyboard only if it is showing, then closes the screen.
        if(LoginKeyBoardUtil.inputMethodManagerisShow(RegisterActivity.this)){
            LoginKeyBoardUtil.hideSoftInputMethod(RegisterActivity.this);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Checks run in order: account format, then password length, then password format. The
        // first failure shows a toast and stops before any request is sent.
        if (id == R.id.register_btn) {
            LoginKeyBoardUtil.hideSoftInputMethod(RegisterActivity.this);
            if (!LoginKeyBoardUtil.isCheckAccount(accountView.getText().toString().trim())) {
                showToast("请输入正确的手机号");
                return;
            }
            if(!LoginKeyBoardUtil.isCheckPassword(passView.getText().toString().trim())){
                showToast(getResources().getString(R.string.password_format_remind));
                return;
            }else {
                if (!LoginKeyBoardUtil.isPasswordFormat(passView.getText().toString().trim())) {
                    showToast(getResources().getString(R.string.password_format_remind));
                    return;
                }
            }
            // With the agreement unchecked, the click ends silently: no message and no request.
            if(!isAgreeCheck){
                return;
            }
            // The loading indicator shown here is hidden again in onCheckRegistered or
            // onCheckFail.
            showLoading("正在验证...",true);
            checkAccountPresenter.checkAccount(RegisterActivity.this,accountView.getText().toString().trim());
        } else if (id == R.id.phone_clear_view) {
            accountView.setText("");
            return;
        } else if (id == R.id.password_switch_view) {
            // The selected state means the password is currently shown. For example, not selected
            // becomes selected, and the input type switches to a visible password.
            boolean state = passwordSwitchView.isSelected();
            passwordSwitchView.setSelected(!state);
            if (state) {
                passView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            } else {
                passView.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
            // Changing the input type moves the cursor, so it is put back at the end. This happens
            // only when the trimmed text is non-empty and at most 16 characters long.
            String passwd = passView.getText().toString().trim();
            if (!TextUtils.isEmpty(passwd)) {
                if (passwd.length() <= 16) {
                    passView.setSelection(passwd.length());
                }
            }
        }
    }

    @Override
    public void onAgreeClick(boolean isChecked) {
        this.isAgreeCheck = isChecked;
        // Guards against the callback arriving before initView has assigned the fields; in that
        // case the button is simply disabled.
        if(accountView != null && passView != null){
            String account = accountView.getText().toString().trim();
            String pass = passView.getText().toString().trim();
            if (LoginKeyBoardUtil.isCheckAccountAndPassword(account, pass,isAgreeCheck)) {
                registerBtn.setEnabled(true);
            } else {
                registerBtn.setEnabled(false);
            }
        }else{
            registerBtn.setEnabled(false);
        }

    }

    /**
     * Event bus callback, reachable because of the registration in onCreate; any login success
     * elsewhere closes this screen.
     */
    public void onEventMainThread(LoginSuccessEvent event) {
        finish();
    }

    @Override
    public void onCheckRegistered(boolean isRegistered, String msg) {
        hideLoading();
        // A registered number shows the returned message and stays on this screen. Otherwise
        // verification continues in CodeActivity with the trimmed account and password, passing 0
        // as the last argument.
        if(isRegistered){
            showToast(msg);
        }else{
            startActivity(CodeActivity.getIntent(RegisterActivity.this,accountView.getText().toString().trim(),passView.getText().toString().trim(),0));
        }
    }

    @Override
    public void onCheckFail(String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before the superclass teardown so no event reaches a destroyed activity.
        EventControler.getDefault().unregister(this);
        super.onDestroy();
    }
}
