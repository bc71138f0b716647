package com.pelmedor.thirdlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.login.ILoginService;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.login.activity.CodeActivity;
import com.jh.common.regisiter.view.CaptchaViewNew;
import com.jh.gongchengnew.R;
import com.jh.gongchengnew.wxapi.WXEntryActivity;
import com.jh.testing.ScreenTest;
import com.pelmedor.thirdlogin.activity.ThirdAccountBindActivity;
import com.pelmedor.thirdlogin.activity.ThirdAccountBindOldActivity;
import com.pelmedor.thirdlogin.impl.WXLoginManager;
import com.jh.component.getImpl.ImplerControl;
import com.pelmedor.thirdlogin.interfaces.IThirdLoginResult;
import com.pelmedor.thirdlogin.interfaces.ThirdLoginProvider;
import com.pelmedor.thirdlogininterface.constant.ThirdLoginConstants;
import com.pelmedor.thirdlogin.third.ThirdLoginView;
import com.pelmedor.thirdlogininterface.callback.IThirdLoginStatusChange;
import com.pelmedor.thirdlogininterface.constant.ThirdLoginType;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Third-party sign-in: binding a signed-in third-party account to a phone account (the code screen
 * and the older bind screen), the row of login ways, and WeChat's answer coming back through
 * WXEntryActivity; the user service answers from this machine.
 */
public class ThirdLoginScreensTest extends ScreenTest {
    private static final String USER_SV = "/Pelmedor.AMP.CBC.SV.UserSV.svc/";
    private static final String PHONE = "13800000000";

    @BeforeClass
    public static void answers() {
        // These answers hold for the whole class. The bind answer returns the account and a
        // password, and the login that follows must send that password (see the check on bound99).
        server.answer(USER_SV + "MobClientThirdLogin", "{\"IsSuccess\":true,\"Account\":\"" + PHONE + "\",\"PWD\":\"bound99\"}");
        server.answer(USER_SV + "MobLoginWithAuthCode", "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u7\",\"SessionID\":\"s7\"}}");
        server.answer(USER_SV + "AccountGenAuthCodeWithAppIdTryMax", "{\"IsSuccess\":true,\"Message\":\"验证码已发送\"}");
    }

    @Before
    public void logOut() {
        // Every test starts logged out, so waiting for isUserLogin only succeeds through that
        // test's own login.
        SharedPreferencesUtil.getInstance().doClearSession();
    }

    @Test
    public void bindScreenBindsThePhoneWithItsCodeAndLogsIn() throws Exception {
        // This answer is set per test, unlike the class-wide answers above.
        server.answer(USER_SV + "CheckAccountIsRegistered", "{\"IsSuccess\":true}");
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        ThirdAccountBindActivity.startActivity(login, "qq-token", "", "小明", 3);
        Intent opened = shadowOf(login).getNextStartedActivity();
        ThirdAccountBindActivity bind = Robolectric.buildActivity(ThirdAccountBindActivity.class, opened).setup().get();
        type(bind, R.id.account_view, PHONE);
        // The agreement switch is clicked before next.
        bind.findViewById(R.id.agree_switch_view).performClick();
        bind.findViewById(R.id.next_btn).performClick();
        Intent codeIntent = shadowOf(bind).getNextStartedActivity();
        assertEquals(4, codeIntent.getIntExtra("manage_type", -1));

        CodeActivity code = Robolectric.buildActivity(CodeActivity.class, codeIntent).setup().get();
        // Waits until the code request has been answered with a toast before the code is entered.
        await(() -> ShadowToast.getLatestToast() != null);
        code.onCodeInputCompelet("135790");
        await(() -> ILoginService.getIntance().isUserLogin());
        String sent = server.body(USER_SV + "MobClientThirdLogin");
        // The bind request must carry the third-party token, the typed code and the phone
        // together.
        assertTrue(sent, sent.contains("qq-token") && sent.contains("135790") && sent.contains(PHONE));
        assertTrue(server.body(USER_SV + "MobLoginWithAuthCode").contains("bound99"));
        assertEquals("u7", ILoginService.getIntance().getLoginUserId());
    }

    /**
     * Opens the older bind screen through its own static start, using the intent it fires from a
     * plain activity.
     */
    private ThirdAccountBindOldActivity oldBindScreen() {
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        ThirdAccountBindOldActivity.startActivity(login, "wb-token", "", "小红", 5);
        Intent opened = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(ThirdAccountBindOldActivity.class, opened).setup().get();
    }

