/*
 * Drives an account-and-password sign-in screen and sends users on to other sign-in flows.
 * onCreate reads the login-way setting from appId.xml and binds the views in init. It then fills
 * the account field from stored preferences, the scheme store or a passed phone number, and builds
 * a LoginPresenter that performs the password login when the button is pressed. Each place that
 * toggles the login button requires a password that passes LoginKeyBoardUtil.isCheckPassword and
 * the agreement switch to be on. Optional third-party and one-key flows are attached through
 * ImplerControl lookups. The screen closes on LoginSuccessEvent or CloseLoginEvent, received
 * through EventControler, which is registered in onCreate and unregistered in onDestroy.
 */
package com.jh.common.login.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.SubscriptionManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.NewsPushDialog;
import com.jh.common.enterpriselogin.activity.LoginEnterpriseActivity;
import com.jh.common.enterpriselogin.event.CloseLoginEvent;
import com.jh.common.login.ILoginService;
import com.jh.common.login.ILoginSuccessActivity;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.LoginTask;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.login.callback.ITaskCallBack;
import com.jh.common.login.event.LoginFailNotifyCCPEvent;
import com.jh.common.login.event.LoginSuccessEvent;
import com.jh.common.login.event.LoginSuccessNotifyCCPEvent;
import com.jh.common.login.interfaceview.InterfaceLoginView;
import com.jh.common.login.presenter.LoginPresenter;
import com.jh.common.login.task.OrgLoginTask;
import com.jh.common.login.view.LoginAgreeNewView;
import com.jh.common.messagecenter.protocal.SocketApi;
import com.jh.common.scheme.utils.SharePreferenceScheme;
import com.jh.common.utils.LoginKeyBoardUtil;
import com.jh.common.utils.SettingConfigDao;
import com.jh.component.getImpl.ImplerControl;
import com.jh.cplusmessagecomponentinterface.event.InitSocketEvent;
import com.jh.eventControler.EventControler;
import com.jh.exception.JHException;
import com.jh.jiguanginterface.interfaces.FastLoginBackInterface;
import com.jh.jiguanginterface.interfaces.JiGuangInterface;
import com.jh.net.GetWebIP;
import com.jh.permission.JHPermission;
import com.jh.themecomponent.uitls.JHThemeUtil;
import com.jh.util.GsonUtil;
import com.jh.util.LogUtil;
import com.jh.utils.BusinessUtil;
import com.jh.utils.UpdateOrgInfoUtils;
import com.pelmedor.commonlib.publiccomponent.R;
import com.pelmedor.thirdlogininterface.callback.IThirdLoginStatusChange;
import com.pelmedor.thirdlogininterface.constant.ThirdLoginConstants;
import com.pelmedor.thirdlogininterface.constant.ThirdLoginType;
import com.pelmedor.thirdlogininterface.event.ThirdLoginEvent;
import com.pelmedor.thirdlogininterface.interfaces.IThirdLoginProvider;
import com.pelmedor.thirdlogininterface.interfaces.IThirdLoginView;

import java.util.List;

/**
 * 登录页面Activity
 *
 */
