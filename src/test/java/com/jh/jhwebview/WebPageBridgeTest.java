package com.jh.jhwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.jh.accountmanager.JHWebReflection;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.jhwebview.activity.JHWebViewActivity;
import com.jh.jhwebview.fragment.JHWebViewFragment;
import com.jh.webviewinterface.dto.JHWebViewData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Base64;

/**
 * Calls that a page makes to the app, as a page makes them: by going to a jhoabrowser:// address
 * (the call's name, then its argument and the page's callback, both Base64), or through the script
 * objects that the web view hands the page; the answer is a script run in the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class WebPageBridgeTest {

    /** The page's web view, in the screen that the app opens for the address. */
    private WebView open(String url) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        JHWebReflection.startJHWebview(caller, new JHWebViewData(url, "Form"));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(JHWebViewActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return WebViewScreensTest.find(screen.getWindow().getDecorView(), WebView.class);
    }

    private static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes());
    }

    /** The page goes to the address; true where the app took the call instead of loading it. */
    private boolean call(WebView page, String address) {
        boolean taken = shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, address);
        ShadowLooper.idleMainLooper();
        return taken;
    }

    private static String lastScript(WebView page) {
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void datePickedForThePageIsSentToItsCallback() {
        WebView page = open("http://127.0.0.1:8081/form.html");
        assertTrue(call(page, "jhoabrowser://showDatePickfunction?code=" + b64("{}") + "&callback=" + b64("cb1")));

        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2024, 0, 5);
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:setDatePickInfo('2024-01-05',cb1)", lastScript(page));
    }

    @Test
    public void callThatTheAppDoesNotKnowIsRefused() {
        WebView page = open("http://127.0.0.1:8081/form.html");
        assertTrue(call(page, "jhoabrowser://noSuchFunction?code=" + b64("{}") + "&callback=cb2"));
        assertEquals("javascript:setCommonError(2,'不支持此功能',cb2)", lastScript(page));
    }

    @Test
    public void callWithoutItsTwoValuesIsAnAddressError() {
        WebView page = open("http://127.0.0.1:8081/form.html");
        assertTrue(call(page, "jhoabrowser://showDatePickfunction?code=" + b64("{}")));
        assertEquals("javascript:setCommonError(4,'地址解析错误',)", lastScript(page));
    }

    @Test
    public void valuesThatAreNotBase64AreADecodingError() {
        WebView page = open("http://127.0.0.1:8081/form.html");
        assertTrue(call(page, "jhoabrowser://showDatePickfunction?code=A&callback=cb3"));
        assertEquals("javascript:setCommonError(6,'参数解码错误',cb3)", lastScript(page));
    }

    @Test
    public void loggedInPageGetsTheUserAndSession() {
        SharedPreferencesUtil.getInstance().saveSession("{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"user-1\",\"SessionID\":\"s-9\"}}");
        WebView page = open("http://127.0.0.1:8081/form.html");
        JHWebViewFragment.GetUserIdAndSessionId bridge =
                (JHWebViewFragment.GetUserIdAndSessionId) shadowOf(page).getJavascriptInterface("getUserIdAndSessionId");
        assertEquals("user-1,s-9", bridge.getUserIdAndSessionId());
    }

    @Test
    public void x5PageTakesTheSameCalls() {
        WebView page = open("http://127.0.0.1:8081/form.html?isX5=1");
        assertTrue(call(page, "jhoabrowser://noSuchFunction?code=" + b64("{}") + "&callback=cb4"));
        assertEquals("javascript:setCommonError(2,'不支持此功能',cb4)", lastScript(page));
    }
}
