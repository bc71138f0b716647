/*
 * Runs the screen that binds a third-party sign-in to an account, either by registering a new
 * phone account or by signing in to an existing one. The caller passes the third-party token,
 * avatar URL, nickname and account type as intent extras, which onCreate reads into fields. The
 * register tab first requests an SMS code, using the plain or the YJ variant depending on
 * YJViewUtils.isYJComponent. Either tab then goes through thirdLogin, which sends a
 * ThirdLoginReqDTO through ClientThirdLogin and, on success, appLogin signs in with the returned
 * account and password before the screen finishes. The static lastAuthCodeTimeRegist timestamp
 * carries the SMS cooldown across instances of this screen.
 */
package com.pelmedor.thirdlogin.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.common.about.activity.UserLicenseAgreementActivity;
import com.jh.common.app.application.AppSystem;
import com.jh.common.collect.BaseCollectActivity;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.login.LoginTask;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.regisiter.bean.ChangeAccountAuthCodeWithPicDTO;
import com.jh.common.regisiter.bean.SecurityCodeReqestDTO;
import com.jh.common.regisiter.bean.YJChangeAccountAuthCodeDTO;
import com.jh.common.regisiter.bean.YJSecurityCodeReqestDTO;
import com.jh.common.regisiter.callback.resultCallBack;
import com.jh.common.regisiter.task.GetCaptchaTask;
import com.jh.common.regisiter.task.YJGetCaptchaTask;
import com.jh.common.regisiter.view.CaptchaViewNew;
import com.jh.common.regisiter.view.GetSecurityCodeButton;
import com.jh.net.NetStatus;
import com.jh.ui.JHTopTitle;
import com.jh.utils.ViewUtils;
import com.jh.utils.YJViewUtils;
import com.pelmedor.commonlib.thirdpartylogincomponent.R;
import com.pelmedor.thirdlogin.collect.ThirdLoginCollect;
import com.pelmedor.thirdlogin.entity.ThirdLoginReqDTO;
import com.pelmedor.thirdlogin.entity.ThirdLoginResultDTO;
import com.pelmedor.thirdlogin.netcall.ClientThirdLogin;

import java.security.SecureRandom;
import java.util.Random;

import org.apache.http.Header;

/**
 * 老版本的账户绑定界面(注册、登录)
 *
 */
public class ThirdAccountBindOldActivity extends BaseCollectActivity implements View.OnClickListener {

    /**
     * Static so the SMS cooldown survives leaving and reopening this screen. It stays 0 until the
     * first request, and every failure path resets it to 0 so the next onCreate starts no
     * countdown.
     */
    public static long lastAuthCodeTimeRegist = 0L;  //上次获取验证码的时间
    /**
     * Compared against the errorCode given to the two-argument failed callback. A match opens a
     * dialog instead of a toast, and dismissing it clears the phone field.
     */
    private static final String ACCOUNT_HAS_REGIST = "400";

    /**
     * Matches a 1, then one or more digits, then nine digits, so the total is at least 11 digits.
     * "12345678901" passes with 1 + "2" + nine digits. A 10-digit string fails because it is one
     * digit too short.
     */
    private String elevenDigtalPattern = "^[1][0-9]+\\d{9}$"; // 以1开头、至少11位的数字
    /**
     * Cooldown length in seconds, compared with the seconds elapsed since lastAuthCodeTimeRegist.
     */
    private int delayTime = 120;

    /**
     * Read from the launch intent. Sent as the token in the bind request, and also in the YJ
     * SMS-code request.
     */
    private String thirdAppToken;
    private String headImageUrl;
    private String nickname;
    /**
     * Defaults to 3 when the extra is missing. Sent as the account source and passed to every
     * collectForBind call.
     */
    private int thirdAppType;

    private LinearLayout tabRegister;
    private LinearLayout tabLogin;
    private TextView registAccountBindTV;
    private TextView registAccountHasbindTV;

