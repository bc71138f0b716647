package com.jh.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Account and password login against the user service, answered by a server on this machine (ipfile.xml: 127.0.0.1:8080). */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class LoginTaskTest {
    private static HttpServer server;
    private String answer;
    private boolean told;

    @Before
    public void clearSession() {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.getInstance().doClearSession();
    }

    /** One server for both tests: the HTTP client keeps its connections between them. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(8080, (path, body, headers) -> !path.startsWith("/Pelmedor.AMP.CBC.SV.UserSV.svc/MobLoginWithAuthCode") ? null
                : body.contains("\"Pwd\":\"secret\"")
                ? "{\"IsSuccess\":true,\"Message\":\"ok\",\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s1\"}}"
                : "{\"IsSuccess\":false,\"Message\":\"wrong password\"}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private void login(String pwd) throws InterruptedException {
        LoginTask.setLoginCallBack(() -> told = true);
        new LoginTask(RuntimeEnvironment.getApplication()).asyncLogin("13800000000", pwd, false, new LoginTask.ILoginResult() {
            @Override
            public void success(String msg, String userId) {
                answer = "success " + userId;
            }

            @Override
            public void failed(String errorMessage) {
                answer = "failed " + errorMessage;
            }
        });
        for (int i = 0; i < 250 && answer == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void rightPasswordKeepsTheSession() throws Exception {
        login("secret");
        assertEquals("success u1", answer);
        assertTrue(told);
        assertTrue(ILoginService.getIntance().isUserLogin());
        assertEquals("u1", ILoginService.getIntance().getLoginUserId());
        assertEquals("13800000000", ILoginService.getIntance().getAccount());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        login("guess");
        assertEquals("failed wrong password", answer);
        assertFalse(told);
        assertFalse(ILoginService.getIntance().isUserLogin());
    }
}
