package com.jh.common.enterpriselogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.accountmanager.AccountChagePasswordActivity;
import com.jh.accountmanager.AccountLogOffActivity;
import com.jh.accountmanager.FindBusinessPswActivity;
import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.common.enterpriselogin.activity.ChangeEnterprisePasswordActivity;
import com.jh.common.enterpriselogin.activity.ForgetEnterprisePasswordActivity;
import com.jh.common.enterpriselogin.activity.LoginEnterpriseActivity;
import com.jh.common.enterpriselogin.model.res.StoreDataRes;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginTask;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.login.activity.CodeActivity;
import com.jh.gongchengnew.R;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.testing.ScreenTest;
import com.jh.testserver.LocalServer;
import com.jh.util.GsonUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/**
 * The enterprise login and password screens and the account screens, as a logged-in user reaches
 * them (the enterprise login also logged out), against the servers on this machine.
 */
public class EnterpriseAndAccountScreensTest extends ScreenTest {
    private static final String USER_SV = "/Pelmedor.AMP.CBC.SV.UserSV.svc/";
    private static final String PHONE = "13800000000";
    /** The screen that the user comes from. */
    private Activity from;

    @BeforeClass
    public static void answers() {
        server.answer(USER_SV + "MobLoginWithAuthCode",
                "{\"IsSuccess\":true,\"Message\":\"ok\",\"ContextDTO\":{\"LoginUserID\":\"u1\",\"LoginUserCode\":\"" + PHONE + "\",\"SessionID\":\"s1\"}}");
    }

