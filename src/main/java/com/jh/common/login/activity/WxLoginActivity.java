/*
 * A WeChat-first login screen: its own button starts WeChat login through a pluggable third-party
 * login view, and the same view lists the other login methods below it. Creation registers the
 * activity on the event bus, binds the layout views, then builds and embeds the third-party view;
 * the bus is unregistered in onDestroy. WeChat login runs only when the agreement switch is on,
 * storage permission has been requested, and the 500 ms click guard passes. A successful login, a
 * CloseLoginEvent, a bind result or a fast-login success callback each finish the screen.
 */
package com.jh.common.login.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.jh.common.app.application.AppSystem;
import com.jh.common.enterpriselogin.activity.LoginEnterpriseActivity;
import com.jh.common.enterpriselogin.event.CloseLoginEvent;
import com.jh.common.login.ILoginSuccessActivity;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.event.LoginSuccessEvent;
import com.jh.common.login.view.LoginAgreeNewView;
import com.jh.common.login.view.LoginTitleView;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jiguanginterface.interfaces.FastLoginBackInterface;
import com.jh.jiguanginterface.interfaces.JiGuangInterface;
import com.jh.permission.JHPermission;
import com.pelmedor.commonlib.publiccomponent.R;
import com.pelmedor.thirdlogininterface.callback.IThirdLoginStatusChange;
import com.pelmedor.thirdlogininterface.constant.ThirdLoginConstants;
import com.pelmedor.thirdlogininterface.constant.ThirdLoginType;
import com.pelmedor.thirdlogininterface.interfaces.IThirdLoginProvider;
import com.pelmedor.thirdlogininterface.interfaces.IThirdLoginView;

