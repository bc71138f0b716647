package com.jh.jhwebview;

import static com.jh.testserver.LocalServer.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.jh.accountmanager.JHWebReflection;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;
import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhwebview.activity.JHWebViewActivity;
import com.jh.placerTemplate.activity.MainActivity;
import com.jh.webviewinterface.dto.JHWebViewData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A supervisor's web page: once the main screen has loaded the user's departments, the address that
 * the web view opens carries the roles and the first department.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class AutoConfigWebPageTest {
    /**
     * Static, so the server is started once for the whole class.
     */
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Only the department list succeeds. Every other path answers IsSuccess false.
        server = LocalServer.start(8080, (path, body, headers) -> path.endsWith("/api/Basics/GetDepartmentList")
                ? "{\"IsSuccess\":true,\"Data\":[{\"DepartmentId\":\"d1\",\"DepartmentName\":\"Kitchen\"},"
                        + "{\"DepartmentId\":\"d2\",\"DepartmentName\":\"Hall\"}]}"
                : "{\"IsSuccess\":false}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void theWebPageGetsTheRolesAndDepartmentOfTheUser() throws InterruptedException {
        // The context is set before the session and shared data are written.
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.getInstance().saveSession("{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"user-1\"}}");
        // The stored identity and selected role are what the web address takes its role from.
        SharedPreferencesUtil.getInstance().saveSharedData("smart_home", "user_identity", "3");
        SharedPreferencesUtil.getInstance().saveSharedData("smart_home", "user_info",
                "{\"MRoleBean\":[{\"Name\":\"inspector\",\"IsSelect\":true}]}");

        // Setting up the main screen starts the department load.
        Robolectric.buildActivity(MainActivity.class).setup();
        IAutoConfigTempInterface autoConfig = (IAutoConfigTempInterface) ImplerControl.getInstance()
                .getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
        // The list request must carry the logged-in user id.
        await(() -> autoConfig.getUserDepartMent() != null);
        assertTrue(LocalServer.requests.get("/api/Basics/GetDepartmentList").contains("\"UserId\":\"user-1\""));

        // Empties the application's queue of started activities, so that what the main screen
        // opened is not left over.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the main screen started
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        JHWebReflection.startJHWebview(caller, new JHWebViewData("http://localhost/page?a=1", "Form"));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(JHWebViewActivity.class, intent).setup().get();
        // Lets the web view load its address before the last loaded URL is read.
        ShadowLooper.idleMainLooper();
        String opened = shadowOf(WebViewScreensTest.find(screen.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // The address must carry the selected role and the first department in the list (d1,
        // Kitchen), not the second.
        assertTrue(opened, opened.contains("roleName=inspector&") && opened.contains("&dptname=Kitchen&dptid=d1"));
    }
}
