/*
 * Phone-number entry screen for the code login, plus the static entry points that decide which
 * login screen to open. The startLogin overloads check, in this order, for a C-plus startpage
 * implementation, then a ZSH verification screen, then an application IdealLogin handler, and only
 * then launch this activity with extras. onCreate reads those extras into fields and prefills the
 * account from stored preferences. The code button is enabled only when
 * LoginKeyBoardUtil.isCheckAccount accepts the account and the agreement is selected, and it then
 * opens CodeActivity. Third-party and one-key login come from implementations found through
 * ImplerControl, and results arrive as EventControler events. The activity registers for these in
 * onCreate and unregisters in onDestroy; LoginSuccessEvent and CloseLoginEvent both close the
 * page.
 */
package com.jh.common.login;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.SubscriptionManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.jh.common.application.PublicApplication;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.NewsPushDialog;
import com.jh.common.enterpriselogin.activity.LoginEnterpriseActivity;
import com.jh.common.enterpriselogin.event.CloseLoginEvent;
import com.jh.common.login.activity.CodeActivity;
import com.jh.common.login.activity.LoginPasswordActivity;
import com.jh.common.login.activity.RegisterActivity;
import com.jh.common.login.bean.Loginrequire;
import com.jh.common.login.callback.ICallBack;
import com.jh.common.login.callback.ITaskCallBack;
import com.jh.common.login.event.LoginFailNotifyCCPEvent;
import com.jh.common.login.event.LoginSuccessEvent;
import com.jh.common.login.event.LoginSuccessNotifyCCPEvent;
import com.jh.common.login.task.OrgLoginTask;
import com.jh.common.login.view.LoginAgreeNewView;
import com.jh.common.login.view.LoginTitleView;
import com.jh.common.messagecenter.protocal.SocketApi;
import com.jh.common.scheme.utils.SharePreferenceScheme;
import com.jh.common.utils.LoginKeyBoardUtil;
import com.jh.common.utils.SettingConfigDao;
import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.cplusmessagecomponentinterface.event.InitSocketEvent;
import com.jh.eventControler.EventControler;
import com.jh.exception.JHException;
import com.jh.jiguanginterface.interfaces.FastLoginBackInterface;
import com.jh.jiguanginterface.interfaces.JiGuangInterface;
import com.jh.net.GetWebIP;
import com.jh.permission.JHPermission;
import com.jh.publicInterfaces.IAfterStartpageInterface;
import com.jh.util.GsonUtil;
import com.jh.util.LogUtil;
import com.jh.utils.BusinessUtil;
import com.jh.utils.UpdateOrgInfoUtils;
import com.jh.utils.ViewUtils;
import com.pelmedor.commonlib.publiccomponent.R;
import com.pelmedor.thirdlogininterface.callback.IThirdLoginStatusChange;
import com.pelmedor.thirdlogininterface.constant.ThirdLoginConstants;
import com.pelmedor.thirdlogininterface.constant.ThirdLoginType;
import com.pelmedor.thirdlogininterface.event.ThirdLoginEvent;
import com.pelmedor.thirdlogininterface.interfaces.IThirdLoginProvider;
import com.pelmedor.thirdlogininterface.interfaces.IThirdLoginView;

import java.util.List;

/**
 * Besides its own views' clicks, it receives title bar clicks, agreement changes and one-key login
 * callbacks through FastLoginBackInterface.
 */
