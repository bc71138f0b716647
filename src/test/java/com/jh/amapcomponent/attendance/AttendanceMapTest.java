package com.jh.amapcomponent.attendance;

import static com.jh.testserver.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;
import com.jh.amapcomponent.attendance.activity.AttendanceMapCommonActivity;
import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.pelmedor.commonlib.amapcomponent.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The attendance map: the day's footprints from the attendance service on this machine
 * (ipfile.xml: FiveBalckBoxAddress) become markers, and a tapped person's card shows their summary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class, qualifiers = "w400dp-h800dp")
public class AttendanceMapTest {
    private static HttpServer server;

    /** The attendance service's answers: the day's footprints of three people, and one person's day. */
    static HttpServer startAttendanceServer() throws Exception {
        // Shared by this test and the search test. Paths are matched by suffix, and any other path
        // gets "{}".
        return LocalServer.start(8080, (path, body, headers) -> {
            if (path.endsWith("/workFootMark/getFootMarks")) {
                // Three people on one day. The third has empty latitude and longitude and gets no
                // marker, so two markers are expected.
                return "{\"code\":200,\"data\":["
                        + "{\"userId\":\"u1\",\"name\":\"张三\",\"time\":\"2024-05-06 09:00:00\",\"latitude\":\"40.0500\",\"longitude\":\"116.3000\"},"
                        + "{\"userId\":\"u2\",\"name\":\"李四\",\"time\":\"2024-05-06 10:00:00\",\"latitude\":\"39.9000\",\"longitude\":\"116.5000\"},"
                        + "{\"userId\":\"u3\",\"name\":\"无位置\",\"time\":\"2024-05-06 10:00:00\",\"latitude\":\"\",\"longitude\":\"\"}]}";
            } else if (path.endsWith("/getKqRelation")) {
                // The same summary is returned for any userId. The test checks the request itself
                // for u2.
                return "{\"message\":{\"userName\":\"李四\",\"deptName\":\"巡查部\",\"signCount\":\"2\",\"addressCount\":\"5\","
                        + "\"jobLogCount\":\"1\",\"address\":\"朝阳区\",\"kqType\":[\"迟到\"]}}";
            }
            return "{}";
        });
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = startAttendanceServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * Sorted so the comparison does not depend on the order of getMapScreenMarkers.
     */
    static List<String> markerTitles(AMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMapScreenMarkers()) {
            titles.add(marker.getTitle());
        }
        Collections.sort(titles);
        return titles;
    }

    /** The attendance map as another screen opens it. */
    static AttendanceMapCommonActivity startMap() {
        // The shared app context must be set before the map starts and builds its requests.
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // startActivity only records the intent, so the map is built from that intent with its
        // extras.
        AttendanceMapCommonActivity.startActivity(from);
        return Robolectric.buildActivity(AttendanceMapCommonActivity.class, shadowOf(from).getNextStartedActivity())
                .setup().visible().get();
    }

    static AttendanceMapCommonActivity openMap() throws InterruptedException {
        AttendanceMapCommonActivity activity = startMap();
        TextView message = activity.findViewById(R.id.store_info_message_view);
        AMap map = ((MapView) activity.findViewById(R.id.map)).getMap();
        // The map is ready once the loading text is hidden and both positioned people are marked.
        await(() -> message.getVisibility() == View.GONE && markerTitles(map).size() == 2);
        return activity;
    }

    @Test
    public void theDaysFootprintsAreMarkedAndATappedPersonsCardShowsTheirDay() throws InterruptedException {
        AttendanceMapCommonActivity activity = openMap();
        MapView mapView = activity.findViewById(R.id.map);
        AMap map = mapView.getMap();
        // The map asks for today's footprints, in yyyy-MM-dd form, by the device clock.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(LocalServer.requests.get("/noa/api/workFootMark/getFootMarks").contains("\"markDate\":\"" + today + "\""));
        assertEquals(Arrays.asList("张三", "李四"), markerTitles(map));

        Marker lisi = null;
        for (Marker marker : map.getMapScreenMarkers()) {
            if ("李四".equals(marker.getTitle())) {
                lisi = marker;
            }
        }
        // Tap point: the marker's screen position, one pixel up.
        Point at = map.getProjection().toScreenLocation(lisi.getPosition());
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y - 1, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y - 1, 0));
        View cards = activity.findViewById(R.id.viewpager);
        // The cards appear on the tap, before the summary arrives.
        assertEquals(View.VISIBLE, cards.getVisibility());
        // Waits for the summary to fill in the card's name.
        await(() -> cards.findViewById(R.id.tv_name_1) != null
                && "李四".equals(((TextView) cards.findViewById(R.id.tv_name_1)).getText().toString()));
        // The summary is asked for by the tapped person's id, u2.
        assertTrue(LocalServer.requests.get("/noa/api/workFootMark/getKqRelation").contains("\"userId\":\"u2\""));
        assertEquals("巡查部", ((TextView) cards.findViewById(R.id.tv_dep)).getText().toString());
        // signCount "2" from the summary answer is shown as the sign count.
        assertEquals("2", ((TextView) cards.findViewById(R.id.tv_card_count)).getText().toString());
    }
}