public class WxLoginActivity extends ILoginSuccessActivity implements LoginAgreeNewView.OnAgreeClickListener,
        View.OnClickListener, FastLoginBackInterface {

    private LoginTitleView wx_login_title_view;
    private ImageView iv_current_app_logo;
    private RelativeLayout rl_wx_login;
    private LoginAgreeNewView wx_login_agree_view;
    private LinearLayout thirdloginViewLL;
    /**
     * Mirrors the agreement switch as last reported through onAgreeClick; onLogin ignores clicks
     * while it is false.
     */
    private boolean isSelect;
    private TextView tv_app_name;
    private boolean isStartThirdLogin = false;

    /**
     * Static, so the click guard is shared by every instance of this screen, not reset per
     * instance.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_login);
        // Needed for the two onEventMainThread handlers below to receive events; onDestroy removes
        // the registration.
        EventControler.getDefault().register(this);
        initView();
        // Must run after initView, because it adds the third-party view into thirdloginViewLL,
        // which initView looks up.
        dealThirdLogin();
    }

    public static void startWXLogin(Context context){
        Intent intent = new Intent(context,WxLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Any screen posting CloseLoginEvent, including this one's onBackPressed, closes this
     * activity.
     */
    public void onEventMainThread(CloseLoginEvent closeLoginEvent) {
        finish();
    }

    /**
     * Third-party success posts this event instead of calling finish directly, so this screen
     * closes through the same path as any other listener.
     */
    public void onEventMainThread(LoginSuccessEvent loginSuccessEvent) {
        finish();
    }


    private void initView() {
        wx_login_title_view = findViewById(R.id.wx_login_title_view);
        iv_current_app_logo = findViewById(R.id.iv_current_app_logo);
        rl_wx_login = findViewById(R.id.rl_wx_login);
        wx_login_agree_view = findViewById(R.id.wx_login_agree_view);
        wx_login_agree_view.setSwitchViewVisible(View.VISIBLE);
        thirdloginViewLL = findViewById(R.id.thirdloginViewLL);
        tv_app_name = findViewById(R.id.tv_app_name);
        tv_app_name.setText(AppSystem.getInstance().getAPPName());
        wx_login_title_view.setOnLoginTitleViewListener(new LoginTitleView.OnLoginTitleViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        wx_login_agree_view.setOnAgreeClickListener(this);
        rl_wx_login.setOnClickListener(this);
    }

    private IThirdLoginProvider loginProvider;
    private IThirdLoginView thirdView;

    private void dealThirdLogin() {
        // When no provider implementation is registered, the lookup yields null and the
        // third-party area stays empty, leaving only the WeChat button.
        loginProvider = (IThirdLoginProvider) ImplerControl.getInstance().getImpl(ThirdLoginConstants.ThirdLogin, "IThirdLoginProvider", null);
        if (loginProvider != null) {
            boolean isShow = loginProvider.hasShowCondition();
            if (isShow) {
                thirdView = loginProvider.getThirdLoginView(this);
                // The WeChat entry is dropped from the shared view because this screen already has
                // its own WeChat button, rl_wx_login.
                thirdView.removeData(ThirdLoginType.wechatLogiin);
                thirdView.setLoginStatusChangeListener(new IThirdLoginStatusChange() {
                    @Override
                    public void onSucess(ThirdLoginType loginType) {
                        showToast("登录成功");
                        isStartThirdLogin = false;
                        hideLoading();
                        LoginSuccessEvent loginSuccessEvent = new LoginSuccessEvent();
                        EventControler.getDefault().post(loginSuccessEvent);

                    }

                    // Routes the other login methods the view offers to their own screens; one-key
                    // login instead goes through checkFastLogin, which can return without doing
                    // anything.
                    @Override
                    public void onStart(ThirdLoginType loginType) {
                        switch (loginType) {
                            //账号密码登录
                            case pwdLogin:
                                startActivity(LoginPasswordActivity.getIntent(WxLoginActivity.this, "", 0));
                                break;
                            //短信验证码登录
                            case msgcodeLogin:
                                LoginActivity.startLogin(WxLoginActivity.this);
                                break;
                            //本机号码一键登录
                            case onekeyLogin:
                                checkFastLogin();
                                break;
                            //企业登录
                            case companyLogin:
                                LoginEnterpriseActivity.startActivity(WxLoginActivity.this, "", 0);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(ThirdLoginType loginType, String msg) {
                        showToast("登录失败");
                        isStartThirdLogin = false;
                        hideLoading();
                    }

                    @Override
                    public void onCancel(ThirdLoginType loginType) {
                        showToast("登录取消");
                        isStartThirdLogin = false;
                        hideLoading();
                    }

                    // Binding ends this screen directly, without posting a success event.
                    @Override
                    public void onBind(ThirdLoginType loginType) {
                        hideLoading();
                        finish();
                    }
                });
                // A view instance can already be attached elsewhere, and addView rejects a child
                // that has a parent; the old parent is emptied of all its children first.
                if (null != thirdView) {
                    thirdloginViewLL.removeAllViews();
                    if (((View) thirdView).getParent() != null) {
                        ViewGroup vp = ((ViewGroup) ((View) thirdView).getParent());
                        if (vp != null)
                            vp.removeAllViews();
                    }
                    thirdloginViewLL.addView((View) thirdView);
                }
            }
        }
    }

    @Override
    public void onAgreeClick(boolean checked) {
        // Swaps the button background so its look follows the switch state; the button stays
        // clickable either way, and onLogin checks isSelect.
        isSelect = checked;
        if (checked){
            rl_wx_login.setBackgroundResource(R.drawable.rgbddddddra30);
        }else {
            rl_wx_login.setBackgroundResource(R.drawable.rgb428bfera30);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_wx_login) {
            // Asks for storage permission first and passes onLogin as the runnable the permission
            // helper runs.
            JHPermission.getInstance(this).preparePermissions(JHPermission.PERMISSIONS_STORAGE, new Runnable() {
                @Override
                public void run() {
                    onLogin();
                }
            },"请您开启存储权限!");

        }
    }

    /**
     * Clicks less than 500 ms apart are dropped: a click at 1000 ms sets the stamp, one at 1300 ms
     * (300 < 500) returns without updating it, and one at 1600 ms (600 ms later) proceeds.
     */
    private void onLogin(){
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = currentTime;
        // WeChat login starts only with the agreement switch on and a third-party view present.
        if (isSelect){
            if (null != thirdView) {
                thirdView.wechatLogin();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Posting CloseLoginEvent also reaches this activity's own handler, which calls finish as
        // well.
        super.onBackPressed();
        CloseLoginEvent closeLoginEvent = new CloseLoginEvent();
        EventControler.getDefault().post(closeLoginEvent);
        finish();
    }

    JiGuangInterface jiGuangInterface = null;
    boolean isFastLoginPage = false;

    /**
     * 一键登录验证
     */
    private void checkFastLogin() {
        // One-key login is on only when the asset flag reads exactly "1"; a missing value or any
        // other value returns early.
        String oneClickLogin = AppSystem.getInstance().readXMLFromAssets("appId.xml", "OneClickLoginIsEnable");
        if (!"1".equals(oneClickLogin))
            return;
        if (!checkSim()) {
            return;
        }

        // The implementation is looked up once and cached; when the lookup returns null, one-key
        // login is skipped.
        if (jiGuangInterface == null)
            jiGuangInterface = (JiGuangInterface) ImplerControl.getInstance().getImpl("JiGuangLib", "JiGuangInterface", null);
        if (jiGuangInterface != null) {
            // Initialisation comes before the start call; this activity is passed as the
            // FastLoginBackInterface that receives the result callbacks below.
            jiGuangInterface.initFastLogin(false, this);
            jiGuangInterface.startFastlogin(this, "", 0);
            isFastLoginPage = true;
        } else {
            isFastLoginPage = false;
        }
    }

    /**
     * Returns false only when permission is granted and no active subscription is counted; without
     * READ_PHONE_STATE, or on an exception, it reports true and the flow goes on.
     */
    private boolean checkSim() {
        boolean isSimReady = true;
        try {
            SubscriptionManager localSubscriptionManager = SubscriptionManager.from(this);
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            if (localSubscriptionManager.getActiveSubscriptionInfoCount() == 0) {
                isSimReady = false;
            } else {
                isSimReady = true;//SIM插入啦
            }

        } catch (Exception e) {

        }
        return isSimReady;
    }

    @Override
    public void loginSuccessBack(int code, String msg, String where) {
        finish();
    }

    @Override
    public void closeFaskLogin() {
        isFastLoginPage = false;
    }

    @Override
    public void turnToOtherLogin() {
        isFastLoginPage = false;
    }


}