    @Test
    public void olderBindScreenBindsAnExistingAccount() throws Exception {
        ThirdAccountBindOldActivity activity = oldBindScreen();
        type(activity, R.id.load_account, PHONE);
        type(activity, R.id.load_password, "mypass1");
        activity.findViewById(R.id.load_buttong).performClick();
        // The screen finishes only after the bind and the login that follows it have both been
        // answered.
        await(activity::isFinishing);
        String sent = server.body(USER_SV + "MobClientThirdLogin");
        assertTrue(sent, sent.contains("wb-token") && sent.contains("mypass1"));
        assertEquals("u7", ILoginService.getIntance().getLoginUserId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void olderBindScreenAsksForTheAccountFirst() {
        ThirdAccountBindOldActivity activity = oldBindScreen();
        activity.findViewById(R.id.load_buttong).performClick();
        // No wait is needed here: the toast is checked right after the click.
        assertEquals(activity.getString(R.string.input_account_first_please), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void olderBindScreenSendsTheImageCodeWithItsCodeRequest() throws Exception {
        // A failing answer drives the error path: its message is shown, the image code field is
        // cleared and the code button is enabled again.
        server.answer(USER_SV + "AccountGenAuthCodePhoneWithPicAndAppIdNew", "{\"IsSuccess\":false,\"StatusCode\":\"500\",\"Message\":\"图形验证码错误\"}");
        // The cookie handed out with the image code must come back on the code request (checked
        // below).
        server.setCookie("/Register/GetValidateCode", "captcha=c42; Path=/");
        ThirdAccountBindOldActivity activity = oldBindScreen();
        CaptchaViewNew imageCode = activity.findViewById(R.id.captcha_layout);
        // Waits until the image code view holds the cookie, so the code request is made after it
        // has arrived.
        await(() -> imageCode.getResCookie() != null);
        type(activity, R.id.register_phonenum_et, PHONE);
        type(activity, R.id.register_captcha_et, "x7k2");
        activity.findViewById(R.id.security_code_bt).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        String sent = server.body(USER_SV + "AccountGenAuthCodePhoneWithPicAndAppIdNew");
        assertTrue(sent, sent.contains("\"PicAuthCode\":\"x7k2\"") && sent.contains(PHONE));
        assertEquals("captcha=c42; Path=/", server.cookie(USER_SV + "AccountGenAuthCodePhoneWithPicAndAppIdNew"));
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) activity.findViewById(R.id.register_captcha_et)).getText().toString());
        assertTrue(activity.findViewById(R.id.security_code_bt).isEnabled());
    }

    @Test
    public void loginScreensFindTheThirdPartyRowButNoKeysToShowIt() {
        Object provider = ImplerControl.getInstance().getImpl(ThirdLoginConstants.ThirdLogin, "IThirdLoginProvider", null);
        assertTrue(provider instanceof ThirdLoginProvider);
        // The provider is found, but it reports no condition for showing the row.
        assertFalse(((ThirdLoginProvider) provider).hasShowCondition());
    }

    @Test
    public void loginWaysRowOffersTheConfiguredWays() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinkedHashMap<String, String> keys = new LinkedHashMap<>();
        // With only a QQ key, and with msgcodeLogin removed below, the row holds two items and the
        // first one is pwdLogin.
        keys.put(ThirdLoginView.KEY_QQ, "1101");
        ThirdLoginView view = new ThirdLoginView(activity, keys);
        List<ThirdLoginType> started = new ArrayList<>();
        view.setLoginStatusChangeListener(new IThirdLoginStatusChange() {
            public void onStart(ThirdLoginType type) {
                started.add(type);
            }

            public void onSucess(ThirdLoginType type) {
            }

            public void onError(ThirdLoginType type, String message) {
            }

            public void onCancel(ThirdLoginType type) {
            }

            public void onBind(ThirdLoginType type) {
            }
        });
        view.removeData(ThirdLoginType.msgcodeLogin);
        RecyclerView icons = view.findViewById(R.id.thirdicons);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would be null.
        icons.measure(1000, 1000);
        icons.layout(0, 0, 1000, 1000);
        assertEquals(2, icons.getAdapter().getItemCount());
        icons.getChildAt(0).findViewById(R.id.item_container).performClick();
        assertEquals(ThirdLoginType.pwdLogin, started.get(0));
    }

    @Test
    public void wechatAnswerReachesTheWechatLogin() {
        List<ThirdLoginType> cancelled = new ArrayList<>();
        WXLoginManager.getInstance().setThirdLoginListener(new IThirdLoginResult() {
            public void onSucess(ThirdLoginType type) {
            }

            public void onError(ThirdLoginType type, String message) {
            }

            public void onCancel(ThirdLoginType type) {
                cancelled.add(type);
            }

            public void onBind(ThirdLoginType type) {
            }
        });
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp answer = new SendAuth.Resp();
        // A user cancel must reach onCancel, tagged tencentWX.
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(answer);
        // The listener is reached through the main looper, so it runs only when the looper is
        // idled.
        ShadowLooper.idleMainLooper();
        assertEquals(ThirdLoginType.tencentWX, cancelled.get(0));
        assertTrue(entry.isFinishing());
    }
}