    private LinearLayout registerLayout;
    private LinearLayout loginLayout;

    //注册账户
    private EditText phoneNumber;
    private EditText passwordText;
    private EditText securitycodeValue;
    private CaptchaViewNew captcha_layout;
    private EditText register_captcha_et;
    private GetSecurityCodeButton registerSecuritycodeBT;
    private TextView account_regg;
    private CheckBox agreementCheckBox;
    private Button registerAndBindBt;

    // 云聚环境没有密码，注册时使用随机密码，并隐藏图形验证码和密码输入区域
    private RelativeLayout register_captcha_rl;
    /**
     * Looked up only in YJ mode and left null otherwise, so any code touching these two fields
     * must stay behind the same isYJComponent check.
     */
    private RelativeLayout register_inputpassregion;

    //登录
    private EditText load_account;
    private EditText load_password;
    private Button loginAndBindBt;


    /**
     * Binds all views and registers this activity as their click listener. It restores any running
     * SMS countdown and loads the third-party data from the intent. In YJ mode it also hides the
     * picture-captcha row and the password row.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thirdaccountbindlayout);
        JHTopTitle mTopTitle =  (JHTopTitle)findViewById(R.id.jhtoptitle_lereturn);
        mTopTitle.setText(0,getResources().getString(R.string.bindtitle));
        mTopTitle.getWidget(1).setOnDefaultClickListener(0);

        tabRegister = (LinearLayout)findViewById(R.id.thirdbind_tab_register);
        tabLogin = (LinearLayout)findViewById(R.id.thirdbind_tab_login);
        registerLayout = (LinearLayout)findViewById(R.id.thirdbind_register);
        phoneNumber = (EditText) findViewById(R.id.register_phonenum_et);
        register_captcha_et = (EditText) findViewById(R.id.register_captcha_et);
        captcha_layout = (CaptchaViewNew) findViewById(R.id.captcha_layout);
        securitycodeValue = (EditText) findViewById(R.id.register_securitycode_et);
        registerSecuritycodeBT = (GetSecurityCodeButton) findViewById(R.id.security_code_bt);
        passwordText = (EditText) findViewById(R.id.register_password_et);
        registerAndBindBt = (Button)findViewById(R.id.register_send);
        account_regg = (TextView) findViewById(R.id.account_regg);
        agreementCheckBox = (CheckBox) findViewById(R.id.agreement);
        loginLayout = (LinearLayout)findViewById(R.id.thirdbind_login);
        load_account = (EditText)findViewById(R.id.load_account);
        load_password = (EditText)findViewById(R.id.load_password);
        loginAndBindBt = (Button)findViewById(R.id.load_buttong);
        registAccountBindTV = (TextView)findViewById(R.id.regist_account_bind_tv);
        registAccountHasbindTV = (TextView)findViewById(R.id.regist_account_hasbind_tv);

        // In YJ mode no password is typed; thirdLogin fills a random one into the hidden field
        // before validation.
        if (YJViewUtils.isYJComponent()) {
            register_captcha_rl = (RelativeLayout) findViewById(R.id.register_captcha_rl);
            register_inputpassregion = (RelativeLayout) findViewById(R.id.register_inputpassregion);
            register_captcha_rl.setVisibility(View.GONE);
            register_inputpassregion.setVisibility(View.GONE);
        }

        tabRegister.setOnClickListener(this);
        tabLogin.setOnClickListener(this);
        captcha_layout.setOnClickListener(this);
        registerAndBindBt.setOnClickListener(this);
        account_regg.setOnClickListener(this);
        loginAndBindBt.setOnClickListener(this);
        registerSecuritycodeBT.setOnClickListener(this);

        // Colors the first 8 characters of the agreement label text with a span.
        SpannableString spannableString = new SpannableString(getString(R.string.i_have_read_agree));
        spannableString.setSpan(new ForegroundColorSpan(R.color.public_login_font_gray), 0, 8,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        account_regg.setText(spannableString);

        // Seconds since the last SMS request. For a request made 30 seconds ago this is 30, which
        // is below 120, so the button timer is started with 30 passed to setTempDelayTime. With
        // the timestamp still 0, the elapsed value is huge and no timer starts.
        int delayTimeLocal = (int) ((System.currentTimeMillis() - lastAuthCodeTimeRegist) / 1000);
        if (delayTimeLocal < delayTime) {
            registerSecuritycodeBT.setTempDelayTime(delayTimeLocal);
            registerSecuritycodeBT.startTimer();
        }

        // The four extra keys must match those written by the static startActivity at the end of
        // this class.
        if(getIntent() != null){
            thirdAppToken = getIntent().getStringExtra("thirdAppToken");
            headImageUrl = getIntent().getStringExtra("headImageUrl");
            nickname = getIntent().getStringExtra("nickname");
            thirdAppType = getIntent().getIntExtra("thirdAppType", 3);
        }

        CheckBox showPassCheckbox = (CheckBox) findViewById(R.id.show_password_checkbox);
        // Switches the register password between visible and masked. It touches only the register
        // field, not the login password.
        showPassCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    passwordText.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    passwordText.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
            }
        });

        // Applies the same hint font size of 13 to all six input fields.
        ViewUtils.setEditTextHintFont(phoneNumber,phoneNumber.getHint(),13);
        ViewUtils.setEditTextHintFont(register_captcha_et,register_captcha_et.getHint(),13);
        ViewUtils.setEditTextHintFont(securitycodeValue,securitycodeValue.getHint(),13);
        ViewUtils.setEditTextHintFont(passwordText,passwordText.getHint(),13);
        ViewUtils.setEditTextHintFont(load_account,load_account.getHint(),13);
        ViewUtils.setEditTextHintFont(load_password,load_password.getHint(),13);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches clicks by view id. The security-code button picks the YJ request when
     * isYJComponent is true. The register and login buttons both end in thirdLogin, differing only
     * in the flag.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.register_back) {
            onBackPressed();
        } else if (view.getId() == R.id.thirdbind_tab_register) {
            tabChangeLinstener(true);
        } else if (view.getId() == R.id.thirdbind_tab_login) {
            tabChangeLinstener(false);
        } else if (view.getId() == R.id.security_code_bt) {
            if (YJViewUtils.isYJComponent()) {
                getSecurityCodeFormWeb2();
            } else {
                getSecurityCodeFormWeb();
            }

        } else if (view.getId() == R.id.register_send) {
            thirdLogin(true);

        } else if (view.getId() == R.id.account_regg) {
            goToAccountRegg();

        } else if (view.getId() == R.id.load_buttong) {
            thirdLogin(false);
        }
    }

    /**
     * 选项卡切换
     * @param isReg true表示注册选项卡
     */
    private void tabChangeLinstener(boolean isReg) {

        // The selected tab gets a transparent background and red label, and the other a white
        // background and black label. Only the matching form layout stays visible.
        tabRegister.setBackgroundColor(getResources().getColor(isReg? R.color.transparent : R.color.white));
        tabLogin.setBackgroundColor(getResources().getColor(isReg? R.color.white : R.color.transparent));
        registAccountBindTV.setTextColor(getResources().getColor(isReg? R.color.public_new_red: R.color.black));
        registAccountHasbindTV.setTextColor(getResources().getColor(isReg? R.color.black : R.color.public_new_red));
        registerLayout.setVisibility(isReg? View.VISIBLE : View.GONE);
        loginLayout.setVisibility(isReg? View.GONE: View.VISIBLE);
    }


