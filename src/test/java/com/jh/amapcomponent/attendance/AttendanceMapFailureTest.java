package com.jh.amapcomponent.attendance;

import static com.jh.amapcomponent.MapTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.jh.amapcomponent.MapTestServer;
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
    private static MapTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MapTestServer((path, body) -> "{\"code\":500,\"msg\":\"无权限\"}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aRefusedDayLeavesTheMapEmpty() throws InterruptedException {
        AttendanceMapCommonActivity activity = AttendanceMapTest.startMap();
        TextView message = activity.findViewById(R.id.store_info_message_view);
        assertEquals("加载中...", message.getText().toString());
        waitFor(() -> message.getVisibility() == View.GONE);

        assertTrue(server.requests.containsKey("/noa/api/workFootMark/getFootMarks"));
        assertEquals(View.GONE, message.getVisibility());
        assertTrue(((MapView) activity.findViewById(R.id.map)).getMap().getMapScreenMarkers().isEmpty());
    }
}