public class LoginPasswordActivity extends ILoginSuccessActivity implements View.OnClickListener,
        InterfaceLoginView, LoginAgreeNewView.OnAgreeClickListener,
        FastLoginBackInterface {
    /**
     * account_et and password_et are linked: any change to the account text clears the password,
     * so code that sets both must set the account first.
     */
    private EditText account_et, password_et;
    private TextView loginBt, tv_register_view, tv_prompt_third_login,
            forgetPasswordTv;
    private ImageView phoneClearView, passwordSwitchView;

    private Context mContext;
    private TextView tv_enterprise_login, tv_to_code_login;
    private LinearLayout changeLoginContainer;
    private View changeLoginView;
    /**
     * Raw loginWay value from appId.xml. It is tested with contains() for "onekeyLogin" and
     * "msgcodeLogin", so one string can name several ways.
     */
    private String loginWay;
    /**
     * Filled from SharedPreferencesUtil in onCreate or from the saved state. Only the restore path
     * writes loginPass back into the password field.
     */
    private String loginAccout, loginPass;
    private ImageView iv_back;

    private LoginPresenter loginPresenter;
    private SettingConfigDao configDao;
    public final static String LOGIN_BROADCAST = "com.jh.loginPassword.broadcast";
    public final static String LOGIN_BROADCAST_CONTENT = "login_content";
    private String businessMsg;
    /**
     * -1 means no business type: getIntent leaves the extra out for -1, and onCreate uses -1 as
     * its default, so both ends agree.
     */
    private int businessType;
    private String account;
    private String pass;
    private String message_show;
    /**
     * Guards onResume so the SHOWDIALOG notice is shown at most once per activity instance.
     */
    private boolean hasShow;
    static GetWebIP getIPservice;
    private static final int SHOWDIALOG = 1001;
    public final static Integer RESULT_CODE = 2000;
    /**
     * Static, so one executor, built with the argument 10, is shared by every instance and by the
     * static loginSuccessInitSocket.
     */
    private static ConcurrenceExcutor excutor = new ConcurrenceExcutor(10);
    private static String defaultNewsId;
    private int unnormalColor = -7829368;
    /**
     * Updated by the global-layout listener in onCreate. lastSoftKeyBoardStatus and
     * softKeyBoardHidenTime record a shown-to-hidden change and are reset to false and 0 while the
     * keyboard is shown.
     */
    private boolean isSoftKeyBoardShow = false;
    private boolean lastSoftKeyBoardStatus = false;
    private long softKeyBoardHidenTime = 0L;

    /**
     * An empty businessMsg and a businessType of -1 are left out of the intent, so onCreate reads
     * them back as null and -1.
     */
    public static Intent getIntent(Context context, String businessMsg, int businessType) {
        Intent intent = new Intent(context, LoginPasswordActivity.class);
        if (!TextUtils.isEmpty(businessMsg)) {
            intent.putExtra("businessMsg", businessMsg);
        }
        if (businessType != -1) {
            intent.putExtra("businessType", businessType);
        }
        return intent;
    }

    /**
     * Same as the two-argument form plus manage_phone. onCreate writes that value into the account
     * field last, so it overrides any stored account.
     */
    public static Intent getIntent(Context context, String businessMsg, int businessType, String manage_phone) {
        Intent login = new Intent(context, LoginPasswordActivity.class);
        if (!TextUtils.isEmpty(businessMsg)) {
            login.putExtra("businessMsg", businessMsg);
        }
        if (businessType != -1) {
            login.putExtra("businessType", businessType);
        }
        if (!TextUtils.isEmpty(manage_phone)) {
            login.putExtra("manage_phone", manage_phone);
        }
        return login;
    }

    /**
     * Asks onCreate to try the one-key flow at once. This happens only when loginWay contains
     * "onekeyLogin" and the switches in checkFastLogin also pass.
     */
    public static Intent getIntent(Context context, boolean isCheckFastLogin) {
        Intent login = new Intent(context, LoginPasswordActivity.class);
        login.putExtra("isCheckFastLogin", isCheckFastLogin);
        return login;
    }

    /**
     * Reset to false in the success, error and cancel third-party callbacks; onBind leaves it as
     * is.
     */
    private boolean isStartThirdLogin = false;

    /**
     * Order matters: loginWay is read before init, because init uses it to hide the register
     * entry. init binds every view that the later prefill steps write into.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and the recent-apps preview while a
        // password can be on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.login_password);
        mContext = this;
        loginWay = AppSystem.getInstance().readXMLFromAssets("appId.xml",
                "loginWay");
        init();
        Intent intent = getIntent();
        businessMsg = intent.getStringExtra("businessMsg");
        businessType = intent.getIntExtra("businessType", -1);
        isCheckFastLogin = intent.getBooleanExtra("isCheckFastLogin", false);
        phone = intent.getStringExtra("manage_phone");

        configDao = new SettingConfigDao(this);
        // After a third-party sign-in the stored account is not prefilled. The password field is
        // left empty here even though a password is read from storage.
        if (!SharedPreferencesUtil.getInstance().isLastestLoginISThirdpart()) {
            loginAccout = SharedPreferencesUtil.getInstance().getAccount();
            loginPass = SharedPreferencesUtil.getInstance().getPassword();
            account_et.setText(loginAccout);
            // The cursor moves to the end only for accounts of at most 11 characters; longer
            // values keep the default cursor position.
            if (!TextUtils.isEmpty(loginAccout) && loginAccout.length() <= 11) {
                account_et.setSelection(loginAccout.length());
            }
            password_et.setText("");
        }
        EventControler.getDefault().register(this);
        // Runs before the forced one-key check. Its onStart callback can also reach
        // checkFastLogin.
        dealThirdLogin();//三方登录
        //判断是否强制展示一键登录界面
        if (loginWay != null && !TextUtils.isEmpty(loginWay)) {
            if (isCheckFastLogin) {
                //判断app是否支持一键登录
                if (loginWay.contains("onekeyLogin")) {
                    checkFastLogin();
                }
            }
        }
        View activityRootView = findViewById(R.id.loginactivityrootlayout);
        // Infers the soft keyboard from how much of the root view the visible window frame leaves
        // out. Example: a root height of 2000 px and a visible frame from 0 to 1200 give
        // heightDiff 800, which is above 100, so the keyboard counts as shown; a difference of 60
        // counts as hidden.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);
                int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                if (heightDiff > 100) {
                    isSoftKeyBoardShow = true;
                    lastSoftKeyBoardStatus = false;
                    softKeyBoardHidenTime = 0;
                } else {
                    // Only a shown-to-hidden change stamps the hide time; repeated layouts while
                    // the keyboard is hidden leave it unchanged.
                    if (isSoftKeyBoardShow) {
                        lastSoftKeyBoardStatus = true;
                        softKeyBoardHidenTime = System.currentTimeMillis();
                    }

                    isSoftKeyBoardShow = false;


                }
            }
        });
        // Runs after the SharedPreferencesUtil prefill, so a scheme-supplied account overrides it.
        // It runs before the manage_phone step, which overrides both.
        setInitData();
        // Created last, after configDao and the business extras it takes have been set.
        loginPresenter = new LoginPresenter(this, this, configDao, businessMsg, businessType);
        Log.e("login_debug", "登录手机号" + phone);
        if (!TextUtils.isEmpty(phone)) {
            account_et.setText(phone);
        }
    }


    private IThirdLoginProvider loginProvider;
    private LinearLayout thirdloginViewLL;
    private IThirdLoginView thirdView;

    //处理三方逻辑
    private void dealThirdLogin() {
        // A null provider or a false hasShowCondition skips the whole third-party section, and
        // thirdloginViewLL keeps its laid-out content.
        loginProvider = (IThirdLoginProvider) ImplerControl.getInstance().
                getImpl(ThirdLoginConstants.ThirdLogin, "IThirdLoginProvider", null);
        if (loginProvider != null && loginProvider.hasShowCondition()) {
            thirdView = loginProvider.getThirdLoginView(LoginPasswordActivity.this);
            // This screen is the password flow itself, so that entry is removed from the
            // provider's list.
            thirdView.removeData(ThirdLoginType.pwdLogin);//隐藏密码登录

            thirdView.setLoginStatusChangeListener(new IThirdLoginStatusChange() {

                @Override
                public void onStart(ThirdLoginType thirdLoginType) {
                    // Start requests for ways this screen handles are redirected here. One-key
                    // runs checkFastLogin, message-code opens LoginActivity, and company opens
                    // LoginEnterpriseActivity with the same business extras. Any other type does
                    // nothing here.
                    switch (thirdLoginType) {
                        case onekeyLogin:
                            checkFastLogin();
                            break;
                        case msgcodeLogin:
                            LoginActivity.startLogin(LoginPasswordActivity.this);
                            break;
                        case companyLogin:
                            LoginEnterpriseActivity.startActivity(LoginPasswordActivity.this, businessMsg, businessType);
                            break;
                        default:
                            break;
                    }
                }


                @Override
                public void onSucess(ThirdLoginType thirdLoginType) {
                    showToast("登录成功");
                    isStartThirdLogin = false;
                    hideLoading();
                    // This event also reaches this activity's own
                    // onEventMainThread(LoginSuccessEvent), which finishes it.
                    LoginSuccessEvent loginSuccessEvent = new LoginSuccessEvent();
                    EventControler.getDefault().post(loginSuccessEvent);
                }

                @Override
                public void onError(ThirdLoginType thirdLoginType, String msg) {
                    showToast("登录失败");
                    isStartThirdLogin = false;
                    hideLoading();
                }

                @Override
                public void onCancel(ThirdLoginType thirdLoginType) {
                    showToast("登录取消");
                    isStartThirdLogin = false;
                    hideLoading();
                }

                // Binding finishes the screen without the success toast or a LoginSuccessEvent.
                @Override
                public void onBind(ThirdLoginType thirdLoginType) {
                    hideLoading();
                    finish();
                }
            });
            if (null != thirdView) {
                thirdloginViewLL.removeAllViews();
                // A View that already has a parent cannot be added to another ViewGroup, so the
                // provider's view is detached first. This clears every child of the old parent,
                // not only this view.
                if (((View) thirdView).getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) ((View) thirdView).getParent();
                    viewGroup.removeAllViews();
                }
                thirdloginViewLL.addView((View) thirdView);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so the provider view receives results of activities started
        // from this screen.
        if (thirdView != null) {
            thirdView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Gated in order: the OneClickLoginIsEnable asset must equal "1", checkSim must pass, and the
     * JiGuangInterface implementation must be found. The lookup runs once and its result is kept
     * in jiGuangInterface. isFastLoginPage becomes true only when the flow is started.
     */
    private void checkFastLogin() {
        String openFastlogin = AppSystem.getInstance().readXMLFromAssets("appId.xml", "OneClickLoginIsEnable");
        if(!"1".equals(openFastlogin)){
            return;
        }
        boolean checkSim = checkSim();
        if(!checkSim){
            return;
        }
        if (jiGuangInterface == null) {
            jiGuangInterface = (JiGuangInterface) ImplerControl.getInstance().getImpl("JiGuangLib", "JiGuangInterface", null);
        }
        if (jiGuangInterface != null) {
            jiGuangInterface.initFastLogin(false,LoginPasswordActivity.this);
            jiGuangInterface.startFastlogin(LoginPasswordActivity.this, businessMsg, businessType);
            isFastLoginPage = true;
        }else{
            isFastLoginPage = false;
        }
    }
    /**
     * Returns false only when READ_PHONE_STATE is granted and there are zero active subscriptions.
     * Without the permission, or if any call throws, it returns true, so the one-key flow is still
     * attempted.
     */
    private   boolean checkSim(){
        boolean isHaveSim = true;
        try {
            SubscriptionManager subscriptionManager = null;
            subscriptionManager = SubscriptionManager.from(LoginPasswordActivity.this);
            if (ActivityCompat.checkSelfPermission(LoginPasswordActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            int simSize = subscriptionManager.getActiveSubscriptionInfoCount();
            if(simSize==0){
                isHaveSim = false;
            }
        }catch (Exception e){

        }
        return isHaveSim;
    }

    /**
     * 设置输入框数据
     */
    private void setInitData() {
        // The scheme-supplied account is used only if it has 11 characters or fewer. The store is
        // cleared afterwards, so the value prefills a single screen.
        String account = SharePreferenceScheme.getInstance(this).getAccount();
        if (!TextUtils.isEmpty(account)) {
            if (account.length() <= 11) {
                account_et.setText(account);
                account_et.setSelection(account.length());
            }
        }
        SharePreferenceScheme.getInstance(this).clear();
    }

    // 初始化UI
    @Override
    public void init() {
        // Called from onCreate after loginWay is read. It wires the agreement switch to
        // onAgreeClick, binds every click target to onClick, and installs the two text watchers
        // that keep the login button state.
        login_agree_view = findViewById(R.id.login_agree_view);
        login_agree_view.setSwitchViewVisible(View.VISIBLE);
        login_agree_view.setOnAgreeClickListener(this);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_enterprise_login = findViewById(R.id.tv_enterprise_login);
        tv_to_code_login = findViewById(R.id.tv_to_code_login);
        tv_prompt_third_login = findViewById(R.id.tv_prompt_third_login);
        phoneClearView = (ImageView) findViewById(R.id.phone_clear_view);
        passwordSwitchView = (ImageView) findViewById(R.id.password_switch_view);
        phoneClearView.setOnClickListener(this);
        passwordSwitchView.setOnClickListener(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        changeLoginView = inflater.inflate(R.layout.change_login_type, null);
        changeLoginContainer = changeLoginView.findViewById(R.id.change_login_container);
        changeLoginContainer.setOnClickListener(this);
        ImageView changeLogoView = changeLoginView.findViewById(R.id.change_logo_view);
        changeLogoView.setBackgroundResource(R.drawable.change_login_phone_logo);
        TextView changeTextView = changeLoginView.findViewById(R.id.change_text_view);
        changeTextView.setText("手机号");
        loginBt = (TextView) findViewById(R.id.login_btn);
        loginBt.setOnClickListener(this);
        forgetPasswordTv = (TextView) findViewById(R.id.forget_password_view);
        forgetPasswordTv.setOnClickListener(this);
        account_et = (EditText) findViewById(R.id.load_account);
        // Snapshots taken before any prefill, so account and pass start as the layout's initial
        // text. onClick refreshes account from the field before each login.
        account = account_et.getText().toString().trim();
        account_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any account edit, including a programmatic setText, empties the password, so a
                // stored or restored password never survives an account change.
                password_et.setText("");
                String account = s.toString().trim();
                if (!TextUtils.isEmpty(account)) {
                    phoneClearView.setVisibility(View.VISIBLE);
                } else {
                    phoneClearView.setVisibility(View.GONE);
                }
                // Enabling needs a non-empty account, a password that passes isCheckPassword, and
                // the agreement switch on; any other case disables the button.
                if (!TextUtils.isEmpty(account)
                        && LoginKeyBoardUtil.isCheckPassword(password_et.getText().toString()
                        .trim())) {
                    if (isSelected) {
                        loginBt.setEnabled(true);
                    } else {
                        loginBt.setEnabled(false);
                    }
                } else {
                    loginBt.setEnabled(false);
                }

            }
        });

        password_et = (EditText) findViewById(R.id.load_password);
        pass = password_et.getText().toString().trim();
        password_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed first, so leading or trailing spaces count toward neither
                // validity nor length.
                String pass = s.toString().trim();
                if (!TextUtils.isEmpty(pass)) {
                    passwordSwitchView.setVisibility(View.VISIBLE);
                } else {
                    passwordSwitchView.setVisibility(View.GONE);
                }
                // 密码格式正确且已同意协议时才可登录
                if (LoginKeyBoardUtil.isCheckPassword(pass)) {
                    if (isSelected) {
                        loginBt.setEnabled(true);
                    } else {
                        loginBt.setEnabled(false);
                    }
                } else {
                    loginBt.setEnabled(false);
                }
                // More than 16 trimmed characters only shows the format reminder. Typing is not
                // blocked, and the button state comes from isCheckPassword alone.
                if (!TextUtils.isEmpty(pass) && pass.length() > 16) {
                    showToast(getResources().getString(R.string.password_format_remind));
                }
            }
        });
        thirdloginViewLL = (LinearLayout) findViewById(R.id.thirdloginViewLL);

        // The extra notice row is shown only when BusinessUtil.isZSHPro() holds.
        if (BusinessUtil.isZSHPro()) {
            findViewById(R.id.zsh_login_notify).setVisibility(View.VISIBLE);
        }
        tv_register_view = findViewById(R.id.tv_register_view);
        tv_register_view.setOnClickListener(this);
        // loginWay is read from assets in onCreate before init runs; a missing value leaves the
        // register entry visible.
        tv_register_view.setVisibility(loginWay != null && loginWay.contains("msgcodeLogin") ? View.GONE : View.VISIBLE);
        tv_enterprise_login.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_to_code_login.setOnClickListener(this);
        // Runs after iv_back is bound, so the null check in applySkin passes and the themed back
        // icon is set.
        applySkin();
    }

    /**
     * Only logs. The new intent's extras are not read, so businessMsg and the other extras keep
     * their onCreate values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.println("login onNewIntent");
        super.onNewIntent(intent);
    }

    /**
     * The password text is saved alongside the account so both survive recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("loginAccount", account_et.getText().toString());
        outState.putString("loginPass", password_et.getText().toString());
        super.onSaveInstanceState(outState);
    }

    /**
     * The account is written before the password because the account watcher clears the password;
     * the reverse order would lose the restored password. The cursor moves to the end only within
     * the 11- and 16-character limits.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        loginAccout = savedInstanceState.getString("loginAccount");
        loginPass = savedInstanceState.getString("loginPass");
        account_et.setText(loginAccout);
        password_et.setText(loginPass);
        if (!TextUtils.isEmpty(loginAccout) && loginAccout.length() <= 11) {
            account_et.setSelection(loginAccout.length());
        }
        if (!TextUtils.isEmpty(loginPass) && loginPass.length() <= 16) {
            password_et.setSelection(loginPass.length());
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Dispatches by view id. For the login button, the login steps are handed as a Runnable to
     * JHPermission.preparePermissions, together with the storage permission set and a prompt.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.login_btn) {   // 登录
            JHPermission.
                    getInstance(LoginPasswordActivity.this).
                    preparePermissions(JHPermission.PERMISSIONS_STORAGE, new Runnable() {
                        @Override
                        public void run() {
                            if (inputMethodManagerisShow()) {
                                hideSoftInputMethod(LoginPasswordActivity.this);
                            }
                            // A second check, isPasswordFormat, runs here, apart from the
                            // isCheckPassword rule that enabled the button. Failing it shows the
                            // reminder before any loading indicator appears.
                            if (!LoginKeyBoardUtil.isPasswordFormat(password_et.getText().toString().trim())) {
                                showToast(getResources().getString(R.string.password_format_remind));
                                return;
                            }
                            // This loading indicator is dismissed by onLoginSuccess or
                            // onLoginFild.
                            showLoading(getString(R.string.logining_holdon), true);
                            if (loginPresenter != null) {
                                account = account_et.getText().toString().trim();
                                loginPresenter.loadApp(account, password_et.getText()
                                        .toString().trim(), false);
                            }
                        }
                    }, "请您开启存储权限!");
        } else if (id == R.id.forget_password_view) {
            // Passes the trimmed account and the value 1 to CodeActivity.
            startActivity(CodeActivity.getIntent(this, account_et.getText().toString().trim(), 1));
        } else if (id == R.id.phone_clear_view) {
            account_et.setText("");
        } else if (id == R.id.password_switch_view) {
            // selected holds the state before the toggle: true means the password was visible and
            // is now hidden again; false switches to visible text.
            boolean selected = passwordSwitchView.isSelected();
            passwordSwitchView.setSelected(!selected);
            if(selected){
                password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            }else{
                password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // After the input type change, the cursor is put back at the end for passwords of up
            // to 16 trimmed characters.
            String pass = password_et.getText().toString().trim();
            if(!TextUtils.isEmpty(pass)){
                if(pass.length()<=16){
                    password_et.setSelection(pass.length());
                }
            }

        } else if (id == R.id.change_login_container) {
            // The change-login row finishes this screen, returning to whatever is underneath.
            finish();
        } else if (id == R.id.iv_back) {
            onLeftClick();
        } else if (id == R.id.tv_to_code_login) {
            LoginActivity.startLogin(LoginPasswordActivity.this);
        } else if (id == R.id.tv_enterprise_login) {
            LoginEnterpriseActivity.startActivity(LoginPasswordActivity.this, businessMsg, businessType);
        } else if (id == R.id.tv_register_view) {
            LoginActivity.startLogin(LoginPasswordActivity.this);
        }
    }

    /**
     * Looks at the top task through getRunningTasks(2). When that task holds only this activity,
     * the app's launch intent is started with FLAG_ACTIVITY_CLEAR_TOP, so closing the login screen
     * still leaves an entry screen. With more than one activity in the task, nothing is started.
     */
    private void dealStartApp() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);  //获取到activity栈的管理对象
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(2);  //获取栈信息


        if (runningTasks != null && runningTasks.get(0).numActivities > 1) {
        } else {   //当前栈中只有本页面时，重新启动应用入口页面
            Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mStartActivity);
        }
    }

    /**
     * 取消登录并关闭页面
     */
    public void onLeftClick() {
        // Order: report the cancel, hide the keyboard, possibly restart the entry screen, clear
        // the LoginTask callback, broadcast CloseLoginEvent to every subscriber, then finish.
        ILoginService.getIntance().sendLoginCancel(mContext);
        if (inputMethodManagerisShow()) {
            hideSoftInputMethod(this);
        }
        dealStartApp();

        LoginTask.setLoginCallBack(null);
        CloseLoginEvent closeLoginEvent = new CloseLoginEvent();
        EventControler.getDefault().post(closeLoginEvent);
        finish();
    }

    /**
     * 隐藏虚拟键盘
     */
    public static void hideSoftInputMethod(Context context) {
        // The context is cast to Activity, so callers must pass an Activity. Nothing happens when
        // no view has focus or the focused view has no window token.
        if (null != context) {
            Activity activity = (Activity) context;
            if (activity.getCurrentFocus() != null) {
                InputMethodManager manager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                IBinder binder = activity.getCurrentFocus().getWindowToken();
                if (binder != null) {
                    manager.hideSoftInputFromWindow(binder,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * Posted by onLeftClick and onBackPressed, among others; each subscribed instance finishes on
     * it.
     */
    public void onEventMainThread(CloseLoginEvent event) {
        finish();
    }


    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no further events reach the finishing activity.
        EventControler.getDefault().unregister(this);
        super.onDestroy();


    }

    /**
     * 判断虚拟键盘是否显示
     */
    private boolean inputMethodManagerisShow() {
        // Uses InputMethodManager.isActive() as the keyboard test; both callers then hide input
        // from the focused view's window.
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        return manager.isActive();
    }

    /**
     * Static, so it runs without an activity instance. It does nothing when ContextDTO holds no
     * original response string. Otherwise it parses ReturnInfo, re-serialises its contextDTO with
     * GsonUtil, and starts the socket for the app id and user id. It then builds an OrgLoginTask
     * for the login user id.
     */
    public static void loginSuccessInitSocket() {


        String str = ContextDTO.getOriginString();
        if (str != null) {
            String loginUserID = ContextDTO.getInstance()
                    .getLoginUserID();
            ContextDTO.ReturnInfo returnInfo = GsonUtil.parseMessage(str, ContextDTO.ReturnInfo.class);
            String contextDTO = GsonUtil.format(returnInfo.getContextDTO());
            SocketApi
                    .getInstance(AppSystem.getInstance().getContext())
                    .initSocket(AppSystem.getInstance().getAppId(),
                            ContextDTO.getUserId());

            // On success the task sets the last user's status code to 1 and posts the notify event
            // and an InitSocketEvent of type "oa_msg". On failure the error is cast to String, so
            // the task must report a String or null.
            OrgLoginTask task = new OrgLoginTask(AppSystem.getInstance().getContext(), loginUserID, contextDTO,
                    new ITaskCallBack() {

                        @Override
                        public void success(Object result) {
                            UpdateOrgInfoUtils
                                    .getInstance()
                                    .setUserStatusCode(
                                            AppSystem.getInstance().getContext(),
                                            ILoginService.getIntance().getLastUserId(),
                                            1);


                            LoginSuccessNotifyCCPEvent event = new LoginSuccessNotifyCCPEvent();
                            EventControler.getDefault().post(event);

                            InitSocketEvent initSocketEvent = new InitSocketEvent();
                            initSocketEvent.setContext(AppSystem.getInstance().getContext());
                            initSocketEvent.setMsgType("oa_msg");
                            EventControler.getDefault().post(initSocketEvent);
                        }

                        @Override
                        public void fail(Object error) {
                            LoginFailNotifyCCPEvent event = new LoginFailNotifyCCPEvent();
                            event.setError((String) error);
                            EventControler.getDefault().post(event);
                        }

                    });


            // The socket is already started above; only the OrgLoginTask needs a non-empty login
            // user id. Without one, just a JHException stack trace is printed and nothing is
            // queued.
            if (!TextUtils.isEmpty(loginUserID)) {
                excutor.appendTask(task);
            } else {
                try {
                    throw new JHException("Network_requests_userId_is_empty");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A finished third-party sign-in runs the static post-login socket and organisation setup.
     */
    public void onEventMainThread(ThirdLoginEvent thirdLoginEvent) {
        loginSuccessInitSocket();
    }

    /**
     * SHOWDIALOG builds a notice with a title and one left button that dismisses it; the right
     * button is hidden. The body uses message_show as it stands when showDialog first creates the
     * dialog, since showDialog reuses the dialog it created.
     */
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        switch (id) {
            case SHOWDIALOG:
                final NewsPushDialog dia = new NewsPushDialog(this,
                        false);
                dia.setTitle("提示");
                dia.setLeftMsg("确定");
                dia.setMessage(message_show);
                dia.setLeftButtonOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dia.dismiss();
                    }
                });
                dia.setRightVisibility(View.GONE);
                return dia;
            default:
                return super.onCreateDialog(id, args);
        }
    }

    @Override
    protected void onResume() {
        // Shown before super.onResume, at most once per instance, and only when message_show has
        // text.
        if (!hasShow) {
            if (!TextUtils.isEmpty(message_show)) {
                hasShow = true;
                showDialog(SHOWDIALOG, null);
            }
        }
        super.onResume();
    }

    private boolean isCheckFastLogin;
    private String phone;

    /**
     * 登录成功回调函数
     *
     * @param result
     */
    public void onEventMainThread(LoginSuccessEvent result) {
        // Any LoginSuccessEvent closes this screen, including the one this activity posts after a
        // third-party success.
        finish();
    }


    /**
     * 登录成功回调函数
     */
    @Override
    public void onLoginSuccess() {
        // Only hides the loading indicator; closing the screen is left to LoginSuccessEvent.
        hideLoading();
    }

    /**
     * 登录失败回调函数
     *
     * @param msg
     */
    @Override
    public void onLoginFild(String msg) {
        // Only hides the loading indicator; msg is not shown here, and the entered text stays for
        // another attempt.
        hideLoading();
    }

    /**
     * Reapplies the theme's back icon. iv_back is null until init binds it, hence the check.
     */
    @Override
    public void applySkin() {
        super.applySkin();
        if (iv_back != null) {
            iv_back.setImageDrawable(JHThemeUtil.getDrawable(this, R.mipmap.theme_title_back));
        }
    }


    private boolean isSelected = false;

    private LoginAgreeNewView login_agree_view;

    /**
     * Stores the agreement state that both text watchers read. The button is enabled only when the
     * password passes isCheckPassword, the account passes isCheckAccount, and the switch is on.
     */
    @Override
    public void onAgreeClick(boolean isSelected) {
        this.isSelected = isSelected;
        if (LoginKeyBoardUtil.isCheckPassword(password_et.getText().toString().trim()) &&
                LoginKeyBoardUtil.isCheckAccount(account_et.getText().toString().trim())) {
            if (isSelected) {
                loginBt.setEnabled(true);
            } else {
                loginBt.setEnabled(false);
            }
        } else {
            loginBt.setEnabled(false);
        }

    }

    /**
     * Package-private and filled by checkFastLogin; it stays null until a lookup returns an
     * implementation.
     */
    JiGuangInterface jiGuangInterface = null;


    /**
     * Unlike the back icon, this path does not send a login cancel, clear the LoginTask callback
     * or restart the entry screen. It only broadcasts CloseLoginEvent and finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CloseLoginEvent closeLoginEvent = new CloseLoginEvent();
        EventControler.getDefault().post(closeLoginEvent);
        finish();
    }

    /**************** 一键登录回调接口 ****************/

    @Override
    public void loginSuccessBack(int requestCode, String token,String opToken) {
        //登录成功，关闭登录界面。
        finish();
    }

    /**
     * True only between a successful start in checkFastLogin and a closeFaskLogin or
     * turnToOtherLogin callback.
     */
    boolean isFastLoginPage = false;

    /**
     * Both one-key close callbacks only clear isFastLoginPage; the screen stays open for another
     * way to sign in.
     */
    @Override
    public void closeFaskLogin() {
        //一键登录页面已关闭
        isFastLoginPage = false;
    }

    @Override
    public void turnToOtherLogin() {
        //切换到其他登录方式
        isFastLoginPage = false;
    }
}