    /**
     * 获取验证码
     */
    private void getSecurityCodeFormWeb() {
        // Requires a phone matching the pattern and a non-empty picture captcha. Because of the &&
        // order, only the first failing check shows its toast.
        if (isAccountOK(elevenDigtalPattern, true) && isCaptchaOK()) {
            // Returns while the countdown runs, so repeated taps send no duplicate requests.
            if (registerSecuritycodeBT.isTimer()) {
                return;
            }
            // The countdown and timestamp are set only when a network is present. The request
            // below is still built and executed either way.
            if (NetStatus.hasNet(this)) {
                registerSecuritycodeBT.startTimer();
                lastAuthCodeTimeRegist = System.currentTimeMillis();
            }

            ChangeAccountAuthCodeWithPicDTO changeAccountDTO = new ChangeAccountAuthCodeWithPicDTO();
            changeAccountDTO.setGenAuthCodeType(0);
            changeAccountDTO.setNewAccount(phoneNumber.getText().toString());
            changeAccountDTO.setPicAuthCode(register_captcha_et.getText().toString());
            SecurityCodeReqestDTO securityCodeReqestDTO = new SecurityCodeReqestDTO();
            securityCodeReqestDTO.setChangeAccountDTO(changeAccountDTO);
            // 传递set-cookie
            Header[] headers = captcha_layout.getResCookie();
            // Runs a GetCaptchaTask through executeExclude. Success shows the returned text, if
            // any, and calls getCaptchaPic. Both failure callbacks stop the countdown, zero the
            // timestamp and clear the captcha input, except the one-argument one when its message
            // is empty.
            executeExclude(new GetCaptchaTask(headers, this, securityCodeReqestDTO, new resultCallBack<String>() {

                @Override
                public void success(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        BaseToastV.getInstance(ThirdAccountBindOldActivity.this).showToastShort(result);
                    }
                    captcha_layout.getCaptchaPic();
                }

                @Override
                public void failed(String errorMsg) {
                    if (!TextUtils.isEmpty(errorMsg)) {
                        BaseToastV.getInstance(ThirdAccountBindOldActivity.this).showToastShort(errorMsg);
                        registerSecuritycodeBT.stopTimer();
                        lastAuthCodeTimeRegist = 0L;
                        register_captcha_et.setText("");
                    }
                }

                @Override
                public void failed(String errorMsg, String errorCode) {
                    // For the "400" code, the dismiss listener does the reset. It runs however the
                    // dialog closes, so pressing OK both calls getCaptchaPic and clears the phone
                    // and captcha fields.
                    if (ACCOUNT_HAS_REGIST.equals(errorCode)) {
                        Dialog dialog = new CommonDialogBuilder(ThirdAccountBindOldActivity.this).setTitle("提示").setMessage(errorMsg)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        captcha_layout.getCaptchaPic();
                                    }
                                }).create();
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialogInterface) {
								registerSecuritycodeBT.stopTimer();
								lastAuthCodeTimeRegist = 0L;
								phoneNumber.setText("");
								register_captcha_et.setText("");
							}
						});
                        dialog.show();
                    } else {
                        register_captcha_et.setText("");
                        registerSecuritycodeBT.stopTimer();
                        lastAuthCodeTimeRegist = 0L;
                        // Falls back to a fixed message when the server gives none.
                        errorMsg = (errorMsg == null) ? "获取验证码失败" : errorMsg;
                        BaseToastV.getInstance(ThirdAccountBindOldActivity.this).showToastShort(errorMsg);
                    }
                }
            }));
        }
    }

    /**
     * 获取验证码
     */
    private void getSecurityCodeFormWeb2() {
        // YJ variant: checks only the phone pattern, since the picture captcha row is hidden in YJ
        // mode. The countdown rules are the same as in getSecurityCodeFormWeb.
        if (isAccountOK(elevenDigtalPattern, true)) {
            if (registerSecuritycodeBT.isTimer()) {
                return;
            }
            if (NetStatus.hasNet(this)) {
                registerSecuritycodeBT.startTimer();
                lastAuthCodeTimeRegist = System.currentTimeMillis();
            }

            YJChangeAccountAuthCodeDTO changeAccountDTO = new YJChangeAccountAuthCodeDTO();
            changeAccountDTO.setGenAuthCodeType(0);
            changeAccountDTO.setNewAccount(phoneNumber.getText().toString());
            
            // The auth code is sent empty. The app id fills both id setters, and the third-party
            // token is attached to the request.
            changeAccountDTO.setAuthCode("");
            changeAccountDTO.setAppId(AppSystem.getInstance().getAppId());
            changeAccountDTO.setStrAppId(AppSystem.getInstance().getAppId());

			changeAccountDTO.setToken(thirdAppToken);
            
            YJSecurityCodeReqestDTO securityCodeReqestDTO = new YJSecurityCodeReqestDTO();
            securityCodeReqestDTO.setChangeAccountDTO(changeAccountDTO);            
            // 传递set-cookie
            Header[] headers = captcha_layout.getResCookie();
            // The callbacks match those of getSecurityCodeFormWeb: toast and getCaptchaPic on
            // success, reset of countdown, timestamp and captcha input on failure, and the
            // dismiss-driven reset for "400".
            executeExclude(new YJGetCaptchaTask(headers, this, securityCodeReqestDTO, new resultCallBack<String>() {

                @Override
                public void success(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        BaseToastV.getInstance(ThirdAccountBindOldActivity.this).showToastShort(result);
                    }
                    captcha_layout.getCaptchaPic();
                }

                @Override
                public void failed(String errorMsg) {
                    if (!TextUtils.isEmpty(errorMsg)) {
                        BaseToastV.getInstance(ThirdAccountBindOldActivity.this).showToastShort(errorMsg);
                        registerSecuritycodeBT.stopTimer();
                        lastAuthCodeTimeRegist = 0L;
                        register_captcha_et.setText("");
                    }
                }

                @Override
                public void failed(String errorMsg, String errorCode) {
                    if (ACCOUNT_HAS_REGIST.equals(errorCode)) {
                        Dialog dialog = new CommonDialogBuilder(ThirdAccountBindOldActivity.this).setTitle("提示").setMessage(errorMsg)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        captcha_layout.getCaptchaPic();
                                    }
                                }).create();
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                registerSecuritycodeBT.stopTimer();
                                lastAuthCodeTimeRegist = 0L;
                                phoneNumber.setText("");
                                register_captcha_et.setText("");
                            }
                        });
                        dialog.show();
                    } else {
                        register_captcha_et.setText("");
                        registerSecuritycodeBT.stopTimer();
                        lastAuthCodeTimeRegist = 0L;
                        errorMsg = (errorMsg == null) ? "获取验证码失败" : errorMsg;
                        BaseToastV.getInstance(ThirdAccountBindOldActivity.this).showToastShort(errorMsg);
                    }
                }
            }));
        }
    }

    /**
     * Reads the register phone field whatever pattern is passed. An empty field and a non-matching
     * one return false with different toasts, shown only when isShowToast is true.
     */
    private boolean isAccountOK(String pattern, boolean isShowToast) {
        String accountStr = phoneNumber.getText().toString();
        if (TextUtils.isEmpty(accountStr)) {
            if (isShowToast) {
                BaseToastV.getInstance(this).showToastShort(getString(R.string.input_phone));
            }
            return false;
        } else if (!accountStr.matches(pattern)) {
            if (isShowToast) {
                BaseToastV.getInstance(this).showToastShort(getString(R.string.input_phone_err));
            }
            return false;
        }
        return true;
    }

    /**
     * 验证码是否为空
     */
    private boolean isCaptchaOK() {
        // Shows its toast without any flag, unlike the other checks.
        String captchaStr = register_captcha_et.getText().toString();
        if (TextUtils.isEmpty(captchaStr)) {
            BaseToastV.getInstance(this).showToastShort("请输入图形验证码");
            return false;
        }
        return true;
    }

    /**
     * 短信验证码是否不为空
     *
     * @param isShowToast true表示错误时立刻显示错误提示
     */
    private boolean isSecurityCodeOK(boolean isShowToast) {
        // Checks only that the SMS code is non-empty, not its length or format.
        String securityCodeStr = securitycodeValue.getText().toString();
        if (TextUtils.isEmpty(securityCodeStr)) {
            if (isShowToast) {
                BaseToastV.getInstance(this).showToastShort(getString(R.string.input_sms));
            }
            return false;

        } else {
            return true;
        }
    }

    /**
     * 密码是否正常,需满足长度范围且不能为空
     *
     * @param isShowToast true表示错误时立刻显示错误提示
     */
    private boolean isPasswordOK(boolean isShowToast) {
        // The length is counted after trim. "abc12" (5 chars) fails, "abc123" passes, and anything
        // over 16 fails with the same message as too short.
        String passwordStr = passwordText.getText().toString().trim();
        if (TextUtils.isEmpty(passwordStr)) {
            if (isShowToast) {
                BaseToastV.getInstance(this).showToastShort(getString(R.string.input_pass_please));
            }
            return false;

        } else if (passwordStr.length() < 6) {
            if (isShowToast) {
                BaseToastV.getInstance(this).showToastShort(getString(R.string.input_password_err));
            }
            return false;

        } else if (passwordStr.length() > 16) {
            if (isShowToast) {
                BaseToastV.getInstance(this).showToastShort(getString(R.string.input_password_err));
            }
            return false;

        } else {
            return true;
        }
    }

    /**
     * 检查是是否选择了同意用户协议
     */
    private boolean isCheckedAgreement() {
        // Uses the base activity's showToast with a string resource, unlike the other checks.
        if (agreementCheckBox.isChecked()) {
            return true;
        } else {
            showToast(R.string.read_agree_deal);
            return false;
        }
    }

    /**
     * 跳转到账户协议界面
     */
    private void goToAccountRegg() {
        Intent intent = new Intent();
        intent.setClass(this, UserLicenseAgreementActivity.class);
        startActivity(intent);
    }

    /**
     * Builds one ThirdLoginReqDTO for both tabs. isReg selects register fields (phone, SMS code,
     * password, style 2) or login fields (account, password, style 1). Shared fields, the request
     * and its callbacks follow. Any failed check returns before the loading indicator is shown.
     */
    private void thirdLogin(boolean isReg){
        ThirdLoginReqDTO dto = new ThirdLoginReqDTO();

        if(isReg){
            // 增加YJ特判
            if(YJViewUtils.isYJComponent()){
                // 这里直接生成6位随机密码
                String randomPassword=getRandomStr(6);
                // Filled in before validation so isPasswordOK sees a 6-character value, which is
                // inside its 6–16 range, even though the field is hidden.
                passwordText.setText(randomPassword);
            }

            // Short-circuit order: phone, SMS code, password, agreement. Only the first failure is
            // reported.
            if(!(isAccountOK(elevenDigtalPattern, true) && isSecurityCodeOK(true) && isPasswordOK(true) && isCheckedAgreement())){
                return;
            }

            dto.setAccount(phoneNumber.getText().toString().trim());
            dto.setAuthCode(securitycodeValue.getText().toString().trim());
            dto.setLoginStyle(2);//2表示注册
            dto.setPwd(passwordText.getText().toString().trim());//明文密码
        }else {
            final String account = load_account.getText().toString().trim();
            String pwd = load_password.getText().toString().trim();

            // The login tab checks in order: empty account, empty password, then password under 6
            // or over 16 after trim. "12345" therefore stops at the under-6 message.
            if (account.length() == 0) {
                BaseToast.getInstance(getApplicationContext(),
                        R.string.input_account_first_please).show();
                return;
            }
            if (pwd.length() == 0) {
                BaseToast.getInstance(getApplicationContext(), R.string.password_notnull).show();
                return;
            }
            if (pwd.length() > 0 && pwd.length() < 6) {
                BaseToast.getInstance(getApplicationContext(), R.string.passlenth_less_6).show();
                return;
            }
            if (pwd.length() > 16) {
                BaseToast.getInstance(getApplicationContext(), R.string.pass_lenth_morethan_16).show();
                return;
            }

            dto.setAccount(account);
            dto.setPwd(pwd);
            dto.setLoginStyle(1);//1表示账户
        }

        // App id, third-party token, account source, nickname and avatar are sent for both tabs.
        dto.setStrAppId(AppSystem.getInstance().getAppId());
        dto.setToken(thirdAppToken);
        dto.setAccountSrc(thirdAppType);

        dto.setName(nickname);
        dto.setImgUrl(headImageUrl);

        showLoading("帐号绑定中...",false);
        // Each end path hides the loading indicator. The success branch hides it later inside
        // appLogin.
        ClientThirdLogin clientThirdLogin = new ClientThirdLogin(dto, new ClientThirdLogin.ThirdLoginResult(){
            @Override
            public void onSucess(ThirdLoginResultDTO thirdDto) {
                // Counts as success only when the flag is set and both account and PWD are
                // non-empty. Then it records collect code 1 and signs in with those credentials.
                // Otherwise it records code 3 like onError.
                if(thirdDto!=null && thirdDto.isIsSuccess()
                        && !TextUtils.isEmpty(thirdDto.getAccount())
                        && !TextUtils.isEmpty(thirdDto.getPWD())){

                    new ThirdLoginCollect().collectForBind(thirdAppType,1);
                    appLogin(thirdDto.getAccount(), thirdDto.getPWD());

                }else{

                    new ThirdLoginCollect().collectForBind(thirdAppType,3);
                    hideLoading();
                    BaseToast.getInstance(getApplicationContext(), "登录失败").show();
                }
            }

            @Override
            public void onError(String msg) {
                new ThirdLoginCollect().collectForBind(thirdAppType,3);
                hideLoading();
                BaseToast.getInstance(getApplicationContext(), "登录失败").show();
            }
        });

        clientThirdLogin.execute();
    }

	/**
	 * Draws each character from the 36-character base with SecureRandom.nextInt(36), so every
	 * index 0–35 is possible. A length of 0 yields an empty string.
	 */
	public static String getRandomStr(int length) {
		String base = "abcdefghijklmnopqrstuvwxyz0123456789";
		Random random = new SecureRandom();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			int number = random.nextInt(base.length());
			sb.append(base.charAt(number));
		}
		return sb.toString();
	}

    /**
     * Marks the latest login as third-party before starting the async LoginTask. The activity
     * finishes only on login success; on failure it stays open with a toast.
     */
    private void appLogin(String account,String pwd){

        SharedPreferencesUtil.getInstance().setLastestLoginISThirdpart(true);

        new LoginTask(AppSystem.getInstance().getContext()).asyncLogin(account, pwd, false, new LoginTask.ILoginResult() {
            @Override
            public void success(String info, String userid) {

                hideLoading();
                BaseToast.getInstance(getApplicationContext(),"登录成功").show();
                finish();
            }

            @Override
            public void failed(String info) {
                hideLoading();
                BaseToast.getInstance(getApplicationContext(),"登录失败").show();
            }
        });
    }

    /**
     * Entry point that writes the four extras onCreate reads. The keys and types here and there
     * must stay in step.
     */
    public static void startActivity(Context context,String thirdAppToken,String headImageUrl,String nickname,int thirdAppType){
        Intent intent = new Intent(context,ThirdAccountBindOldActivity.class);
        intent.putExtra("thirdAppToken",thirdAppToken);
        intent.putExtra("headImageUrl",headImageUrl);
        intent.putExtra("nickname",nickname);
        intent.putExtra("thirdAppType",thirdAppType);
        context.startActivity(intent);
    }
    /**
     * Records collect code 2 for a bind left by back, then closes without calling super.
     */
    @Override
    public void onBackPressed() {
        new ThirdLoginCollect().collectForBind(thirdAppType,2);
        finish();
    }
}
