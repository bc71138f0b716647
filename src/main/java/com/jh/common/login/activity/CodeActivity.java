/*
 * Collects a six-digit SMS verification code for a phone number, then acts on it according to the
 * integer codeType carried in the launch Intent: quick login (3), registration (0), password-reset
 * verification (1), account check leading to third-party sign-in (4), or account cancellation (5).
 * The static getIntent overloads pack the extras. onCreate reads them, builds one presenter per
 * operation and requests the first code at once. Each presenter reports back through the
 * view-interface callbacks, which hide the loading indicator, show a toast, restart the 120-second
 * resend countdown or chain to the next request. The activity finishes on LoginSuccessEvent,
 * SetPwdEvent or a completed logout, and onDestroy cancels the timer and unregisters from the
 * event bus.
 */
package com.jh.common.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.accountmanager.AccountLogOffActivity;
import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.AccountCanNotLogOffDialog;
import com.jh.common.dialog.AccountEnsureLogOffDialog;
import com.jh.common.enterpriselogin.activity.ChangeEnterprisePasswordActivity;
import com.jh.common.enterpriselogin.event.SetPwdEvent;
import com.jh.common.login.DoAfterLogout;
import com.jh.common.login.ILoginService;
import com.jh.common.login.ILoginSuccessActivity;
import com.jh.common.login.SharedPreferencesUtil;
import com.pelmedor.thirdlogin.collect.ThirdLoginCollect;
import com.pelmedor.thirdlogin.entity.ThirdLoginReqDTO;
import com.pelmedor.thirdlogin.entity.ThirdLoginResultDTO;
import com.jh.common.login.event.LoginSuccessEvent;
import com.jh.common.login.interfaceview.InterfaceCheckAccountView;
import com.jh.common.login.interfaceview.InterfaceCheckCodeView;
import com.jh.common.login.interfaceview.InterfaceCodeView;
import com.jh.common.login.interfaceview.InterfaceLogOffView;
import com.jh.common.login.interfaceview.InterfaceLoginView;
import com.jh.common.login.interfaceview.InterfaceRegisterView;
import com.jh.common.login.presenter.CheckAccountPresenter;
import com.jh.common.login.presenter.CheckCodePresenter;
import com.jh.common.login.presenter.CodePresenter;
import com.jh.common.login.presenter.LogOffPresenter;
import com.jh.common.login.presenter.LoginPresenter;
import com.jh.common.login.presenter.RegisterPresenter;
import com.pelmedor.thirdlogin.netcall.ClientThirdLogin;
import com.jh.common.login.view.CodeMaxCheckPopu;
import com.jh.common.login.view.CodeMaxCheckView;
import com.jh.common.login.view.CodeView;
import com.jh.common.regisiter.bean.AccountLogOffDTO;
import com.jh.common.utils.LoginKeyBoardUtil;
import com.jh.common.utils.SettingConfigDao;
import com.jh.eventControler.EventControler;
import com.jh.themecomponent.uitls.JHThemeUtil;
import com.pelmedor.commonlib.publiccomponent.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 输入验证码界面
 */
