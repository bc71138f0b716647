/*
 * Screen shown after a third-party login finds no matching account: it collects an account to bind
 * and then hands off to the code screen. startActivity packs the third-party token, avatar URL,
 * nickname and type into the intent, and onCreate reads them back under the same keys. The next
 * button is enabled only while the agreement is checked and the typed account passes
 * LoginKeyBoardUtil.isCheckAccount; afterTextChanged and onAgreeClick both re-run that test. The
 * activity registers with EventControler in onCreate and unregisters in onDestroy, and closes
 * itself when a LoginSuccessEvent arrives. Exits and bind outcomes are recorded through
 * ThirdLoginCollect.collectForBind with codes 2 (left), 1 (bound) and 3 (failed).
 */
package com.pelmedor.thirdlogin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AppSystem;
import com.jh.common.collect.BaseCollectActivity;
import com.jh.common.enterpriselogin.event.CloseLoginEvent;
import com.jh.common.login.LoginTask;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.login.activity.CodeActivity;
import com.jh.common.login.event.LoginSuccessEvent;
import com.jh.common.login.view.LoginAgreeView;
import com.jh.common.login.view.LoginTitleView;
import com.jh.common.utils.LoginKeyBoardUtil;
import com.jh.eventControler.EventControler;
import com.jh.utils.ViewUtils;
import com.pelmedor.commonlib.thirdpartylogincomponent.R;
import com.pelmedor.thirdlogin.collect.ThirdLoginCollect;
import com.pelmedor.thirdlogin.entity.ThirdLoginReqDTO;
import com.pelmedor.thirdlogin.entity.ThirdLoginResultDTO;
import com.pelmedor.thirdlogin.netcall.ClientThirdLogin;

/**
 * 描    述：联合登录-帐号不存在 绑定页
 */
public class ThirdAccountBindActivity extends BaseCollectActivity implements View.OnClickListener, LoginTitleView.OnLoginTitleViewClickListener, LoginAgreeView.OnAgreeClickListener, TextWatcher {

    private static final String ACCOUNT_HAS_REGIST = "400";

    private LoginTitleView titleView;
    private LoginAgreeView agreeView;
    private EditText accountView;
    private TextView nextBtn;

    private String thirdAppToken;
    private String headImageUrl;
    private String nickname;
    private int thirdAppType;

    private ImageView bind_Login_Logo;
    private TextView bind_login_remind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
        EventControler.getDefault().register(this);
        thirdAppToken = getIntent().getStringExtra("thirdAppToken");

        headImageUrl = getIntent().getStringExtra("headImageUrl");

        nickname = getIntent().getStringExtra("nickname");

        // Falls back to 3 when no type extra is present; startActivity always supplies one.
        thirdAppType = getIntent().getIntExtra("thirdAppType", 3);

