/*
 * Drives the enterprise-account login screen: the user types an account code, and when the
 * keyboard closes and a location fix exists, the presenter looks up that account's stores. The
 * first store is preselected, and a slide-up list lets the user pick another. The login button
 * enables only when the password, the agreement switch, a chosen store and an account are all
 * present. Pressing it requires storage permission, saves the chosen org and store IDs, and may
 * first log out the current account. It then checks the password and runs a signed org login.
 * Third-party and one-key login routes are attached from an optional provider. The presenter holds
 * the selected org and store IDs, and the fields pass, isSelected and storeList are shared between
 * the text watchers and the callbacks.
 */
package com.jh.common.enterpriselogin.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.SubscriptionManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.jh.app.util.BaseToast;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.app.application.AppSystem;
import com.jh.common.app.util.Md5Util;
import com.jh.common.bean.ContextDTO;
import com.jh.common.collect.CollectService;
import com.jh.common.collect.db.CollectDBHelper;
import com.jh.common.enterpriselogin.event.CloseLoginEvent;
import com.jh.common.enterpriselogin.event.OrgLoginEvent;
import com.jh.common.enterpriselogin.event.SelectNotifyEvent;
import com.jh.common.enterpriselogin.fragment.EnterpriseStoreFragment;
import com.jh.common.enterpriselogin.interfaceview.InterfaceEnterpriseLoginView;
import com.jh.common.enterpriselogin.model.req.EnterpriseLoginReq;
import com.jh.common.enterpriselogin.model.res.BaseRes;
import com.jh.common.enterpriselogin.model.res.StoreDataRes;
import com.jh.common.enterpriselogin.presenter.EnterprisePresenter;
import com.jh.qgp.utils.SoftKeyBoardListener;
import com.jh.common.login.DoAfterLogout;
import com.jh.common.login.ILoginService;
import com.jh.common.login.ILoginSuccessActivity;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.LoginTask;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.login.activity.LoginPasswordActivity;
import com.jh.common.login.callback.ITaskCallBack;
import com.jh.common.login.event.LoginFailNotifyCCPEvent;
import com.jh.common.login.event.LoginSuccessEvent;
import com.jh.common.login.event.LoginSuccessNotifyCCPEvent;
import com.jh.common.login.task.OrgLoginTask;
import com.jh.common.login.view.LoginAgreeNewView;
import com.jh.common.messagecenter.protocal.SocketApi;
import com.jh.common.noteself.OnCheckNoteWork;
import com.jh.common.noteself.SelfNoteUtils;
import com.jh.common.utils.LoginKeyBoardUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.cplusmessagecomponentinterface.event.InitSocketEvent;
import com.jh.eventControler.EventControler;
import com.jh.exception.JHException;
import com.jh.jiguanginterface.interfaces.FastLoginBackInterface;
import com.jh.jiguanginterface.interfaces.JiGuangInterface;
import com.jh.location.LocationService;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;
import com.jh.permission.JHPermission;
import com.jh.userinfo.UserInfoController;
import com.jh.util.DensityUtil;
import com.jh.util.GsonUtil;
import com.jh.utils.UpdateOrgInfoUtils;
import com.pelmedor.commonlib.publiccomponent.R;
import com.pelmedor.thirdlogininterface.callback.IThirdLoginStatusChange;
import com.pelmedor.thirdlogininterface.constant.ThirdLoginConstants;
import com.pelmedor.thirdlogininterface.constant.ThirdLoginType;
import com.pelmedor.thirdlogininterface.interfaces.IThirdLoginProvider;
import com.pelmedor.thirdlogininterface.interfaces.IThirdLoginView;

import java.util.List;
import java.util.Map;

/**
 * 企业账号登录
 */