    @Before
    public void logIn() throws InterruptedException {
        SharedPreferencesUtil.getInstance().doClearSession();
        new LoginTask(RuntimeEnvironment.getApplication()).asyncLogin(PHONE, "secret1", false, new LoginTask.ILoginResult() {
            @Override
            public void success(String message, String userId) {
            }

            @Override
            public void failed(String message) {
            }
        });
        await(() -> ILoginService.getIntance().isUserLogin());
        from = Robolectric.buildActivity(Activity.class).setup().get();
        // The app's task, with the screen that the user comes from under the one opened.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 2;
        shadowOf((ActivityManager) from.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private LoginEnterpriseActivity enterpriseLogin(String password) throws InterruptedException {
        return enterpriseLogin(password, -1);
    }

    private LoginEnterpriseActivity enterpriseLogin(String password, int businessType) throws InterruptedException {
        LoginEnterpriseActivity.startActivity(from, "", businessType);
        Intent opened = shadowOf(from).getNextStartedActivity();
        LoginEnterpriseActivity activity = Robolectric.buildActivity(LoginEnterpriseActivity.class, opened).setup().get();
        type(activity, R.id.load_account, "91110000XXXXXXXX1A");
        activity.onStoreSuccess(GsonUtil.parseMessage("{\"IsSuccess\":true,\"StoreList\":[{\"StoreId\":\"s9\",\"StoreName\":\"第一门店\",\"OrgId\":\"o9\"}]}",
                StoreDataRes.class).getStoreList());
        assertEquals("第一门店", ((TextView) activity.findViewById(R.id.tv_store)).getText().toString());
        type(activity, R.id.et_enterprise_password, password);
        activity.findViewById(R.id.agree_switch_view).performClick();
        assertTrue(activity.findViewById(R.id.tv_enterprise_btn).isEnabled());
        activity.findViewById(R.id.tv_enterprise_btn).performClick();
        await(() -> server.body("/Simple/LoginAuth") != null && server.body("/Simple/LoginAuth").contains(password));
        return activity;
    }

    @Test
    public void enterpriseLoginChecksThePasswordThenLogsInToTheStoresOrganisation() throws Exception {
        SharedPreferencesUtil.getInstance().doClearSession(); // the enterprise login is for a user not logged in
        server.answer("/Simple/LoginAuth", "{\"IsSuccess\":true}");
        server.answer(USER_SV + "OrgAdminLogin",
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"admin9\",\"SessionID\":\"s9\"}}");
        LoginEnterpriseActivity activity = enterpriseLogin("store123");
        await(activity::isFinishing);
        String check = server.body("/Simple/LoginAuth");
        assertTrue(check, check.contains("store123") && check.contains("s9"));
        assertTrue(server.body(USER_SV + "OrgAdminLogin").contains("o9"));
        assertEquals("admin9", ILoginService.getIntance().getLoginUserId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void enterpriseLoginNamesAWrongPassword() throws Exception {
        server.answer("/Simple/LoginAuth", "{\"IsSuccess\":false,\"Message\":\"校验失败\"}");
        LoginEnterpriseActivity activity = enterpriseLogin("store124");
        awaitToast();
        assertEquals("密码输入不正确！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.tv_enterprise_btn).isEnabled());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void enterpriseLoginOfBusinessTypeOneChecksThePasswordWhenNoOneIsLoggedIn() throws Exception {
        SharedPreferencesUtil.getInstance().doClearSession();
        server.answer("/Simple/LoginAuth", "{\"IsSuccess\":false,\"Message\":\"校验失败\"}");
        enterpriseLogin("store125", 1);
        String check = server.body("/Simple/LoginAuth");
        assertNotNull("the password is checked", check);
        assertTrue(check, check.contains("store125") && check.contains("s9"));
    }

    @Test
    public void enterpriseLoginPicksOneOfTheLicencesStores() throws Exception {
        LoginEnterpriseActivity.startActivity(from, "", -1);
        LoginEnterpriseActivity activity = Robolectric.buildActivity(LoginEnterpriseActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        activity.onStoreSuccess(GsonUtil.parseMessage("{\"IsSuccess\":true,\"StoreList\":[{\"StoreId\":\"s9\",\"StoreName\":\"第一门店\","
                + "\"OrgId\":\"o9\"},{\"StoreId\":\"s8\",\"StoreName\":\"第二门店\",\"OrgId\":\"o8\"}]}", StoreDataRes.class).getStoreList());
        activity.findViewById(R.id.tv_store).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView stores = activity.findViewById(R.id.rv_enterprise_store);
        assertEquals(2, stores.getAdapter().getItemCount());
        LocalServer.row(stores, 1).findViewById(R.id.ll_item_store).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("第二门店", ((TextView) activity.findViewById(R.id.tv_store)).getText().toString());
    }

    @Test
    public void forgottenEnterprisePasswordAsksForACodeToTheStoresPhone() {
        ForgetEnterprisePasswordActivity.startActivity(from, "", -1);
        Intent opened = shadowOf(from).getNextStartedActivity();
        ForgetEnterprisePasswordActivity activity = Robolectric.buildActivity(ForgetEnterprisePasswordActivity.class, opened).setup().get();
        TextView check = activity.findViewById(R.id.tv_check);
        type(activity, R.id.et_load_account, "1380000");
        assertFalse(check.isEnabled());
        type(activity, R.id.et_load_account, PHONE);
        assertTrue(check.isEnabled());
        assertFalse(activity.findViewById(R.id.tv_enterprise_get_code_btn).isEnabled());
    }

    /** The forgotten-password screen, closed before its location fix came, is not handed the fix. */
    @Test
    public void closedForgottenPasswordScreenGetsNoLaterFix() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) from.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ForgetEnterprisePasswordActivity.startActivity(from, "", -1);
        ForgetEnterprisePasswordActivity activity = Robolectric.buildActivity(ForgetEnterprisePasswordActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().pause().stop().destroy().get();
        LocationUtils.getInstance().onCallBack(new LocationInfo(), false, null);
        assertNull(ReflectionHelpers.getField(activity, "locationInfo"));
    }

    @Test
    public void changeEnterprisePasswordSendsTheNewPasswordForTheStore() throws Exception {
        server.answer("/Simple/SetAuth", "{\"IsSuccess\":true,\"Message\":\"修改成功\"}");
        ChangeEnterprisePasswordActivity.startActivity(from, "s9");
        Intent opened = shadowOf(from).getNextStartedActivity();
        ChangeEnterprisePasswordActivity activity = Robolectric.buildActivity(ChangeEnterprisePasswordActivity.class, opened).setup().get();
        type(activity, R.id.et_password, "store321");
        type(activity, R.id.et_password_confirm, "store321");
        activity.findViewById(R.id.tv_submit).performClick();
        await(activity::isFinishing);
        String sent = server.body("/Simple/SetAuth");
        assertTrue(sent, sent.contains("store321") && sent.contains("s9") && sent.contains("u1"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    private AccountChagePasswordActivity changePassword(String first, String second) {
        AccountChagePasswordActivity activity = Robolectric.buildActivity(AccountChagePasswordActivity.class).setup().get();
        type(activity, R.id.et_password_new, first);
        type(activity, R.id.et_password_new_confim, second);
        activity.findViewById(R.id.btn_confim).performClick();
        return activity;
    }

    @Test
    public void accountPasswordChangeIsSentAndTheScreenCloses() throws Exception {
        server.answer(USER_SV + "ChangePassWord", "{\"IsSuccess\":true,\"Message\":\"ok\"}");
        AccountChagePasswordActivity activity = changePassword("newpw123", "newpw123");
        await(activity::isFinishing);
        assertTrue(server.body(USER_SV + "ChangePassWord").contains("newpw123"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountPasswordChangeRefusesTwoDifferentEntries() throws Exception {
        AccountChagePasswordActivity activity = changePassword("newpw123", "newpw321");
        awaitToast();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void logOffAsksForACodeAndClosesTheAccount() throws Exception {
        server.answer(USER_SV + "AccountGenAuthCodeWithAppIdTryMax", "{\"IsSuccess\":true,\"Message\":\"验证码已发送\"}");
        server.answer(USER_SV + "DisableUser", "{\"IsSuccess\":true,\"Message\":\"ok\"}");
        AccountLogOffActivity.Companion.startActivity(from);
        Intent opened = shadowOf(from).getNextStartedActivity();
        AccountLogOffActivity logOff = Robolectric.buildActivity(AccountLogOffActivity.class, opened).setup().get();
        logOff.findViewById(R.id.account_btn_log_off).performClick();
        Intent codeIntent = shadowOf(logOff).getNextStartedActivity();
        assertEquals(PHONE, codeIntent.getStringExtra("manage_phone"));
        assertEquals(5, codeIntent.getIntExtra("manage_type", -1));

        CodeActivity code = Robolectric.buildActivity(CodeActivity.class, codeIntent).setup().get();
        awaitToast();
        TextView logOffButton = code.findViewById(R.id.public_tv_log_off);
        assertFalse(logOffButton.isEnabled());
        code.onCodeInputCompelet("246810");
        assertTrue(logOffButton.isEnabled());
        logOffButton.performClick();
        Dialog ensure = ShadowDialog.getLatestDialog();
        assertNotNull(ensure);
        ensure.findViewById(R.id.account_log_off_right_now).performClick();
        await(() -> !ILoginService.getIntance().isUserLogin());
        assertTrue(server.body(USER_SV + "DisableUser").contains("246810"));
        assertFalse(ILoginService.getIntance().isUserLogin());
    }

    @Test
    public void businessPasswordScreenShowsItsTitle() {
        FindBusinessPswActivity.startSelf(from);
        Intent opened = shadowOf(from).getNextStartedActivity();
        FindBusinessPswActivity activity = Robolectric.buildActivity(FindBusinessPswActivity.class, opened).setup().get();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("找回交易密码"));
    }
}
