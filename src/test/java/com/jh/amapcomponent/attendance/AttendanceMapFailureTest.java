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
import org.robolectric.shadows.ShadowToast;

/**
 * The attendance map when the attendance service refuses the day's footprints, or has none with a
 * place: no marker, no loading text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class AttendanceMapFailureTest {
    private static HttpServer server;
    private static volatile String footMarks;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(8080, (path, body, headers) -> footMarks);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void aRefusedDayLeavesTheMapEmpty() throws InterruptedException {
        footMarks = "{\"code\":500,\"msg\":\"无权限\"}";
        AttendanceMapCommonActivity activity = AttendanceMapTest.startMap();
        TextView message = activity.findViewById(R.id.store_info_message_view);
        assertEquals("加载中...", message.getText().toString());
        await(() -> message.getVisibility() == View.GONE);

        assertTrue(LocalServer.requests.containsKey("/noa/api/workFootMark/getFootMarks"));
        assertEquals(View.GONE, message.getVisibility());
        assertTrue(((MapView) activity.findViewById(R.id.map)).getMap().getMapScreenMarkers().isEmpty());
    }

    @Test
    public void aDayWithNoPlacesLeavesTheMapEmptyAndSaysSo() throws InterruptedException {
        footMarks = "{\"code\":200,\"data\":[{\"userId\":\"u3\",\"name\":\"无位置\",\"latitude\":\"\",\"longitude\":\"\"}]}";
        AttendanceMapCommonActivity activity = AttendanceMapTest.startMap();
        await(() -> "暂无人员打卡，无位置信息".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(View.GONE, activity.findViewById(R.id.store_info_message_view).getVisibility());
        assertTrue(((MapView) activity.findViewById(R.id.map)).getMap().getMapScreenMarkers().isEmpty());
    }
}