public class CodeActivity extends ILoginSuccessActivity implements View.OnClickListener,
        CodeView.OnCodeViewListener, InterfaceLoginView, InterfaceCodeView,
        CodeMaxCheckView.OnCodeMaxCheckViewListener, InterfaceCheckAccountView,InterfaceRegisterView,InterfaceCheckCodeView ,InterfaceLogOffView {
    private TextView tv_prompt;
    private TextView codeBtn;
    private ImageView iv_back;
    private CodeView codeView;
    private String phoneNumber;
    /**
     * When the launch Intent lacks this extra, onCreate stores -1, which matches none of the
     * branches in getCodeByType or onCodeInputCompelet.
     */
    private int codeType; // 0:获取注册验证码 1: 找回密码 3 手机快捷登录  4 注册时校验帐号 5 注销账号
    private String password;
    private LoginPresenter loginPresenter;
    private CodePresenter codePresenter;
    private TextView publicTvLogOff;
    private int businessType; // 操作类型
    private String businessMsg; // 运营数据上报
    private MyCountDownTimer myCountDownTimer;
    private CodeMaxCheckView codeMaxCheckView;
    private CodeMaxCheckPopu checkPopu;
    private RegisterPresenter registerPresenter;
    /**
     * Holds the last code reported by the code view, even an incomplete one; the log-off request,
     * thirdLogin and the reset-password screen all read it later.
     */
    private String code;
    /**
     * When non-empty, a successful type 1 check opens the enterprise password screen instead of
     * ResetPasswordActivity.
     */
    private String storeId;
    private SettingConfigDao configDao;
    private CheckAccountPresenter checkAccountPresenter;
    private CheckCodePresenter checkCodePresenter;
    private LogOffPresenter logOffPresenter;
    /**
     * Together with the next three fields, filled only by the seven-argument getIntent and sent to
     * the server by thirdLogin; thirdAppType falls back to 3 when the extra is absent.
     */
    private String thirdAppToken;
    private String headImageUrl;
    private String nickname;
    private int thirdAppType;
    private TextView remindView;
    /**
     * 当前倒计时的时间
     */
    private static final int COUNTDOWM = 120000;
    /**
     * Filled with whole seconds in onTick, where integer division truncates, so 119500 ms shows as
     * 119.
     */
    public static final String format_count_down_time_prompt = "%d秒后重新获取";

    /**
     * 注册接口
     *
     * @param context
     * @param phone    手机号
     * @param password 密码
     * @param codeType
     * @return
     */
    public static Intent getIntent(Context context, String phone, String password, int codeType) {
        // The password stored here is what onRegisterSuccess later uses to log in with the newly
        // registered account.
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("manage_phone", phone);
        intent.putExtra("manage_password", password);
        intent.putExtra("manage_type", codeType);
        return intent;
    }

    /**
     * 不用密码 如快捷登录、找回密码
     *
     * @param context
     * @param phone
     * @param codeType
     * @return
     */
    public static Intent getIntent(Context context, String phone, int codeType) {
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("manage_phone", phone);
        intent.putExtra("manage_type", codeType);
        return intent;
    }

    /**
     * businessMsg is put only when non-empty and businessType only when not -1, which are the same
     * defaults onCreate reads back, so omitted values reach LoginPresenter as null and -1.
     */
    public static Intent getIntent(Context context, String phone, String businessMsg,
                                   int businessType, int codeType) {
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("manage_phone", phone);
        intent.putExtra("manage_type", codeType);
        if (!TextUtils.isEmpty(businessMsg)) {
            intent.putExtra("businessMsg", businessMsg);
        }
        if (businessType != -1) {
            intent.putExtra("businessType", businessType);

        }
        return intent;
    }

    /**
     * storeId is always put, even when null; a null or empty value keeps the type 1 flow on
     * ResetPasswordActivity.
     */
    public static Intent getIntent(Context context, String phone, String businessMsg,
                                   int businessType, int codeType,String storeId) {
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("manage_phone", phone);
        intent.putExtra("manage_type", codeType);
        intent.putExtra("storeId", storeId);
        if (!TextUtils.isEmpty(businessMsg)) {
            intent.putExtra("businessMsg", businessMsg);
        }
        if (businessType != -1) {
            intent.putExtra("businessType", businessType);

        }
        return intent;
    }

    /**
     * 第三方登录
     *
     * @param context      启动的activity
     * @param phone        手机号
     * @param thirdAppToken accessToken
     * @param headImageUrl 头像url
     * @param nickname nickname
     * @param thirdAppType 第三方类型
     * @param codeType
     * @return
     */
    public static Intent getIntent(Context context, String phone, String thirdAppToken, String headImageUrl, String nickname, int thirdAppType, int codeType) {
        // These values are only sent once onCheckRegistered fires, which is reached through the
        // codeType 4 branch of onCodeInputCompelet.
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("manage_phone", phone);
        intent.putExtra("thirdAppToken", thirdAppToken);
        intent.putExtra("headImageUrl", headImageUrl);
        intent.putExtra("nickname", nickname);
        intent.putExtra("thirdAppType", thirdAppType);
        intent.putExtra("manage_type", codeType);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);
        // Registration is what lets the onEventMainThread handlers below receive events; onDestroy
        // undoes it.
        EventControler.getDefault().register(this);
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("manage_phone");
        password = intent.getStringExtra("manage_password");
        codeType = intent.getIntExtra("manage_type", -1);
        businessMsg = intent.getStringExtra("businessMsg");
        businessType = intent.getIntExtra("businessType", -1);
        thirdAppToken = getIntent().getStringExtra("thirdAppToken");
        headImageUrl = getIntent().getStringExtra("headImageUrl");
        nickname = getIntent().getStringExtra("nickname");
        thirdAppType = getIntent().getIntExtra("thirdAppType",3);
        storeId = intent.getStringExtra("storeId");
        // Must run after the extras are read, because initView uses phoneNumber for the prompt
        // text and codeType to decide whether to show the log-off button.
        initView();
        // The timer is only created here; it starts after the server confirms a send in
        // onCodeSuccess or onCodeByImageScuccess.
        myCountDownTimer = new MyCountDownTimer(COUNTDOWM, 1000);
        configDao = new SettingConfigDao(this);
        loginPresenter = new LoginPresenter(this, this, new SettingConfigDao(this), businessMsg, businessType);
        codePresenter = new CodePresenter(this, this);
        checkAccountPresenter = new CheckAccountPresenter(this, this);
        registerPresenter = new RegisterPresenter(this, this);
        checkCodePresenter = new CheckCodePresenter(this, this);
        logOffPresenter = new LogOffPresenter(this, this);
        SharedPreferencesUtil.getInstance().getCodeLaseTime();
        // Records the time of this first request, as the resend click in onClick also does.
        SharedPreferencesUtil.getInstance().saveCodeLaseTime(System.currentTimeMillis());
        // A code is requested as soon as the screen opens, so the user does not have to tap resend
        // first.
        getCodeByType(codeType);
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_prompt = (TextView) findViewById(R.id.tv_prompt);
        codeMaxCheckView = (CodeMaxCheckView) findViewById(R.id.code_max_check_view);
        codeMaxCheckView.setOnCodeMaxCheckViewListener(this);
        codeView = (CodeView) findViewById(R.id.login_code_view);
        codeView.setOnCodeViewListener(this);
        // Only an 11-character number is shown with the +86 prefix; any other length or a missing
        // number gets the generic message.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
            tv_prompt.setText("6位验证码已发送至 +86 " + phoneNumber);
        } else {
            tv_prompt.setText("6位验证码已发送至您的手机");
        }
        codeBtn = (TextView) findViewById(R.id.code_btn);
        codeBtn.setOnClickListener(this);
        // Cancellation mode: the log-off button appears disabled and is toggled by
        // onCodeInputCompelet and onCodeInputCompeletNot. The logout listener lets this screen
        // close itself once logoutAccount's logout finishes.
        if(5==codeType){
            ((TextView) findViewById(R.id.tv_code_friendly_reminder)).setText("请验证身份");
            publicTvLogOff = (TextView)findViewById(R.id.public_tv_log_off);
            publicTvLogOff.setVisibility(View.VISIBLE);
            publicTvLogOff.setEnabled(false);
            publicTvLogOff.setOnClickListener(this);
            ILoginService.getIntance().registerLogoutListener(doAfterLogout);
        }
        applySkin();
    }

    @Override
    public void onClick(View v) {
        // Resend clears the entered digits, greys the button and records the time before asking
        // again; the button is disabled only later, in onCodeSuccess.
        if (v.getId() == R.id.code_btn) {
            LoginKeyBoardUtil.hideSoftInputMethod(this);
            codeView.clearCode();
            codeBtn.setTextColor(Color.parseColor("#777777"));
            SharedPreferencesUtil.getInstance().saveCodeLaseTime(System.currentTimeMillis());
            getCodeByType(codeType);
        } else if (v.getId() == R.id.iv_back) {
            // Tells the login service the flow was cancelled before the screen closes, and hides
            // any open keypad first.
            ILoginService.getIntance().sendLoginCancel(CodeActivity.this);
            if (LoginKeyBoardUtil.inputMethodManagerisShow(this)) {
                LoginKeyBoardUtil.hideSoftInputMethod(this);
                codeView.hideKey();
            }
            finish();
        }else if(v.getId()==R.id.public_tv_log_off){
            if (LoginKeyBoardUtil.inputMethodManagerisShow(this)) {
                LoginKeyBoardUtil.hideSoftInputMethod(this);
                codeView.hideKey();
            }
            // The log-off request is sent only if the user confirms the dialog; it carries the
            // phone number and the last entered code, and its result arrives in
            // onLogOffSuccessCallBack or onLogOffFailCallBack.
            AccountEnsureLogOffDialog ensureLogOffDialog = new AccountEnsureLogOffDialog(this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    showLoading("请稍后，正在验证...", true);
                    logOffPresenter.logOffOperate(CodeActivity.this,phoneNumber, code);
                    // Function0<Unit> is a Kotlin type, so the Java implementation returns null
                    // for Unit.
                    return null;
                }
            });
            ensureLogOffDialog.show();
        }
    }

    /**
     * 获取验证码
     *
     * @param codeType
     */
    private void getCodeByType(int codeType) {
        // The loading indicator shown here is hidden by onCodeSuccess, onCodeMax or onFild. Every
        // supported type makes the same getCode call with its own type value; any other value
        // sends no request.
        showLoading("正在获取验证码...", true);
        if (3 == codeType) {
            codePresenter.getCode(phoneNumber, codeType);
        } else if (codeType == 0) {
            codePresenter.getCode(phoneNumber, codeType);
        } else if (1 == codeType) {
            codePresenter.getCode(phoneNumber, codeType);
        } else if(4 == codeType){
            codePresenter.getCode(phoneNumber, codeType);
        }else if(5 == codeType){
            codePresenter.getCode(phoneNumber, codeType);
        }
    }

    @Override
    public void onCodeInputCompelet(String code) {
        this.code = code;
        if (!TextUtils.isEmpty(code) && code.length() == 6) {
            if (3 == codeType) {
                showLoading(this.getString(R.string.logining_holdon), true);
                loginPresenter.loadApp(phoneNumber, code, true);
            } else if (codeType == 0) {
                showLoading(this.getString(R.string.register_loading), true);
                registerPresenter.register(phoneNumber, password, code);
            } else if (1 == codeType) {
                showLoading("请稍后，正在验证...", true);
                checkCodePresenter.checkCode(this,phoneNumber, code, codeType);
            }else if(4 == codeType){
                showLoading("请稍后，正在验证...", true);
                checkAccountPresenter.checkAccount(this,phoneNumber);
            }else if(5 == codeType){
                publicTvLogOff.setEnabled(true);
            }


        }
    }

    @Override
    public void onCodeInputCompeletNot() {
        if(5 == codeType){
            publicTvLogOff.setEnabled(false);
        }
    }


    @Override
    public void onLoginSuccess() {
        hideLoading();
    }

    @Override
    public void onLoginFild(String error) {
        hideLoading();
        showToast(error);
        codeView.clearCode();
    }

    @Override
    public void onCodeSuccess(String success) {
        if (null != myCountDownTimer) {
            myCountDownTimer.start();
            codeBtn.setEnabled(false);
        }
        hideLoading();
        showToast(success);
        if (null != codeView) {
            codeView.showKey();
        }
    }


    @Override
    public void onCodeMax(String error) {
        LoginKeyBoardUtil.hideSoftInputMethod(CodeActivity.this);
        codeView.hideKey();
        hideLoading();
        showToast(error);
        codeMaxCheckView.notifyClick();
        codeMaxCheckView.clearCode();
        if (null != myCountDownTimer) {
            myCountDownTimer.onFinish();
        }
        codeMaxCheckView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCodeByImageScuccess(String success) {
        LoginKeyBoardUtil.hideSoftInputMethod(CodeActivity.this);
        codeView.clearCode();
        codeMaxCheckView.setVisibility(View.GONE);
        codeView.clearCode();
        codeBtn.setEnabled(false);
        myCountDownTimer.start();
        codeView.showKey();
    }


    @Override
    public void onFild(String error) {
        hideLoading();
        showToast(error);
    }

    @Override
    public void onConfirmImageCode(String code) {
        LoginKeyBoardUtil.hideSoftInputMethod(CodeActivity.this);
        codePresenter.getCodeByImage(phoneNumber, code, codeType);
    }

    @Override
    public void dismiss() {
        LoginKeyBoardUtil.hideSoftInputMethod(CodeActivity.this);
        codeMaxCheckView.setVisibility(View.GONE);
        codeView.showKey();
    }

    /**
     * Inner class so onTick and onFinish can update codeBtn; onCodeMax also calls onFinish
     * directly.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the button locked for the whole countdown, even if it
            // was enabled in between.
            codeBtn.setEnabled(false);
            codeBtn.setText(String.format(format_count_down_time_prompt, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Restores the blue colour, the resend text and the enabled state for another request.
            codeBtn.setTextColor(Color.parseColor("#1377E3"));
            codeBtn.setText("重新获取验证码");
            codeBtn.setEnabled(true);
        }
    }

    @Override
    public void onCheckRegistered(boolean isRegister, String message) {
        hideLoading();
        if (isRegister) {
            thirdLogin(true);
        } else {
            thirdLogin(false);
        }
    }

    @Override
    public void onCheckFail(String error) {
        hideLoading();
        showToast("网络不给力");
    }

    @Override
    public void onRegisterSuccess(String data) {
        hideLoading();
        BaseToastV.getInstance(this).showToastShort(this.getString(R.string.register_success));
        showLoading(this.getString(R.string.logining_holdon), true);
        loginPresenter.loadApp(phoneNumber, password, false);
    }


    @Override
    public void onRegisterfailed(String error, String errorCode) {
        hideLoading();
        codeView.clearCode();
        if (!TextUtils.isEmpty(error)) {
            BaseToastV.getInstance(this).showToastShort(error);
        }
    }

    @Override
    public void onRegisterfailed(String message) {
        hideLoading();
        if (!TextUtils.isEmpty(message)) {
            BaseToastV.getInstance(this).showToastShort(message);
        }
    }

    @Override
    public void onCheckCodeSuccess(boolean success, String message) {
        hideLoading();
        if(success){
            if(TextUtils.isEmpty(storeId)){
                startActivity(ResetPasswordActivity.getIntent(this, phoneNumber,code));
            }else {
                ChangeEnterprisePasswordActivity.startActivity(this,storeId);
            }
        }else {
            showToast(message);
        }
    }

    @Override
    public void onCheckCodefailed(String message) {
        hideLoading();
        showToast(message);
    }

    @Override
    public void onLogOffSuccessCallBack(AccountLogOffDTO accountLogOffDTO) {
        hideLoading();
        if(!accountLogOffDTO.isIsSuccess()){
            if(accountLogOffDTO.getMessage()!=null && accountLogOffDTO.getMessage().contains("您的账户内有余额")){
                AccountCanNotLogOffDialog dialog = new AccountCanNotLogOffDialog(this, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        setResult(AccountLogOffActivity.RESULT_CODE_LOG_OFF_FAIL_BACK);
                        finish();
                        return null;
                    }
                });
                dialog.show();
            }else {
                if(accountLogOffDTO.getMessage()!=null){
                    BaseToast.getInstance(this.getApplicationContext(),accountLogOffDTO.getMessage()).show();
                }
            }
        }else {
            //退出账号 清除所有信息
            SharedPreferencesUtil.getInstance().saveAnonymousRegisterAccount("");
            SharedPreferencesUtil.getInstance().saveAnonymousRegisterPass("");
            SharedPreferencesUtil.getInstance().saveAnonymousUserId("");
            SharedPreferencesUtil.getInstance().setOrderMealToken("");
            logoutAccount();
        }
    }

    private void logoutAccount() {
        // With no origin string stored, the user is treated as not logged in: a toast is shown and
        // logout is skipped. Otherwise the doAfterLogout listener registered in initView closes
        // this screen once logout completes.
        String oragurl = ContextDTO.getOriginString();
        if (oragurl == null || oragurl.length() == 0) {
            BaseToast.getInstance(this, R.string.shangwei_login).show();
            return;
        }
        showLoading(this.getString(R.string.logouting_pleaseholedon));
        ILoginService.getIntance().logout(CodeActivity.this);
    }


    @Override
    public void onLogOffFailCallBack(String failMsg) {
        hideLoading();
        BaseToast.getInstance(this.getApplicationContext(),failMsg).show();
    }

    /**
     * 清除计时
     */
    private void clearTimer() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        clearTimer();
        EventControler.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Login can finish here (quick login, post-registration login, third-party login) or
     * elsewhere; either way the event closes this screen after hiding the keypad.
     */
    public void onEventMainThread(LoginSuccessEvent loginSuccessEvent) {
        if (LoginKeyBoardUtil.inputMethodManagerisShow(this)) {
            LoginKeyBoardUtil.hideSoftInputMethod(this);     //隐藏软键盘
            codeView.hideKey();
        }

        finish();
    }

    /**
     * A completed password change, which may come from the reset screen opened by
     * onCheckCodeSuccess, closes this screen the same way.
     */
    public void onEventMainThread(SetPwdEvent setPwdEvent) {
        if (LoginKeyBoardUtil.inputMethodManagerisShow(this)) {
            LoginKeyBoardUtil.hideSoftInputMethod(this);     //隐藏软键盘
            codeView.hideKey();
        }
        finish();
    }

    private static ConcurrenceExcutor excutor = new ConcurrenceExcutor(10);

    /**
     * 第三方登录流程：
     *      1.判断是否是注册账号：checkAccount；
     *      2.已注册----走登录
     *      3.未注册----走注册
     */
    private void thirdLogin( final boolean registed) {
        ThirdLoginReqDTO thirdLoginReqDTO = new ThirdLoginReqDTO();
        thirdLoginReqDTO.setAccount(phoneNumber);
        thirdLoginReqDTO.setAuthCode(code);
        thirdLoginReqDTO.setPwd(LoginKeyBoardUtil.getRandomStr(6));
        if(registed){
            thirdLoginReqDTO.setLoginStyle(1);
        }else {
            thirdLoginReqDTO.setLoginStyle(2);
        }
        thirdLoginReqDTO.setStrAppId(AppSystem.getInstance().getAppId());
        thirdLoginReqDTO.setToken(thirdAppToken);
        thirdLoginReqDTO.setAccountSrc(thirdAppType);
        thirdLoginReqDTO.setName(nickname);
        thirdLoginReqDTO.setImgUrl(headImageUrl);
        showLoading(this.getString(R.string.logining_holdon), true);
        new ClientThirdLogin(thirdLoginReqDTO, new ClientThirdLogin.ThirdLoginResult() {
            @Override
            public void onSucess(ThirdLoginResultDTO thirdLoginResultDTO) {
                if (thirdLoginResultDTO != null && thirdLoginResultDTO.isIsSuccess()
                        && !TextUtils.isEmpty(thirdLoginResultDTO.getAccount()) && !TextUtils.isEmpty(thirdLoginResultDTO.getPWD())) {
                    //登录成功
                    new ThirdLoginCollect().collectForBind(thirdAppType, 1);
                    SharedPreferencesUtil.getInstance().setLastestLoginISThirdpart(true);
                    loginPresenter.loadApp(thirdLoginResultDTO.getAccount(), thirdLoginResultDTO.getPWD(),false);
                }   else {
                    new ThirdLoginCollect().collectForBind(thirdAppType, 3);
                    hideLoading();
                    BaseToast.getInstance(getApplicationContext(), "登录失败").show();
                }
            }

            @Override
            public void onError(String errorMsg) {
                new ThirdLoginCollect().collectForBind(thirdAppType, 3);
                hideLoading();
                BaseToast.getInstance(getApplicationContext(), "登录失败").show();
                codeView.clearCode();
            }
        }).execute();
    }

    /**
     * A field initializer runs when the activity object is constructed, before onCreate, so this
     * listener already exists when initView registers it.
     */
    DoAfterLogout doAfterLogout = new DoAfterLogout(){
        @Override
        public void doAfterLogout() {
            CodeActivity.this.finish();
        }
    };

    @Override
    protected void onStop() {
        codeView.hideKey();
        super.onStop();
    }

    @Override
    public void applySkin() {
        super.applySkin();
        if (iv_back != null) {
            iv_back.setImageDrawable(JHThemeUtil.getDrawable(this, R.mipmap.theme_title_back));
        }
    }


}