        initView();

    }


    private void initView() {
        titleView = findViewById(R.id.login_title_view);
        titleView.setTitle("联合登录绑定");
        titleView.setOnLoginTitleViewListener(this);
        agreeView = findViewById(R.id.login_agree_view);
        agreeView.setSwitchViewVisible(View.VISIBLE);
        agreeView.setOnAgreeClickListener(this);
        accountView = findViewById(R.id.account_view);
        accountView.addTextChangedListener(this);
        nextBtn = findViewById(R.id.next_btn);
        nextBtn.setOnClickListener(this);
        bind_Login_Logo = findViewById(R.id.bind_login_logo);
        bind_login_remind = findViewById(R.id.bind_login_remind);
        // Type 9 swaps in the alternate logo and reminder text; every other type keeps the layout
        // defaults.
        if (thirdAppType == 9) {
            bind_Login_Logo.setImageResource(R.drawable.bind_ali_login_logo);
            bind_login_remind.setText(R.string.third_bind_remind_ali);
        }

        ViewUtils.setEditTextHintFont(accountView, accountView.getHint(), 18);
    }

    @Override
    public void onLeftClick() {
        if (LoginKeyBoardUtil.inputMethodManagerisShow(this)) {
            LoginKeyBoardUtil.hideSoftInputMethod(this);
        }
        //第三方登录埋点
        new ThirdLoginCollect().collectForBind(thirdAppType, 2);
        CloseLoginEvent closeEvent = new CloseLoginEvent();
        EventControler.getDefault().post(closeEvent);
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onClick(View v) {
        LoginKeyBoardUtil.hideSoftInputMethod(this);
        String account = accountView.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            BaseToast.getInstance(getApplicationContext(), R.string.input_account_first_please).show();
            return;
        }

        if (!LoginKeyBoardUtil.isCheckAccount(account)) {
            BaseToast.getInstance(getApplicationContext(), R.string.account_format_incorrect).show();
            return;
        }

        Intent intent = CodeActivity.getIntent(this, accountView.getText().toString().trim(), thirdAppToken, headImageUrl, nickname, thirdAppType, 4);
        startActivity(intent);
    }

    /**
     * @param isCodeLogin 是否是验证码登录
     */
    private void thirdLogin(boolean isCodeLogin) {
        ThirdLoginReqDTO dto = new ThirdLoginReqDTO();
        if (isCodeLogin) {
            dto.setAccount(accountView.getText().toString().trim());
            dto.setLoginStyle(2);
        } else {
            String account = accountView.getText().toString().trim();
            String pwd = accountView.getText().toString().trim();
            dto.setAccount(account);
            dto.setPwd(pwd);
            dto.setLoginStyle(1);
        }
        dto.setStrAppId(AppSystem.getInstance().getAppId());
        dto.setToken(thirdAppToken);
        dto.setAccountSrc(thirdAppType);
        dto.setName(nickname);
        dto.setImgUrl(headImageUrl);
        // The loading dialog is hidden on each failure path here, but on success it stays up until
        // appLogin's callback finishes.
        showLoading("帐号绑定中...", false);
        ClientThirdLogin clientThirdLogin = new ClientThirdLogin(dto, new ClientThirdLogin.ThirdLoginResult() {

            @Override
            public void onSucess(ThirdLoginResultDTO result) {
                // Success needs both a success flag and a non-empty account and PWD; any of these
                // missing counts as a failed bind (code 3), exactly like onError.
                if (result != null && result.isIsSuccess() && !TextUtils.isEmpty(result.getAccount())
                        && !TextUtils.isEmpty(result.getPWD())) {
                    new ThirdLoginCollect().collectForBind(thirdAppType, 1);
                    appLogin(result.getAccount(), result.getPWD());
                } else {
                    // 绑定失败了埋点
                    new ThirdLoginCollect().collectForBind(thirdAppType, 3);
                    hideLoading();
                    BaseToast.getInstance(getApplicationContext(), "登录失败").show();
                }
            }

            @Override
            public void onError(String error) {
                // 绑定失败了埋点
                new ThirdLoginCollect().collectForBind(thirdAppType, 3);
                hideLoading();
                BaseToast.getInstance(getApplicationContext(), "登录失败").show();

            }

        });
        clientThirdLogin.execute();
    }


    /**
     * Marks the last login as third-party before starting LoginTask, so the flag is set even if
     * that login then fails. On success it closes this screen. On failure it only shows a toast
     * and leaves the screen open for another attempt.
     */
    private void appLogin(final String account, String pwd) {
        SharedPreferencesUtil.getInstance().setLastestLoginISThirdpart(true);
        new LoginTask(AppSystem.getInstance().getContext()).asyncLogin(account, pwd, false,
                new LoginTask.ILoginResult() {
                    @Override
                    public void success(String account, String pwd) {
                        hideLoading();
                        BaseToast.getInstance(getApplicationContext(), "登录成功").show();
                        finish();
                    }

                    @Override
                    public void failed(String msg) {
                        hideLoading();
                        BaseToast.getInstance(getApplicationContext(), "登录失败").show();
                    }
                });
    }

    /**
     * The extra keys here must match those read in onCreate; a mismatch would leave the fields
     * null, or the type at its default of 3.
     */
    public static void startActivity(Context context, String token, String headUrl, String nickname, int thirdType) {
        Intent intent = new Intent(context, ThirdAccountBindActivity.class);
        intent.putExtra("thirdAppToken", token);
        intent.putExtra("headImageUrl", headUrl);
        intent.putExtra("nickname", nickname);
        intent.putExtra("thirdAppType", thirdType);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        //第三方登录埋点
        new ThirdLoginCollect().collectForBind(thirdAppType, 2);
        finish();
    }

    /**
     * Called through the EventControler registration from onCreate; any successful login elsewhere
     * closes this bind screen too.
     */
    public void onEventMainThread(LoginSuccessEvent event) {
        finish();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        String account = s.toString().trim();
        if (accountView != null && isAgreeCheck && LoginKeyBoardUtil.isCheckAccount(account)) {
            nextBtn.setEnabled(true);
        } else {
            nextBtn.setEnabled(false);
        }
    }

    /**
     * Starts false, so the next button stays disabled until the agreement view reports a check,
     * whatever is typed.
     */
    private boolean isAgreeCheck = false;

    @Override
    public void onAgreeClick(boolean isChecked) {
        isAgreeCheck = isChecked;
        if (accountView != null && isAgreeCheck && LoginKeyBoardUtil.isCheckAccount(accountView.getText().toString().trim())) {
            nextBtn.setEnabled(true);
        } else {
            nextBtn.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Must pair with the register call in onCreate so events stop reaching a destroyed
        // activity.
        EventControler.getDefault().unregister(this);
        super.onDestroy();
    }
}