public class LoginEnterpriseActivity extends ILoginSuccessActivity implements View.OnClickListener, EnterpriseStoreFragment.OnCloseListener, InterfaceEnterpriseLoginView, LoginAgreeNewView.OnAgreeClickListener, JHLocationListener, FastLoginBackInterface {
    private ImageView back_btn;
    private TextView tv_phone_login;
    private TextView tv_password_login;
    private ImageView iv_select_store;
    private ImageView iv_password_switch_view;
    private TextView forget_password_view;
    private EnterpriseStoreFragment fragment;
    private FrameLayout frame_fragment;
    private View frame_bg;
    /**
     * Becomes true on the first showDialog call, so the store fragment is added to its container
     * only once.
     */
    boolean isInit = false;
    private TextView tv_store;
    private TextView tv_enterprise_btn;
    private EnterprisePresenter presenter;
    private LocationService locationService;
    private EditText load_account;
    private EditText et_enterprise_password;
    /**
     * Trimmed password cached by the password watcher; the account watcher and onStoreSuccess read
     * it to decide whether the login button is enabled.
     */
    private String pass;
    /**
     * Duration in milliseconds for both the slide and fade animations of the store list.
     */
    private int animTime = 400;
    /**
     * Tracks whether the store list overlay is up, so showDialog and hideDialog each act only on
     * the opposite state.
     */
    private boolean isShowing;
    private LoginAgreeNewView login_agree_view;
    private ImageView agreeSwitchView;
    private LinearLayout other_login_title;
    /**
     * Stores returned for the current account; the account watcher and onFail type 1 empty it when
     * the account changes or the lookup fails.
     */
    private List<StoreDataRes.Store> storeList;
    private JHLocationListener locationListener;
    /**
     * Agreement switch state, written only by onAgreeClick and required by every enable check of
     * the login button.
     */
    private boolean isSelected = false;
    /**
     * Latest location from onLocationChanged; the store lookup in keyBoardHide is skipped while
     * this is null.
     */
    private LocationInfo locationInfo;
    private IThirdLoginView thirdView; // 第三方登录入口
    private IThirdLoginProvider loginProvider; // 登录信息提供者
    private LinearLayout thirdloginViewLL; // 第三方登录按钮布局

    private String businessMsg; // 业务数据
    private int businessType; // 业务类型

    /**
     * Static so that the static loginSuccessInitSocket can queue OrgLoginTask on it; one instance
     * is shared by every activity instance.
     */
    private static ConcurrenceExcutor excutor = new ConcurrenceExcutor(10);

