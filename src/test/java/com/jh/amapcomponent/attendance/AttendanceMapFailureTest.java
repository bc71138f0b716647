package com.jh.amapcomponent.attendance;

import static com.jh.testserver.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;
import com.jh.amapcomponent.attendance.activity.AttendanceMapCommonActivity;
import com.jh.common.application.PublicApplication;
import com.pelmedor.commonlib.amapcomponent.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The attendance map when the attendance service refuses the day's footprints: no marker, no loading text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class AttendanceMapFailureTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Every path gets code 500, so the day's footprints are refused.
        server = LocalServer.start(8080, (path, body, headers) -> "{\"code\":500,\"msg\":\"无权限\"}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void aRefusedDayLeavesTheMapEmpty() throws InterruptedException {
        AttendanceMapCommonActivity activity = AttendanceMapTest.startMap();
        TextView message = activity.findViewById(R.id.store_info_message_view);
        // The loading text shows right after start, before any answer arrives.
        assertEquals("加载中...", message.getText().toString());
        // Hiding the loading text is the sign that the refused answer was handled.
        await(() -> message.getVisibility() == View.GONE);

        // The request was made, so the empty map comes from the refusal, not from a missing
        // request.
        assertTrue(LocalServer.requests.containsKey("/noa/api/workFootMark/getFootMarks"));
        assertEquals(View.GONE, message.getVisibility());
        assertTrue(((MapView) activity.findViewById(R.id.map)).getMap().getMapScreenMarkers().isEmpty());
    }
}