public class LoginActivity extends ILoginSuccessActivity implements View.OnClickListener, LoginTitleView.OnLoginTitleViewClickListener, FastLoginBackInterface,
        LoginAgreeNewView.OnAgreeClickListener {

    /**
     * Intent extra keys written by startLogin and read back in onCreate and onNewIntent; the
     * literal "showMessage" used in startLogin equals SHOW_MESSAGE.
     */
    private final static String SHOW_MESSAGE = "showMessage", LOGIN_REQUIRE = "loginRequire";
    private static final String FORCELOGIN = "forcelogin";
    /**
     * Passed to setResult when a LoginSuccessEvent arrives, so callers of startLoginForResult see
     * 2000 as the result code.
     */
    public static final Integer RESULT_CODE = 2000;
    public static final String LOGIN_BROADCAST = "com.jh.login.broadcast";
    public static final String LOGIN_BROADCAST_CONTENT = "login_content";
    /**
     * Dialog id shown by onResume and matched in onCreateDialog.
     */
    private final static int SHOWDIALOG = 1001;
    /**
     * Cache filled lazily by getDefaultNewsId from the app id.
     */
    private static String defaultNewsId;
    /**
     * Static, so it is shared by every instance; loginSuccessInitSocket queues its OrgLoginTask
     * here.
     */
    private static ConcurrenceExcutor excutor = new ConcurrenceExcutor(10);
    private EditText account_et;
    private TextView loginBt;
    private TextView account_login;
    private TextView tv_enterprise_login;
    private String elevenDigtalPattern = "^[0-9]{11}$";
    private String digtalPattern = "^[0-9]$";
    private String loginAccout, loginPass, account, message_show;
    private int unnormalColor = Color.GRAY, normalColor;
    private SettingConfigDao configDao;

    /**
     * When true, the back key and the left title button only show a toast and keep the page open.
     */
    private boolean forceLogin;
    private boolean inBackPressed;
    /**
     * Ensures the message dialog is shown at most once; onCreate resets it only when the intent
     * has extras.
     */
    private boolean hasShow;
    private String businessMsg;
    /**
     * Read with a default of -1, which is also the value startLogin leaves out of the intent; it
     * is forwarded to the code, password, enterprise and one-key screens.
     */
    private int businessType ;
    private ImageView phoneClearView;
    private LoginTitleView titleView;
    private TextView forgetPasswordTv;
    private IThirdLoginView thirdView;

    private View changeLoginView;
    private LinearLayout changeLoginContainer;
    private LinearLayout thirdloginViewLL;

    /**
     * 软键盘是否显示
     */
    private boolean isSoftKeyBoardShow = false;

    /**
     * 上次交互的软键盘显示
     */
    private boolean lastSoftKeyBoardStatus = false;

    /**
     * 软键盘隐藏时间
     */
    private long softKeyBoardHidenTime = 0;
    /**
     * Reset to false when a third-party login succeeds, fails or is cancelled.
     */
    private boolean isStartThirdLogin = false;

    /**
     * Consumed once in onResume, which fills the account from it, clicks the code button and then
     * sets it to null.
     */
    private Loginrequire loginrequire;
    private long firstTime;
    private IThirdLoginProvider loginProvider;
    private Context mContext;
    /**
     * Agreement state; together with the account check it decides whether loginBt is enabled.
     */
    private boolean isSelected = false;
    private LoginAgreeNewView LoginAgreeView;
    /**
     * Looked up lazily in checkFastLogin; onDestroy calls onDestory on it only if the lookup
     * succeeded.
     */
    JiGuangInterface jiGuangInterface = null;

    private LinearLayout ll_code_login;
    private LinearLayout other_login_title;

    /**
     * Stores the service in a static field shared by all instances.
     */
    public static void setGetIPservice(GetWebIP getIPservice) {
        LoginActivity.getIPservice = getIPservice;
    }

    static GetWebIP getIPservice;

    /**
     * Returns true when ILoginService reports a logged-in user; otherwise it opens login through
     * startLogin(context) and returns false, so the caller should stop its action.
     */
    public static boolean validLogin(Context context) {
        boolean isLogin =  ILoginService.getIntance().isUserLogin();
        if(!isLogin){
            startLogin(context);
            return false;
        }
        return true;
    }

    public static void startLogin(Context context, boolean forcelogin, String message) {
        startLogin(context, forcelogin, message, null);
    }

    /**
     * Delegates with an empty businessMsg and a businessType of 0; because 0 is not -1, the intent
     * still carries businessType 0.
     */
    public static void startLogin(Context context, boolean forcelogin, String message, Loginrequire loginrequire) {
        startLogin(context, forcelogin, message, loginrequire,"",0);
    }

    /**
     * When neither the C-plus nor the ZSH branch applies, an IdealLogin from the application takes
     * over completely, and no intent is built.
     */
    public static void startLogin(Context context, boolean forcelogin, String message, Loginrequire loginrequire,String businessMsg ,int businessType) {
        if (Components.hasCPlus()) {
            startCPlusLoginActivity(context);
        }else {
            if(BusinessUtil.isZSHPro()){
                ZSHVerificationLoginActivity.startLogin(context,forcelogin,message,loginrequire,businessMsg,businessType);
            } else{
                // The cast needs the application object to be a PublicApplication; any other
                // application class causes a ClassCastException.
                IdealLogin idealLogin = ((PublicApplication) context.getApplicationContext()).getIdealLogin();
                if (idealLogin != null) {
                    idealLogin.dealLogin();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(FORCELOGIN, forcelogin);
                    intent.putExtra("showMessage", message);
                    intent.putExtra("showMessage", message);
                    if (loginrequire != null) {
                        intent.putExtra(LOGIN_REQUIRE, loginrequire);
                    }
                    // An empty businessMsg is not put, so onCreate reads it as null.
                    if(!TextUtils.isEmpty(businessMsg))
                        intent.putExtra("businessMsg",businessMsg);
                    // Leaving -1 out keeps the round trip intact, since onCreate reads a missing
                    // businessType as -1.
                    if(businessType != -1)
                        intent.putExtra("businessType",businessType);
                    intent.setClass(context, LoginActivity.class);
                    // NEW_TASK lets a non-Activity context start the screen; CLEAR_TOP removes any
                    // activities above an existing LoginActivity in the task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Uses an empty message, so onResume shows no dialog.
     */
    public static void startLogin(Context context, boolean forcelogin) {
        startLogin(context, forcelogin, "");
    }

    /**
     * Repeats the C-plus and ZSH checks so that these variants use their own context-only entry
     * points; otherwise it opens a non-forced login with no message.
     */
    public static void startLogin(Context context) {
        if (Components.hasCPlus()) {
            startCPlusLoginActivity(context);
        }else {
            if(BusinessUtil.isZSHPro()){
                ZSHVerificationLoginActivity.startLogin(context);
            }else {
                startLogin(context, false);
            }
        }
    }

    /**
     * 开启登录页，并回调登录结果
     *
     */
    public static void startLoginForResult(Context context, int requestCode) {
        // In the C-plus branch the caller never receives an activity result for requestCode.
        if (Components.hasCPlus()) {
            startCPlusLoginActivity(context);
            return;
        }
        if(BusinessUtil.isZSHPro()){
            ZSHVerificationLoginActivity.startLoginForResult(context, requestCode);
            return;
        }
        IdealLogin idealLogin = ((PublicApplication) context.getApplicationContext()).getIdealLogin();
        if (idealLogin != null) {
            idealLogin.dealLogin();
        } else {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            // The cast below is needed because startActivityForResult exists only on Activity; a
            // non-Activity context throws ClassCastException.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Unlike the overload above, this one skips the C-plus and ZSH checks. It registers the
     * callback with LoginTask before launching; onLeftClick and onKeyDown clear it again when the
     * user leaves without logging in.
     */
    public static void startLoginForResult(Context context, int requestCode, ILoginSuccess callback) {
        IdealLogin idealLogin = ((PublicApplication) context.getApplicationContext()).getIdealLogin();
        LoginTask.setLoginCallBack(callback);
        if (idealLogin != null) {
            idealLogin.dealLogin();
        } else {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Reads a class name from the "activity" entry of the assets file appId.xml, creates it by
     * reflection as an IAfterStartpageInterface and hands over a callback that ignores both
     * outcomes. Any failure, such as a missing or wrong class, is printed and swallowed, so
     * nothing is launched.
     */
    private static void startCPlusLoginActivity(Context context) {

        String property = "appId.xml";
        String name = "activity";
        String className = AppSystem.getInstance().readXMLFromAssets(property, name);
        try {
            Class clazz = Class.forName(className);
            IAfterStartpageInterface startpageInterface = (IAfterStartpageInterface) clazz.newInstance();
            ICallBack call = new ICallBack<String>() {
                @Override
                public void success(boolean isauth) {

                }

                @Override
                public void fail(String msg) {

                }
            };
            startpageInterface.startAfterStartpage(context, call);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this window and hides its content
        // in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.login_code);
        mContext = this;
        // init must run before the steps below, because they write into account_et.
        init();
        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        if (bundle != null) {
            forceLogin = bundle.getBoolean(FORCELOGIN);
            hasShow = false;
            message_show = bundle.getString(SHOW_MESSAGE);
            loginrequire = (Loginrequire) bundle.getSerializable(LOGIN_REQUIRE);
            businessMsg = bundle.getString("businessMsg");
            businessType = bundle.getInt("businessType",-1);
        }
        configDao = new SettingConfigDao(this);

        // The stored account is prefilled only when the last login was not third-party, and only
        // if it is shorter than 12 characters. For example, an 11-digit phone number is filled in,
        // but a longer stored account is not.
        if (!SharedPreferencesUtil.getInstance().isLastestLoginISThirdpart()) {

            loginAccout = SharedPreferencesUtil.getInstance().getAccount(); // 获取上一次登录的用户名
            loginPass = SharedPreferencesUtil.getInstance().getPassword(); // 获取上一次登录密码
            if (!TextUtils.isEmpty(loginAccout) && loginAccout.length()< 12) {
                account_et.setText(loginAccout);
                account_et.setSelection(loginAccout.length());
            }

            configDao.getRememberPass();
        }
        // Registered before dealThirdLogin so that events triggered from the third-party view
        // reach this instance.
        EventControler.getDefault().register(this);
       dealThirdLogin();
        final View activityRootView = findViewById(R.id.loginactivityrootlayout);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        // r will be populated with the coordinates of your view that area still visible.
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        // The height taken by the keyboard is the root height minus the visible
                        // frame. For example, a root of 1920 with a visible frame of 1100 gives
                        // 820, which counts as shown.
                        int heightDiff = activityRootView.getRootView()
                                .getHeight() - (r.bottom - r.top);
                        if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                            isSoftKeyBoardShow = true;
                            lastSoftKeyBoardStatus = false;
                            softKeyBoardHidenTime = 0;
                        } else {

                            // A hide time is recorded only on the change from shown to hidden;
                            // later layouts while the keyboard stays hidden leave the timestamp
                            // alone.
                            if (isSoftKeyBoardShow) {
                                lastSoftKeyBoardStatus = true;
                                softKeyBoardHidenTime = System.currentTimeMillis();
                            }
                            isSoftKeyBoardShow = false;
                        }
                    }
                });

        // Runs after the preference prefill, so an account passed in through the scheme
        // preferences replaces it.
        setInitData();
    }

    /**
     * One-key login starts only when three checks pass: OneClickLoginIsEnable in appId.xml is "1",
     * checkSim passes, and a JiGuangInterface implementation is found. isFastLoginPage records
     * whether it started, and onBackPressed reads it.
     */
    private void checkFastLogin(){
        String property = "appId.xml";
        String OneClickLoginIsEnable = "OneClickLoginIsEnable";
        String OneClickLoginIsEnableValue = AppSystem.getInstance().readXMLFromAssets(property, OneClickLoginIsEnable);
        if(!"1".equals(OneClickLoginIsEnableValue)){
            return;
        }
        if(!checkSim()){
            return;
        }
        if(jiGuangInterface == null){
            jiGuangInterface = (JiGuangInterface) ImplerControl.getInstance().getImpl("JiGuangLib",
                    "JiGuangInterface", null);
        }
        if (jiGuangInterface != null) {
            // Passing this as the callback is what routes loginSuccessBack, closeFaskLogin and
            // turnToOtherLogin back to this activity.
            jiGuangInterface.initFastLogin(false,LoginActivity.this);
            jiGuangInterface.startFastlogin(this, businessMsg, businessType);
            isFastLoginPage = true;
        }else{
            isFastLoginPage = false;
        }
    }


    /**
     * 登录自定义事件获取
     */
    private void dealThirdLogin() {
        // If there is no provider, or hasShowCondition is false, no third-party view is added and
        // thirdView stays null, so onActivityResult forwards nothing.
        loginProvider = (IThirdLoginProvider) ImplerControl.getInstance().getImpl(ThirdLoginConstants.ThirdLogin,
                "IThirdLoginProvider", null);
        if(loginProvider==null || !loginProvider.hasShowCondition()){
            return;
        }
        //配置自定义事件
        thirdView = loginProvider.getThirdLoginView(this);
        // The msgcodeLogin entry is removed from the third-party options, because code login is
        // what this page's own button does.
        thirdView.removeData(ThirdLoginType.msgcodeLogin);
        // onStart routes each option to its screen. onSucess posts a LoginSuccessEvent, which this
        // same instance receives and answers by finishing with RESULT_CODE.
        thirdView.setLoginStatusChangeListener(new IThirdLoginStatusChange() {
            @Override
            public void onSucess(ThirdLoginType thirdLoginType) {
                showToast("登录成功");
                isStartThirdLogin = false;
                hideLoading();
                LoginSuccessEvent loginSuccessEvent = new LoginSuccessEvent();
                EventControler.getDefault().post(loginSuccessEvent);
            }

            @Override
            public void onStart(ThirdLoginType thirdLoginType) {
                // Only companyLogin, pwdLogin and onekeyLogin lead anywhere; any other type is
                // ignored here.
                switch (thirdLoginType) {
                    case companyLogin:
                        LoginEnterpriseActivity.startActivity(LoginActivity.this, businessMsg, businessType);
                        break;
                    case pwdLogin:
                        startActivity(LoginPasswordActivity.getIntent(LoginActivity.this, businessMsg, businessType));
                        break;
                    case onekeyLogin:
                        checkFastLogin();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(ThirdLoginType thirdLoginType, String s) {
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

            @Override
            public void onBind(ThirdLoginType thirdLoginType) {
                hideLoading();
                finish();
            }
        });
        if (thirdView != null) {
            thirdloginViewLL.removeAllViews();
            // A View can have only one parent, so it is detached first; this clears every child of
            // its previous parent, not only the view itself.
            if(((View)thirdView).getParent() != null){
                ((ViewGroup)((View)thirdView).getParent()).removeAllViews();
            }
            thirdloginViewLL.addView((View)thirdView);
        }

    }

    /**
     * Forwarded so that third-party flows which use startActivityForResult can finish their work.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (thirdView != null) {
            thirdView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 回填快速登录窗的账号信息
     */
    private void setInitData(){
        // The account comes from the scheme preferences, and the cursor is moved to its end only
        // when it has at most 11 characters. The preferences are cleared afterwards, so the value
        // is used once.
        String account = SharePreferenceScheme.getInstance(this).getAccount();
        if(!TextUtils.isEmpty(account)){
            account_et.setText(account);
            if (account.length() <= 11) {
                account_et.setSelection(account.length());
            }
        }
        SharePreferenceScheme.getInstance(this).clear();
    }

    @Override
    public void init() {
        // The agreement switch is made visible here, and its clicks come back through
        // onAgreeClick.
        LoginAgreeView = findViewById(R.id.login_agree_view);
        LoginAgreeView.setSwitchViewVisible(View.VISIBLE);
        LoginAgreeView.setOnAgreeClickListener(this);

        titleView = (LoginTitleView) findViewById(R.id.login_title_view);
        titleView.setOnLoginTitleViewListener(this);
        loginBt = findViewById(R.id.get_code_btn);
        account_login = findViewById(R.id.account_login);
        tv_enterprise_login = findViewById(R.id.tv_enterprise_login);
        // Records the button's original text color before any state change.
        normalColor = loginBt.getCurrentTextColor();
        loginBt.setOnClickListener(this);
        account_login.setOnClickListener(this);
        tv_enterprise_login.setOnClickListener(this);

        phoneClearView = findViewById(R.id.phone_clear_view);
        phoneClearView.setOnClickListener(this);
        // Inflated without a parent; tapping its container opens password login, the same as
        // account_login.
        changeLoginView = LayoutInflater.from(this).inflate(R.layout.change_login_type, null);
        ll_code_login = (LinearLayout) findViewById(R.id.ll_code_login);
        changeLoginContainer = changeLoginView.findViewById(R.id.change_login_container);
        changeLoginContainer.setOnClickListener(this);
        ImageView logoView = changeLoginView.findViewById(R.id.change_logo_view);
        logoView.setBackgroundResource(R.drawable.login_password_logo);
        TextView textView = changeLoginView.findViewById(R.id.change_text_view);
        textView.setText("账号密码");
        account_et = (EditText) findViewById(R.id.load_account);
        // Holds the field's text as it is when init runs. The TextWatcher below does not update
        // it, because its own local variable has the same name.
        account = account_et.getText().toString().trim();
        account_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String account = s.toString();
                if (!TextUtils.isEmpty(account)) {
                    phoneClearView.setVisibility(View.VISIBLE);
                } else {
                    phoneClearView.setVisibility(View.GONE);
                }
                  if (LoginKeyBoardUtil.isCheckAccount(account) && isSelected) {
                    loginBt.setEnabled(true);
                } else {
                    loginBt.setEnabled(false);
                    if (!TextUtils.isEmpty(account)) {
                        account.length();
                    }
                }
            }
        });

        // Sets the hint text size to 18.
        ViewUtils.setEditTextHintFont(account_et, account_et.getHint(), 18);

        thirdloginViewLL = (LinearLayout) findViewById(R.id.thirdloginViewLL);
        other_login_title = (LinearLayout) findViewById(R.id.other_login_title);

        // ZSH builds additionally show their login notice.
        if (BusinessUtil.isZSHPro()) {
            findViewById(R.id.zsh_login_notify).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches the app id on first success. A null or empty app id returns null and leaves the cache
     * empty, so the next call tries again.
     */
    public static String getDefaultNewsId() {
        if (TextUtils.isEmpty(defaultNewsId)) {
            String appId = AppSystem.getInstance().getAppId();
            if (TextUtils.isEmpty(appId)) {
                return null;
            } else {
                defaultNewsId = appId;
                return defaultNewsId;
            }
        } else {
            return defaultNewsId;
        }
    }

    /**
     * True exactly when getDefaultNewsId returns a non-null id.
     */
    public static boolean existDefaultNewsId() {
        String defaultNewsId = getDefaultNewsId();
        return defaultNewsId != null;
    }

    /**
     * Refreshes forceLogin, the message and loginrequire from the new extras but not businessMsg,
     * businessType or hasShow. A new message therefore appears only if no dialog has been shown
     * yet.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.println("login onNewIntent");
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        if (bundle != null) {
            forceLogin = bundle.getBoolean(FORCELOGIN);
            message_show = bundle.getString(SHOW_MESSAGE);
            loginrequire = (Loginrequire) bundle.getSerializable(LOGIN_REQUIRE);
        }

        super.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogUtil.println("login onSaveInstanceState");
        // Only the typed account text is saved, under "loginAccount", which onRestoreInstanceState
        // reads back.
        outState.putString("loginAccount", account_et.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        LogUtil.println("login onRestoreInstanceState");
        loginAccout = savedInstanceState.getString("loginAccount");
        loginPass = savedInstanceState.getString("loginPass");

        account_et.setText(loginAccout);
        if (account.length() <= 11) {
            account_et.setSelection(loginAccout.length());
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onClick(View view) {

        // The code screen opens only after storage permission is handled by JHPermission. The
        // keyboard is hidden first, and the trimmed account is passed along with the business
        // data.
        if (view == loginBt) {
            JHPermission.getInstance(this).preparePermissions(JHPermission.PERMISSIONS_STORAGE, new Runnable() {
                @Override
                public void run() {
                    if (inputMethodManagerisShow()) {
                        LoginKeyBoardUtil.hideSoftInputMethod(LoginActivity.this);
                    }
                    startActivity(CodeActivity.getIntent(LoginActivity.this, account_et.getText().toString().trim(), businessMsg, businessType, 3));
                }
            }, "请您开启存储权限!");
        } else if (view == phoneClearView) {
            account_et.setText("");
        } else if (view == changeLoginContainer) {
            // The container inside changeLoginView and the account_login text both lead to the
            // password screen.
            startActivity(LoginPasswordActivity.getIntent(LoginActivity.this, businessMsg, businessType));
        } else if (view == account_login) {
            startActivity(LoginPasswordActivity.getIntent(LoginActivity.this, businessMsg, businessType));
        } else if (view==tv_enterprise_login){
            LoginEnterpriseActivity.startActivity(this, businessMsg, businessType);
        }
    }

    private void dealStartApp(){
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first returned task is inspected. If it holds one activity (this page), the
        // app's launcher intent is started so that leaving does not leave the app empty; with 3
        // activities nothing is started.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(2);
        // 当前任务中只有本页时，重新拉起应用首页
        if (runningTaskInfos == null || runningTaskInfos.get(0).numActivities <= 1) {
            PackageManager pm = getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage(getPackageName());
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launchIntent);
        }
    }

    /**
     * isActive() with no argument reports whether any view is currently served by the input
     * method, and is used as a quick check before hiding.
     */
    private boolean inputMethodManagerisShow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive(); // 获取是否显示
    }

    /**
     * The context must be an Activity because of the cast; nothing happens when no view has focus
     * or the focused view has no window token.
     */
    public static void hideSoftInputMethod(Context context) {
        if (context != null) {
            Activity targetActivity = (Activity) context;
            if (targetActivity.getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);// 隐藏软键盘
                IBinder ib = targetActivity.getCurrentFocus().getWindowToken();
                if (ib != null) {
                    imm.hideSoftInputFromWindow(ib, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * 登录返回后，socket连接数据
     */
    public static void loginSuccessInitSocket() {
        String dtoorigin = ContextDTO.getOriginString();
        if (dtoorigin != null) {
            String loginname = ContextDTO.getInstance().getLoginUserID();
            ContextDTO.ReturnInfo info = GsonUtil.parseMessage(dtoorigin, ContextDTO.ReturnInfo.class);
            ContextDTO dto = info.getContextDTO();
            String contextDTO = GsonUtil.format(dto);
            // The socket is started before the user id check, so it runs even when the org task is
            // skipped.
            SocketApi.getInstance(AppSystem.getInstance().getContext()).initSocket(AppSystem.getInstance().getAppId(), ContextDTO.getUserId());
            OrgLoginTask loginTask = new OrgLoginTask(AppSystem.getInstance().getContext(), loginname, contextDTO, new ITaskCallBack() {
                @Override
                public void success(Object result) {
                    // On success the user status is set to 1 for the last user id, and the CCP
                    // notification and "oa_msg" socket events are posted.
                    UpdateOrgInfoUtils.getInstance().setUserStatusCode(AppSystem.getInstance().getContext(),ILoginService.getIntance().getLastUserId(),1);
                    LoginSuccessNotifyCCPEvent message = new LoginSuccessNotifyCCPEvent();
                    EventControler.getDefault().post(message);

                    InitSocketEvent initSocketEvent = new InitSocketEvent();
                    initSocketEvent.setContext(AppSystem.getInstance().getContext());
                    initSocketEvent.setMsgType("oa_msg");
                    EventControler.getDefault().post(initSocketEvent);
                }

                @Override
                public void fail(Object result) {
                    LoginFailNotifyCCPEvent message = new LoginFailNotifyCCPEvent();
                    // The fail result is cast to String, so the task must report failure with a
                    // String or null.
                    message.setError((String)result);
                    EventControler.getDefault().post(message);
                }

            });
            if (!TextUtils.isEmpty(loginname)) {
                excutor.appendTask(loginTask);
            } else {
                // With no user id the exception is created, thrown and caught right here only to
                // print it; no task runs and no failure event is posted.
                try {
                    JHException e = new JHException("Network_requests_userId_is_empty");
                    throw e;
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

        }
    }
    /**
     * Delivered through EventControler to the registered instance; a third-party login finishing
     * triggers the socket and org setup.
     */
    public void onEventMainThread(ThirdLoginEvent event) {
        loginSuccessInitSocket();
    }
    public void onEventMainThread(CloseLoginEvent event) {
       finish();
    }

    /**
     * Sets the result before finishing so that startLoginForResult callers receive RESULT_CODE.
     */
    public void onEventMainThread(LoginSuccessEvent event) {
        setResult(RESULT_CODE);
        finish();
    }
    /**
     * Managed dialogs are created once per id and then reused, so the text is message_show as it
     * was the first time the dialog was shown.
     */
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        switch (id) {
            case SHOWDIALOG:
                final NewsPushDialog dia = new NewsPushDialog(this, false);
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
        }
        return super.onCreateDialog(id, args);
    }

    @Override
    protected void onResume() {
        // The dialog appears on the first resume that has a non-empty message, and not again while
        // hasShow stays true.
        if (!hasShow && !TextUtils.isEmpty(message_show)) {
            hasShow = true;
            showDialog(SHOWDIALOG, null);
        }
        if (loginrequire != null) {
            account_et.setText(loginrequire.getLogin_account());
            if (account.length() <= 11) {
                account_et.setSelection(loginrequire.getLogin_account().length());
            }
            // Clicking programmatically runs the same permission and CodeActivity path as a tap;
            // nulling the field afterwards keeps later resumes from repeating it.
            loginBt.performClick();
            loginrequire = null;
        }
        super.onResume();
    }

    @Override
    public void onLeftClick() {
        // The cancel notice is sent on every left click, including when forceLogin keeps the page
        // open.
        ILoginService.getIntance().sendLoginCancel(mContext);
        // 隐藏键盘
        if (inputMethodManagerisShow()) {
            hideSoftInputMethod(this);
        }
        if (forceLogin) {
            showToast(R.string.login_first);
        } else {
            dealStartApp();
            // This instance receives its own CloseLoginEvent as well, and the callback registered
            // by startLoginForResult is cleared before finishing.
            CloseLoginEvent closeLoginEvent = new CloseLoginEvent();
            EventControler.getDefault().post(closeLoginEvent);
            LoginTask.setLoginCallBack(null);
            finish();
        }
    }

    @Override
    public void onRightClick() {
        // The right title button opens registration.
        startActivity(RegisterActivity.getIntent(this));
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate, so no events reach a destroyed instance.
        EventControler.getDefault().unregister(this);
        if (jiGuangInterface != null) {
            jiGuangInterface.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public void loginSuccessBack(int state, String userName, String error) {
        // Whatever the state and error, a one-key login result shows the code layout again and
        // closes the page.
        ll_code_login.setVisibility(View.VISIBLE);
        finish();//关闭当前页
    }

    @Override
    public void closeFaskLogin() {
        // Both this method and turnToOtherLogin show the code layout again and clear
        // isFastLoginPage, so the next back press closes the page.
        isFastLoginPage = false;
        ll_code_login.setVisibility(View.VISIBLE);
    }

    @Override
    public void turnToOtherLogin() {
        ll_code_login.setVisibility(View.VISIBLE);
        isFastLoginPage = false;
    }

    private boolean checkSim(){
        // A SIM is assumed present unless the phone-state permission is granted and the active
        // subscription count is 0. Without the permission, or on any exception, this returns true
        // and the one-key check passes.
        boolean isSim = true;
        try {
            SubscriptionManager subscriptionManager = SubscriptionManager.from(this);
            // 检查是否有 READ_PHONE_STATE 权限
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) ==     PackageManager.PERMISSION_GRANTED) {
                int simSubscriptionCount = subscriptionManager.getActiveSubscriptionInfoCount();
                if(simSubscriptionCount == 0){
                    isSim = false;
                }
            }
        }catch (Exception e){

        }
        return isSim;
    }

    /**
     * True while the one-key login page started by checkFastLogin is current.
     */
    boolean isFastLoginPage = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A back press while the one-key page is flagged only clears the flag; otherwise
        // CloseLoginEvent is posted and the page finishes.
        if(isFastLoginPage){
            isFastLoginPage = false;
        }else{
            CloseLoginEvent closeLoginEvent = new CloseLoginEvent();
            EventControler.getDefault().post(closeLoginEvent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Works like onLeftClick except that no CloseLoginEvent is posted. Under forceLogin,
        // returning true consumes the back key.
        if (keyCode== KeyEvent.KEYCODE_BACK){
            ILoginService.getIntance().sendLoginCancel(mContext);
            // 隐藏键盘
            if (inputMethodManagerisShow()) {
                hideSoftInputMethod(this);
            }
            if (forceLogin) {
                showToast(R.string.login_first);
                return true;
            } else {
                dealStartApp();
                LoginTask.setLoginCallBack(null);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAgreeClick(boolean isSelected) {
        this.isSelected = isSelected;
        // The button is enabled only for an accepted account and a selected agreement. The toast
        // depends on the account alone: an empty field with the agreement ticked leaves the button
        // disabled and shows the format message.
        if (LoginKeyBoardUtil.isCheckAccount(account_et.getText().toString()) && isSelected) {
            loginBt.setEnabled(true);
        } else {
            loginBt.setEnabled(false);
            if(!LoginKeyBoardUtil.isCheckAccount(account_et.getText().toString().trim())){
                showToast(R.string.input_correct_number_format);
            }
        }
    }
}
