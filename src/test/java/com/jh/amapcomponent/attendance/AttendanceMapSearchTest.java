package com.jh.amapcomponent.attendance;

import static com.jh.testserver.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;
import com.jh.amapcomponent.attendance.activity.AttendanceMapCommonActivity;
import com.jh.amapcomponent.attendance.activity.AttendanceMapSearchActivity;
import com.jh.common.application.PublicApplication;
import com.pelmedor.commonlib.amapcomponent.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The attendance map's people search: the day's people, narrowed by name, picked for the map. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class, qualifiers = "w400dp-h800dp")
public class AttendanceMapSearchTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Uses the same answers as AttendanceMapTest: three people, two with a position.
        server = AttendanceMapTest.startAttendanceServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void thePeopleSearchNarrowsTheMapToTheNamesPicked() throws InterruptedException {
        AttendanceMapCommonActivity map = AttendanceMapTest.openMap();
        map.findViewById(R.id.attendance_map_tv_search).performClick();
        // The search is started for a result, and its intent is kept so the result can be
        // delivered back.
        Intent searchIntent = shadowOf(map).getNextStartedActivityForResult().intent;
        AttendanceMapSearchActivity search = Robolectric.buildActivity(AttendanceMapSearchActivity.class, searchIntent)
                .setup().visible().get();
        RecyclerView people = search.findViewById(R.id.attendance_map_recycleView);
        // All three people are listed, including the one with no position who gets no marker.
        await(() -> people.getAdapter().getItemCount() == 3);

        ((EditText) search.findViewById(R.id.attendance_map_tv_search)).setText("李");
        assertEquals(1, people.getAdapter().getItemCount());
        // Robolectric lays out no children until the list is measured and laid out, so this gives
        // position 0 a view to click.
        people.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        people.layout(0, 0, 1080, 1920);
        people.getLayoutManager().findViewByPosition(0).performClick();
        search.findViewById(R.id.attendance_map_tv_confirm).performClick();
        assertTrue(search.isFinishing());

        // Hands the search result back to the map as the system would.
        shadowOf(map).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("李四", ((TextView) map.findViewById(R.id.attendance_map_tv_search)).getText().toString());
        // Waits until the recorded footprint request carries only the picked name in nameArray.
        await(() -> LocalServer.requests.get("/noa/api/workFootMark/getFootMarks").contains("\"nameArray\":[\"李四\"]"));
        assertTrue(LocalServer.requests.get("/noa/api/workFootMark/getFootMarks").contains("\"nameArray\":[\"李四\"]"));
    }
}
