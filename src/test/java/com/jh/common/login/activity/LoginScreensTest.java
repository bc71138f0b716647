package com.jh.common.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.LoginTask;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.login.event.LoginSuccessEvent;
import com.jh.eventControler.EventControler;
import com.jh.gongchengnew.R;
import com.jh.testing.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/**
 * The personal login screens as the app opens them, against the user service on this machine:
 * code login, password login, the code screen, registration, password reset, WeChat login.
 */
public class LoginScreensTest extends ScreenTest {
    private static final String USER_SV = "/Pelmedor.AMP.CBC.SV.UserSV.svc/";
    private static final String PHONE = "13800000000";
    private static final String LOGGED_IN = "{\"IsSuccess\":true,\"Message\":\"ok\",\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s1\"}}";

    @Before
    public void logOut() {
        SharedPreferencesUtil.getInstance().doClearSession();
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void codeLoginAsksForACodeToTheTypedPhone() {
        LoginActivity.startLogin(RuntimeEnvironment.getApplication());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        View codeButton = activity.findViewById(R.id.get_code_btn);

        type(activity, R.id.load_account, PHONE);
        assertFalse(codeButton.isEnabled());
        activity.findViewById(R.id.agree_switch_view).performClick();
        assertTrue(codeButton.isEnabled());
        codeButton.performClick();

        Intent code = nextStarted(activity);
        assertEquals(CodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals(PHONE, code.getStringExtra("manage_phone"));
        assertEquals(3, code.getIntExtra("manage_type", -1));
    }

    @Test
    public void forcedLoginStaysOpenOnTheBackKey() {
        LoginActivity.startLogin(RuntimeEnvironment.getApplication(), true);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The caller waiting for the login (LoginTask's callback) was told. */
    private boolean told;

    private LoginPasswordActivity passwordLogin(String password) throws InterruptedException {
        told = false;
        LoginTask.setLoginCallBack(() -> told = true);
        LoginPasswordActivity activity = Robolectric.buildActivity(LoginPasswordActivity.class,
                LoginPasswordActivity.getIntent(RuntimeEnvironment.getApplication(), "", -1)).setup().get();
        View loginButton = activity.findViewById(R.id.login_btn);
        type(activity, R.id.load_account, PHONE);
        type(activity, R.id.load_password, password);
        activity.findViewById(R.id.agree_switch_view).performClick();
        assertTrue(loginButton.isEnabled());
        loginButton.performClick();
        awaitToast();
        return activity;
    }

    @Test
    public void passwordLoginKeepsTheSessionAndCloses() throws Exception {
        server.answer(USER_SV + "MobLoginWithAuthCode", LOGGED_IN);
        LoginPasswordActivity activity = passwordLogin("secret1");
        await(activity::isFinishing);
        assertTrue(server.body(USER_SV + "MobLoginWithAuthCode").contains("\"Pwd\":\"secret1\""));
        assertTrue(ILoginService.getIntance().isUserLogin());
        assertEquals(PHONE, ILoginService.getIntance().getAccount());
        // The remembered password is not kept as plain text in the login file.
        assertFalse(activity.getSharedPreferences("login", 0).getAll().toString().contains("secret1"));
        assertEquals("u1", ILoginService.getIntance().getLoginUserId());
        assertTrue(told);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passwordLoginShowsTheServicesRefusal() throws Exception {
        server.answer(USER_SV + "MobLoginWithAuthCode", "{\"IsSuccess\":false,\"Message\":\"密码错误\"}");
        LoginPasswordActivity activity = passwordLogin("guess12");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(ILoginService.getIntance().isUserLogin());
        assertFalse(told);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void passwordLoginStaysOffWithAShortPassword() {
        LoginPasswordActivity activity = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        activity.findViewById(R.id.agree_switch_view).performClick();
        type(activity, R.id.load_account, PHONE);
        type(activity, R.id.load_password, "12345");
        assertFalse(activity.findViewById(R.id.login_btn).isEnabled());
    }

    private CodeActivity codeScreen(Intent intent) throws InterruptedException {
        CodeActivity activity = Robolectric.buildActivity(CodeActivity.class, intent).setup().get();
        awaitToast();
        return activity;
    }

    @Test
    public void codeScreenSendsACodeAndLogsInWithIt() throws Exception {
        server.answer(USER_SV + "AccountGenAuthCodeWithAppIdTryMax", "{\"IsSuccess\":true,\"Message\":\"验证码已发送\"}");
        server.answer(USER_SV + "MobLoginWithAuthCode", LOGGED_IN);
        CodeActivity activity = codeScreen(CodeActivity.getIntent(RuntimeEnvironment.getApplication(), PHONE, 3));
        assertEquals("6位验证码已发送至 +86 " + PHONE, ((TextView) activity.findViewById(R.id.tv_prompt)).getText().toString());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(server.body(USER_SV + "AccountGenAuthCodeWithAppIdTryMax").contains(PHONE));
        assertFalse(activity.findViewById(R.id.code_btn).isEnabled());

        activity.onCodeInputCompelet("123456");
        await(() -> ILoginService.getIntance().isUserLogin());
        assertTrue(server.body(USER_SV + "MobLoginWithAuthCode").contains("123456"));
        assertTrue(ILoginService.getIntance().isUserLogin());
    }

    @Test
    public void codeScreenAsksForAnImageCodeAfterTooManyCodes() throws Exception {
        server.answer(USER_SV + "AccountGenAuthCodeWithAppIdTryMax", "{\"IsSuccess\":false,\"StatusCode\":\"TryMax\",\"Message\":\"获取次数过多\"}");
        CodeActivity activity = codeScreen(CodeActivity.getIntent(RuntimeEnvironment.getApplication(), PHONE, 3));
        assertEquals("获取次数过多", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.code_max_check_view).getVisibility());
        assertTrue(activity.findViewById(R.id.code_btn).isEnabled());
    }

    private RegisterActivity register() throws InterruptedException {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class,
                RegisterActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        activity.findViewById(R.id.agree_switch_view).performClick();
        type(activity, R.id.account_view, PHONE);
        type(activity, R.id.password_view, "abc123");
        activity.findViewById(R.id.register_btn).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return activity;
    }

    @Test
    public void registerGoesOnToTheCodeForANewPhone() throws Exception {
        server.answer(USER_SV + "CheckAccountIsRegistered", "{\"IsSuccess\":false,\"Message\":\"未注册\"}");
        Intent code = nextStarted(register());
        assertEquals(CodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals(PHONE, code.getStringExtra("manage_phone"));
        assertEquals("abc123", code.getStringExtra("manage_password"));
        assertEquals(0, code.getIntExtra("manage_type", -1));
    }

    @Test
    public void registerRefusesARegisteredPhone() throws Exception {
        server.answer(USER_SV + "CheckAccountIsRegistered", "{\"IsSuccess\":true,\"Message\":\"该手机号已注册\"}");
        RegisterActivity activity = register();
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted(activity));
    }

    private ResetPasswordActivity reset(String first, String second) {
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class,
                ResetPasswordActivity.getIntent(RuntimeEnvironment.getApplication(), PHONE, "654321")).setup().get();
        type(activity, R.id.first_password_view, first);
        type(activity, R.id.second_password_view, second);
        activity.findViewById(R.id.reset_btn).performClick();
        return activity;
    }

    @Test
    public void resetSetsTheNewPasswordAndLogsInWithIt() throws Exception {
        server.answer(USER_SV + "ResetPwdWithAuthCodePhone", "{\"IsSuccess\":true,\"Message\":\"ok\"}");
        server.answer(USER_SV + "MobLoginWithAuthCode", LOGGED_IN);
        reset("newpw123", "newpw123");
        await(() -> ILoginService.getIntance().isUserLogin());
        String sent = server.body(USER_SV + "ResetPwdWithAuthCodePhone");
        assertTrue(sent, sent.contains("654321") && sent.contains("newpw123"));
        assertTrue(server.body(USER_SV + "MobLoginWithAuthCode").contains("newpw123"));
        assertTrue(ILoginService.getIntance().isUserLogin());
    }

    @Test
    public void resetRefusesTwoDifferentPasswords() {
        ResetPasswordActivity activity = reset("newpw123", "newpw124");
        assertEquals(activity.getString(R.string.input_not_as_befor), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatLoginShowsTheAppAndClosesOnceLoggedIn() {
        LoginPasswordActivity login = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        WxLoginActivity.startWXLogin(login);
        Intent opened = nextStarted(login);
        WxLoginActivity activity = Robolectric.buildActivity(WxLoginActivity.class, opened).setup().get();
        assertNotNull(AppSystem.getInstance().getAPPName());
        assertEquals(AppSystem.getInstance().getAPPName(), ((TextView) activity.findViewById(R.id.tv_app_name)).getText().toString());
        EventControler.getDefault().post(new LoginSuccessEvent());
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
