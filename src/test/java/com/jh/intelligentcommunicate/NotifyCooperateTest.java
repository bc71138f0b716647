package com.jh.intelligentcommunicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.intelligentcommunicate.activitys.NotifyCooperateActivity;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The stores that cooperate on a notice, from the device service on this machine (ipfile.xml: TVDeviceAddress). */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class NotifyCooperateTest {
    private static HttpServer server;
    /**
     * Set by the server thread and null until the list request arrives, hence the null check
     * below.
     */
    private static String request;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(8080, (path, body, headers) -> {
            if (!path.endsWith("/Release/GetConveyNergyList")) {
                return "{}";
            }
            request = body;
            // Two people, so the list must hold two rows.
            return "{\"IsSuccess\":true,\"Data\":[{\"nergyName\":\"张三\",\"roleName\":\"店长\",\"nergyTel\":\"13800000001\"},"
                    + "{\"nergyName\":\"李四\",\"roleName\":\"店员\",\"nergyTel\":\"13800000002\"}]}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void theCooperatingPeopleOfANoticeAreListed() throws InterruptedException {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        // This releaseId extra is what the request must carry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifyCooperateActivity.class).putExtra("releaseId", "r1");
        NotifyCooperateActivity activity = Robolectric.buildActivity(NotifyCooperateActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // Rows appear only after the reply, by which time the request body has been recorded.
        LocalServer.await(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(request != null && request.contains("\"releaseId\":\"r1\""));
        assertEquals(2, list.getAdapter().getItemCount());
        View row = LocalServer.firstRow(list);
        assertEquals("张三", ((TextView) row.findViewById(R.id.tv_notify_cooperate_name)).getText().toString());
        // The role shows in tv_notify_cooperate_sole.
        assertEquals("店长", ((TextView) row.findViewById(R.id.tv_notify_cooperate_sole)).getText().toString());
    }
}
