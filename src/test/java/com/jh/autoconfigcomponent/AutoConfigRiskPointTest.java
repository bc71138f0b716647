package com.jh.autoconfigcomponent;

import static com.jh.testserver.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;
import com.jh.amapcomponent.risk_point.RiskPointListActivity;
import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.SharedPreferencesUtil;
import com.pelmedor.commonlib.amapcomponent.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The risk point list of a supervisor (identity "3"): the AutoConfigComponent gives the saved roles,
 * which the list sends with its area and statistics requests; the statistics it gets back show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class AutoConfigRiskPointTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The area list answers with area g1. Every other path, the statistics among them, answers
        // with total 7.
        server = LocalServer.start(8080, (path, body, headers) -> path.endsWith("/GetUserAreaList")
                ? "{\"IsSuccess\":true,\"Content\":[{\"Code\":\"g1\",\"Level\":1,\"Name\":\"A\"}]}"
                : "{\"IsSuccess\":true,\"Content\":{\"total\":\"7\",\"alrate\":\"0.5\"}}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void theSupervisorsRolesGoWithTheRiskPointRequests() throws InterruptedException {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        // A saved session with a login user id.
        SharedPreferencesUtil.getInstance().saveSession("{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"user-1\"}}");
        // Identity "3", the supervisor, the identity the risk point list reads.
        SharedPreferencesUtil.getInstance().saveSharedData("smart_home", "user_identity", "3");
        // Both role names are sent, whether IsSelect is true or false.
        SharedPreferencesUtil.getInstance().saveSharedData("smart_home", "user_info",
                "{\"MRoleBean\":[{\"Name\":\"inspector\",\"IsSelect\":false},{\"Name\":\"tester\",\"IsSelect\":true}]}");

        RiskPointListActivity activity = Robolectric.buildActivity(RiskPointListActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.tv_risk_point_risk_point_total_num);
        // Area and statistics requests run in the background. The total shows only after both have
        // come back.
        await(() -> "7".equals(total.getText().toString()));

        // Roles go as one comma-joined string.
        assertTrue(LocalServer.requests.get("/api/RiskList/GetUserAreaList").contains("\"roleName\":\"inspector,tester\""));
        String statistics = LocalServer.requests.get("/api/RiskList/GetRiskAnaly");
        // Here the joined roles are the single element of a list. g1, taken from the area answer,
        // shows the statistics request follows the area one.
        assertTrue(statistics, statistics.contains("\"roleList\":[\"inspector,tester\"]") && statistics.contains("\"g1\""));
        assertEquals("7", total.getText().toString());
    }
}