    /**
     * Reset to false whenever a third-party login reports success, error or cancel.
     */
    private boolean isStartThirdLogin = false; // 第三方登录正在处理
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: initData sets businessType before initView reads it to hide
        // third-party login, initView finds the views that initListener attaches to, and
        // dealThirdLogin needs thirdloginViewLL from initView.
        super.onCreate(savedInstanceState);
        // 截图防护
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.login_enterprise);
        ILoginService.getIntance().registerLogoutListener(doAfterLoginOut);
        EventControler.getDefault().register(this);
        initData();
        initView();
        initListener();
        dealThirdLogin();
    }

    /**
     * Looks up the optional provider through ImplerControl; with no provider, no show condition or
     * no view, the container stays empty and the screen works without third-party entries.
     */
    private void dealThirdLogin() {
        loginProvider = (IThirdLoginProvider) ImplerControl.getInstance().getImpl(ThirdLoginConstants.ThirdLogin, "IThirdLoginProvider", null);
        if(loginProvider != null){
            // 控制第三方登录入口的显示
            if(loginProvider.hasShowCondition()){
                // 获取登录视图，去掉企业登录入口
                thirdView = loginProvider.getThirdLoginView(this);
                if (null == thirdView) {
                    return;
                }
                thirdView.removeData(ThirdLoginType.companyLogin);
                thirdView.setLoginStatusChangeListener(new IThirdLoginStatusChange() {
                    @Override
                    public void onStart(ThirdLoginType loginType) {
                        // Routes each third-party entry to the matching login screen; one-key
                        // login goes through checkFastLogin, which may silently do nothing.
                        switch (loginType){
                            case pwdLogin: // 手机号+密码
                                // 跳转【手机号密码登录页】
                                startActivity(LoginPasswordActivity.getIntent(LoginEnterpriseActivity.this, businessMsg, businessType));
                                break;
                            case msgcodeLogin: // 手机号+短信
                                // 跳转【手机号短信登录页】
                                LoginActivity.startLogin(LoginEnterpriseActivity.this);
                                break;
                            case onekeyLogin: // 一键登录
                                checkFastLogin();

                                break;
                        }
                    }

                    @Override
                    public void onBind(ThirdLoginType loginType) {
                        hideLoading();
                        finish();
                    }

                    @Override
                    public void onSucess(ThirdLoginType type) {
                        showToast("登录成功");
                        isStartThirdLogin = false;
                        hideLoading();
                        LoginSuccessEvent event = new LoginSuccessEvent();
                        EventControler.getDefault().post(event);
                    }

                    @Override
                    public void onError(ThirdLoginType type, String msg) {
                        showToast("登录失败");
                        isStartThirdLogin = false;
                        hideLoading();
                    }

                    @Override
                    public void onCancel(ThirdLoginType type) {
                        showToast("登录取消");
                        isStartThirdLogin = false;
                        hideLoading();
                    }
                });
                if (null != thirdView) {
                    // Clearing first keeps repeated calls from stacking copies of the view in the
                    // container.
                    thirdloginViewLL.removeAllViews();
                    // 视图已挂在其他父布局上时先移除
                    if (((View) thirdView).getParent() != null) {
                        ((ViewGroup) ((View) thirdView).getParent()).removeAllViews();
                    }
                    thirdloginViewLL.addView((View) thirdView);
                }
            }
        }
    }

    private void initListener() {
        fragment.setOnCloseListener(this);
        // Location updates arrive in onLocationChanged, which only stores the latest info for the
        // store lookup.
        locationService.registerListener(this, 100, this);
        tv_store.setOnClickListener(this);
        iv_select_store.setOnClickListener(this);
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // The store lookup fires only when the keyboard hides while the account field has
                // focus and is non-empty, and only once a location exists; otherwise nothing is
                // fetched until the next hide.
                if (presenter != null && load_account.hasFocus() && !TextUtils.isEmpty(load_account.getText())) {
                    if (locationInfo != null) {
                        presenter.setLocationInfo(locationInfo);
                        presenter.setCode(load_account.getText().toString().trim());
                        presenter.getStore();
                    }
                }
            }
        });
    }

    /**
     * Any LoginSuccessEvent closes this screen, including the ones this activity posts itself.
     */
    public void onEventMainThread(LoginSuccessEvent event) {
        finish();
    }

    /**
     * Registered with ILoginService in onCreate and also called directly by logoutAccount; after
     * clearing the old account it resumes the pending enterprise login by checking the password.
     */
    DoAfterLogout doAfterLoginOut = new DoAfterLogout() {

        @Override
        public void doAfterLogout() {
            clearLoginInfo();
            hideSoftInputMethod(LoginEnterpriseActivity.this);
            presenter.enterpriseCheckPassword(et_enterprise_password.getText().toString().trim());
        }
    };

    private void initData() {
        fragment = new EnterpriseStoreFragment();
        // Static field on the fragment, so the value is shared by all its users; onClick sets it
        // again before opening the list.
        EnterpriseStoreFragment.type = 1;
        locationService = LocationService.getInstance();
        presenter = new EnterprisePresenter(this, this);
        Intent intent = getIntent();
        businessMsg = intent.getStringExtra("businessMsg");
        // Defaults to -1 when the extra is absent; the value 1 hides third-party login and forces
        // a logout before the enterprise login.
        businessType = intent.getIntExtra("businessType", -1);
    }

    private void initView() {
        back_btn = ((ImageView) findViewById(R.id.back_btn));
        agreeSwitchView = ((ImageView) findViewById(R.id.agree_switch_view));
        login_agree_view = (LoginAgreeNewView) findViewById(R.id.login_agree_view);
        login_agree_view.setSwitchViewVisible(View.VISIBLE);
        frame_fragment = (FrameLayout) findViewById(R.id.frame_fragment);
        frame_bg = findViewById(R.id.frame_bg);
        tv_store = (TextView) findViewById(R.id.tv_store);
        iv_select_store = (ImageView) findViewById(R.id.iv_select_store);
        tv_enterprise_btn = (TextView) findViewById(R.id.tv_enterprise_btn);
        tv_phone_login = (TextView) findViewById(R.id.tv_phone_login);
        tv_password_login = (TextView) findViewById(R.id.tv_password_login);
        iv_password_switch_view = (ImageView) findViewById(R.id.iv_password_switch_view);
        forget_password_view = (TextView) findViewById(R.id.forget_password_view);
        load_account = (EditText) findViewById(R.id.load_account);
        other_login_title = (LinearLayout) findViewById(R.id.other_login_title);//第三方登录按钮整体布局
        et_enterprise_password = (EditText) findViewById(R.id.et_enterprise_password);
        pass = et_enterprise_password.getText().toString().trim();
        et_enterprise_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pass = s.toString().trim();
                if (!TextUtils.isEmpty(pass)) {
                    iv_password_switch_view.setVisibility(View.VISIBLE);
                } else {
                    iv_password_switch_view.setVisibility(View.GONE);
                }
                // Button enables only when the password passes LoginKeyBoardUtil.isCheckPassword,
                // the agreement is on, a store is shown and the account is non-empty.
                if (LoginKeyBoardUtil.isCheckPassword(pass) && isSelected && !TextUtils.isEmpty(tv_store.getText()) && !TextUtils.isEmpty(load_account.getText())) {
                    tv_enterprise_btn.setEnabled(true);
                } else {
                    tv_enterprise_btn.setEnabled(false);
                }
                // The reminder appears on every change while the password exceeds 16 characters,
                // so typing a 17th and then an 18th character toasts twice.
                if (!TextUtils.isEmpty(pass) && pass.length() > 16) {
                    showToast(getResources().getString(R.string.password_format_remind));
                }
            }
        });

        load_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 账号变化后清空已选门店
                if (null != storeList) {
                    storeList.clear();
                }
                // Because the store text was just cleared, the check below always fails, so any
                // account edit disables the button until a new store list arrives.
                tv_store.setText("");
                iv_select_store.setVisibility(View.GONE);
                String acc = s.toString().trim();
                if (LoginKeyBoardUtil.isCheckPassword(pass) && isSelected && !TextUtils.isEmpty(tv_store.getText().toString().trim()) && !TextUtils.isEmpty(acc)) {
                    tv_enterprise_btn.setEnabled(true);
                } else {
                    tv_enterprise_btn.setEnabled(false);
                    if (!TextUtils.isEmpty(pass) && pass.length() > 16) {
                        showToast(getResources().getString(R.string.password_format_remind));
                    }
                }
            }
        });
        agreeSwitchView.setVisibility(View.VISIBLE);
        iv_password_switch_view.setOnClickListener(this);
        forget_password_view.setOnClickListener(this);
        tv_phone_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        tv_enterprise_btn.setOnClickListener(this);
        login_agree_view.setOnAgreeClickListener(this);
        thirdloginViewLL = (LinearLayout) findViewById(R.id.thirdloginViewLL);
        // businessType 1 hides the third-party login buttons; any other value, including the
        // default -1, shows them.
        thirdloginViewLL.setVisibility(businessType == 1?View.GONE:View.VISIBLE);
    }

    /**
     * 启动企业登录页面
     *
     * @param context   上下文对象
     * @param businessMsg 业务数据
     * @param requestCode 业务类型
     */
    public static void startActivity(Context context, String businessMsg, int requestCode){
        // The requestCode argument travels as the "businessType" extra that initData reads back.
        Intent intent = new Intent(context, LoginEnterpriseActivity.class);
        intent.putExtra("businessMsg", businessMsg);
        intent.putExtra("businessType", requestCode);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (R.id.back_btn == v.getId()) {
            // Posts CloseLoginEvent before finishing; this activity also handles that event by
            // finishing.
            CloseLoginEvent closeLoginEvent = new CloseLoginEvent();
            EventControler.getDefault().post(closeLoginEvent);
            finish();
        } else if (R.id.tv_phone_login == v.getId()) {
            LoginActivity.startLogin(this);
        } else if (R.id.forget_password_view == v.getId()) {
            ForgetEnterprisePasswordActivity.startActivity(LoginEnterpriseActivity.this, businessMsg, businessType);
        } else if (R.id.tv_password_login == v.getId()) {
            startActivity(LoginPasswordActivity.getIntent(this, businessMsg, businessType));
        } else if (R.id.iv_password_switch_view == v.getId()) {
            // The selected state means the password is visible; isSelect is the state before the
            // click, so a visible password is masked again and a masked one is revealed.
            boolean isSelect = iv_password_switch_view.isSelected();
            iv_password_switch_view.setSelected(!isSelect);
            if (isSelect) {
                et_enterprise_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                et_enterprise_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            String strPW = et_enterprise_password.getText().toString().trim();
            // The cursor moves to the end only for a non-empty password of at most 16 characters.
            if (!TextUtils.isEmpty(strPW) && strPW.length() <= 16) {
                et_enterprise_password.setSelection(strPW.length());
            }
        } else if (R.id.tv_store == v.getId() || R.id.iv_select_store == v.getId()) {
            EnterpriseStoreFragment.type = 1;
            // The overlay opens only when there are at least two stores to choose from; with zero
            // or one store the tap just hides the keyboard.
            if (storeList != null && storeList.size() > 1) {
                if (isShowing) {
                    hideDialog();
                } else {
                    showDialog();
                }
            } else {
                hideSoftInputMethod(LoginEnterpriseActivity.this);
            }
        } else if (R.id.tv_enterprise_btn == v.getId()) {
            // The login steps run only after storage permission is granted via JHPermission.
            JHPermission.getInstance(LoginEnterpriseActivity.this).preparePermissions(JHPermission.PERMISSIONS_STORAGE, new Runnable() {
                @Override
                public void run() {
                    // The org and store IDs chosen so far are persisted before any logout or login
                    // step starts.
                    SharedPreferencesUtil.getInstance().saveSharedData("yqorgid", presenter.getOrgID());
                    SharedPreferencesUtil.getInstance().saveSharedData("yqstoreid", presenter.getStoreId());
                    // With businessType 1, logoutAccount clears the current account and then
                    // reaches the password check through doAfterLoginOut.
                    if (businessType == 1){ // 业务类型为1时先登出当前帐号
                        logoutAccount();
                    }else{
                        presenter.enterpriseCheckPassword(et_enterprise_password.getText().toString().trim());
                    }

                }
            }, "请您开启存储权限!");


        }
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity; with a null context or no
     * focused view this does nothing.
     */
    public static void hideSoftInputMethod(Context context) {
        if (null != context) {
            if (((Activity) context).getCurrentFocus() != null) {
                InputMethodManager manager = ((InputMethodManager) context
                        .getSystemService(INPUT_METHOD_SERVICE));
                IBinder binder = ((Activity) context).getCurrentFocus()
                        .getWindowToken();
                if (binder != null) {
                    manager.hideSoftInputFromWindow(binder,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    private void showDialog() {
        // The first call fixes the container height at 256 dp and adds the fragment; later calls
        // only animate.
        if (!isInit) {
            isInit = true;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frame_fragment.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(this, 256);
            frame_fragment.setLayoutParams(layoutParams);
            getFragmentManager().beginTransaction().add(R.id.frame_fragment, fragment)
                    .commit();
        }
        if (isShowing) {
            return;
        }
        // isShowing is false at this point, so this sets it to true before the slide-in starts.
        isShowing = !isShowing;
        frame_bg.setVisibility(View.VISIBLE);
        frame_bg.setClickable(true);
        // translationY 0 brings the list back to its laid-out position, while the dim background
        // fades in over the same 400 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(frame_fragment, "translationY", 0);
        animator.setDuration(animTime);
        animator.start();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(frame_bg, "alpha", 1f);
        animator1.setDuration(animTime);
        animator1.start();
    }

    public void hideDialog() {
        if (!isShowing) {
            return;
        }
        isShowing = !isShowing;
        frame_bg.setVisibility(View.GONE);
        frame_bg.setClickable(false);
        // Slides the list down by the full screen height so it ends off-screen, while the
        // background fades out.
        ObjectAnimator animator = ObjectAnimator.ofFloat(frame_fragment, "translationY", getResources().getDisplayMetrics().heightPixels);
        animator.setDuration(animTime);
        animator.start();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(frame_bg, "alpha", 0f);
        animator1.setDuration(animTime);
        animator1.start();
    }

    @Override
    public void onCloseDialog() {
        hideDialog();
    }

    @Override
    public void onFail(String msg, int type) {
        // Type 1 resets the store choice, clears and locks the password field and shows the
        // message centered; type 2 keeps the inputs and only disables the button.
        if (type == 1) {
            et_enterprise_password.setText("");
            et_enterprise_password.setEnabled(false);
            tv_store.setText("");
            tv_enterprise_btn.setEnabled(false);
            iv_select_store.setVisibility(View.GONE);
            Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            if (null != storeList)
                storeList.clear();
        } else if (type == 2) {
            tv_enterprise_btn.setEnabled(false);
            // The server text "校验失败" is replaced with a clearer wrong-password message; msg must
            // not be null here because equals is called on it.
            BaseToast.getInstance(this, msg.equals("校验失败") ? "密码输入不正确！" : msg).show();


        }
    }

    @Override
    public void onStoreSuccess(List<StoreDataRes.Store> stores) {
        // The list is stored even when empty, but the screen changes only for a non-empty list;
        // the first store's name, store ID and org ID become the default selection.
        storeList = stores;
        if (null != storeList && storeList.size() > 0) {
            tv_store.setText(storeList.get(0).getStoreName());
            presenter.setStoreId(storeList.get(0).getStoreId());
            presenter.setOrgID(storeList.get(0).getOrgId());
            et_enterprise_password.setEnabled(true);
            // One store hides the selector arrow; with three stores, the arrow shows and the
            // fragment receives the list for picking.
            if (storeList.size() == 1) {
                iv_select_store.setVisibility(View.GONE);
            } else {
                iv_select_store.setVisibility(View.VISIBLE);
                fragment.setStoreList(storeList);
            }
            if (LoginKeyBoardUtil.isCheckPassword(pass) && isSelected && !TextUtils.isEmpty(tv_store.getText()) && !TextUtils.isEmpty(load_account.getText())) {
                tv_enterprise_btn.setEnabled(true);
            } else {
                tv_enterprise_btn.setEnabled(false);
            }
        }
    }

    @Override
    public void onCheckPasswordSuccess(BaseRes baseRes) {
        // Loading is shown and login started only when the response reports success; otherwise
        // nothing happens here.
        if (baseRes.isSuccess()) {
            showLoading(getString(R.string.logining_holdon), true);
            enterpriseLogin();
        }
    }

    private void enterpriseLogin() {
        if (TextUtils.isEmpty(presenter.getOrgID())) {
            return;
        }
        // The request is signed with seconds since the epoch: for time 1234 and secret S, the
        // string "time=1234&jhappsecret=S" is MD5-hashed into the code, and the same time is sent
        // alongside it.
        long time = System.currentTimeMillis() / 1000;

        EnterpriseLoginReq req = new EnterpriseLoginReq();
        EnterpriseLoginReq.MobLoginDTOBean bean = new EnterpriseLoginReq.MobLoginDTOBean();
        bean.setAppId(AppSystem.getInstance().getAppId());
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("time=").append(time)
                .append("&jhappsecret=").append(SharedPreferencesUtil.getInstance().getJhAppSecret());
        bean.setCode(Md5Util.getMD5Str(stringBuffer.toString()));
        bean.setTime(time + "");
        bean.setJhAppId(SharedPreferencesUtil.getInstance().getJhAppId());
        bean.setOrgId(presenter.getOrgID());
        req.setMobLoginDTO(bean);
        LoginTask logintask = new LoginTask(this);
        // The account argument is empty; the org is identified through the JSON request, while the
        // typed password is passed separately.
        logintask.asyncOrgLogin("", et_enterprise_password.getText().toString().trim(), GsonUtil.formatString(req), new LoginTask.ILoginResult() {
            @Override
            public void success(String msg, String typeName) {
                hideLoading();
                // Success steps wait until the self-note check reports back through onState.
                SelfNoteUtils.checkSelfNote(LoginEnterpriseActivity.this, new OnCheckNoteWork() {
                    @Override
                    public void onState(boolean showNote) {
                        LoginSuccessEvent event = new LoginSuccessEvent();
                        EventControler.getDefault().post(event);
                        CollectService.startCollectService(LoginEnterpriseActivity.this, CollectDBHelper.UploadInfoType.location);
                        CollectDBHelper.getInstance(LoginEnterpriseActivity.this).setDataUploadState(true);
                        showToast(R.string.login_success);
                        loginSuccessInitSocket();
                        LoginSuccessEvent loginSuccessEvent = new LoginSuccessEvent();
                        // This second event carries businessType, businessMsg and this activity as
                        // context for listeners that act on the business data.
                        loginSuccessEvent.setRequestCode(businessType);
                        loginSuccessEvent.setBusinessMsg(businessMsg);
                        loginSuccessEvent.setContext(LoginEnterpriseActivity.this);
                        EventControler.getDefault().post(loginSuccessEvent);
                        dealStartApp(LoginEnterpriseActivity.this);
                        // When a note is shown, finishing is delayed by 1000 ms; otherwise the
                        // screen closes at once.
                        if (showNote) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);

                        } else {
                            finish();
                        }

                    }

                });

            }

            @Override
            public void failed(String errorMsg) {
                // A failed login only hides the loading indicator.
                hideLoading();
            }
        });


    }

    @Override
    public void onAgreeClick(boolean isAgree) {
        // This check uses a non-empty password rather than isCheckPassword, so it can enable the
        // button for a password the text watchers would reject.
        isSelected = isAgree;
        if (TextUtils.isEmpty(et_enterprise_password.getText()) || TextUtils.isEmpty(load_account.getText()) || !isAgree || TextUtils.isEmpty(tv_store.getText())) {
            tv_enterprise_btn.setEnabled(false);
        } else {
            tv_enterprise_btn.setEnabled(true);
        }
    }

    private void dealStartApp(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> appList = am.getRunningTasks(2);
        if (null != appList) {
            ActivityManager.RunningTaskInfo runningTaskInfo1 = appList.get(0);
            int numActivities = runningTaskInfo1.numActivities;
        }
    }

    public void onEventMainThread(SelectNotifyEvent event) {
        // Only skipType 1 applies the picked store to the label and presenter; the overlay closes
        // for any event.
        if (event.getSkipType() == 1) {
            StoreDataRes.Store store = event.getStore();
            tv_store.setText(store.getStoreName());
            presenter.setStoreId(store.getStoreId());
            presenter.setOrgID(store.getOrgId());
        }
        hideDialog();
    }

    public void onEventMainThread(OrgLoginEvent event) {
        // Shows the event's message as a long centered toast after hiding the loading indicator.
        hideLoading();
        Toast toast = Toast.makeText(this, event.getLoginMsg(), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void onEventMainThread(CloseLoginEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Undoes the three registrations made in onCreate and initListener, so this activity stops
        // receiving events, logout calls and location updates.
        super.onDestroy();
        EventControler.getDefault().unregister(this);
        ILoginService.getIntance().unregisterLogoutListener(doAfterLoginOut);
        locationService.unregisterListener(this);
    }

    /**
     * 服务器返回登录成功后，初始化Socket的相关参数
     */
    public static void loginSuccessInitSocket() {
        String contextString = ContextDTO.getOriginString();
        if (contextString != null) {
            String userId = ContextDTO.getInstance().getLoginUserID();
            ContextDTO.ReturnInfo returnUser = GsonUtil.parseMessage(contextString, ContextDTO.ReturnInfo.class);
            Map<String, Object> contextDTOMap = returnUser.getContextDTO();
            String object = GsonUtil.format(contextDTOMap);
            SocketApi.getInstance(AppSystem.getInstance().getContext()).initSocket(AppSystem.getInstance().getAppId(), ContextDTO.getUserId());
            OrgLoginTask orgLoginTask = new OrgLoginTask(
                    AppSystem.getInstance().getContext(), userId, object, new ITaskCallBack() {
                @Override
                public void success(Object result) {
                    // On success the last user's status code is set to 1 before the activation and
                    // IM events are posted.
                    UpdateOrgInfoUtils.getInstance().setUserStatusCode(
                            AppSystem.getInstance().getContext(), ILoginService.getIntance().getLastUserId(), 1);

                    // 激活登录
                    LoginSuccessNotifyCCPEvent notifyCCPEvent = new LoginSuccessNotifyCCPEvent();
                    EventControler.getDefault().post(notifyCCPEvent);

                    // 登录IM
                    InitSocketEvent initSocketEvent = new InitSocketEvent();
                    initSocketEvent.setContext(AppSystem.getInstance().getContext());
                    initSocketEvent.setMsgType("oa_msg");
                    EventControler.getDefault().post(initSocketEvent);
                }

                @Override
                public void fail(Object error) {
                    // 发送登录失败
                    LoginFailNotifyCCPEvent event = new LoginFailNotifyCCPEvent();
                    // The error must be a String or null, since it is cast directly.
                    String errorMsg = (String) error;
                    event.setError(errorMsg);
                    EventControler.getDefault().post(event);
                }
            });
            // The task is queued only for a non-empty user ID; otherwise a JHException is thrown
            // and caught at once, so only a stack trace is printed and no task runs.
            if (!TextUtils.isEmpty(userId)){
                excutor.appendTask(orgLoginTask);
            } else {
                try {
                    throw new JHException("Network_requests_userId_is_empty");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onLocationChanged(LocationInfo info, boolean isPositionSuccess) {
        // The info is kept even when isPositionSuccess is false.
        locationInfo = info;
    }

    private void logoutAccount() {

        // Anonymous account data and the meal token are wiped before the logout decision below.
        SharedPreferencesUtil.getInstance().saveAnonymousRegisterAccount("");
        SharedPreferencesUtil.getInstance().saveAnonymousRegisterPass("");
        SharedPreferencesUtil.getInstance().saveAnonymousUserId("");
        SharedPreferencesUtil.getInstance().setOrderMealToken("");

        final String contextString = ContextDTO.getOriginString();
        // With a stored login context, logout goes through ILoginService; with none,
        // doAfterLoginOut runs directly and continues the enterprise login.
        if (contextString != null && contextString.length() > 0) {
            ILoginService.getIntance().logout(this);
        } else {
            doAfterLoginOut.doAfterLogout();
        }
    }


    //==== 退出 =====
    private void clearLoginInfo() {
        // 清除登录信息
        UserInfoController.getDefault().clearBasicAndNotify();
        UserInfoController.getDefault().clearEmpAndNotify();
        UserInfoController.getDefault().clearExtAndNotify();

        // 清除缓存
        SharedPreferencesUtil.getInstance().doClearSession();
        SharedPreferencesUtil.getInstance().doClearAccount();

        // Identity -1 and an empty check-org value put these settings back to their logged-out
        // state after the session and account are cleared.
        SharedPreferencesUtil.getInstance().saveUserIdentity(-1);
        SharedPreferencesUtil.getInstance().saveCheckOrg(
                "");
    }

    @Override
    public void onBackPressed() {
        // Posts CloseLoginEvent so the back key closes the screen the same way as the back button.
        super.onBackPressed();
        CloseLoginEvent closeLoginEvent = new CloseLoginEvent();
        EventControler.getDefault().post(closeLoginEvent);
        finish();
    }

    /**
     * 检查一键登录
     */
    private void checkFastLogin(){
        // 检查是否配置了可以使用一键登录
        if (!"1".equals(AppSystem.getInstance().readXMLFromAssets("appId.xml", "OneClickLoginIsEnable"))) {
            // One-key login proceeds only when the assets flag reads exactly "1"; a missing or
            // other value stops here.
            return;
        }
        // 检查sim卡情况
        boolean checkSimResult = checkSim();
        // checkSim rejects only a device with phone-state permission and no active SIM
        // subscription.
        if (!checkSimResult) {
            return;
        }
        startFastlogin(businessMsg, businessType);
    }

    JiGuangInterface jiGuangInterface = null;
    private void startFastlogin(String businessMsg, int businessType) {
        // The implementation is looked up once and reused; isFastLoginPage records whether the
        // one-key flow was started.
        if (jiGuangInterface == null) {
            jiGuangInterface = (JiGuangInterface) ImplerControl.getInstance().getImpl("JiGuangLib", "JiGuangInterface", null);
        }
        if (jiGuangInterface != null) {
            jiGuangInterface.initFastLogin(false,this);
            // 使用业务数据启动
            jiGuangInterface.startFastlogin(LoginEnterpriseActivity.this, businessMsg,businessType);

            isFastLoginPage = true;
        } else {
            isFastLoginPage = false;
        }
    }


    boolean isFastLoginPage = false;

    private boolean checkSim() {
        // Returns true when phone-state permission is missing or any exception occurs, and false
        // only when permission is granted and no subscription is active.
        boolean result = true;
        try {
            SubscriptionManager mSubscriptionManager = SubscriptionManager.from(this);
            // 没有读取电话状态权限时不做限制
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            if (mSubscriptionManager.getActiveSubscriptionInfoCount() == 0){
                return false;
            }
        }catch (Exception e) {

        }
        return result;
    }

    @Override
    public void onComponentNotExisted() {

    }

    @Override
    public void onError(String code, String msg) {

    }

    @Override
    public void loginSuccessBack(final int businessType, String businessMsg, String shareApp) {
        // A one-key login success closes this screen.
        finish();
    }

    @Override
    public void closeFaskLogin() {
        // Closing the one-key page or switching to another login method clears the flag set in
        // startFastlogin.
        isFastLoginPage = false;
    }

    @Override
    public void turnToOtherLogin() {
        isFastLoginPage = false;
    }
}
