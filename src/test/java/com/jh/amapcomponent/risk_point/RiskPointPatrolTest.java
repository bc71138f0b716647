package com.jh.amapcomponent.risk_point;

import static com.jh.testserver.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.TextView;

import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * A patrol of a risk point: the first fix opens a record on the map service on this machine
 * (ipfile.xml: MapConfigAddress), later fixes are sent under its id and drawn as the track, and
 * finishing closes the record.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class RiskPointPatrolTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Only Record/On returns a record id (r9); every other path answers Code "1".
        server = LocalServer.start(8080, (path, body, headers) -> path.endsWith("/api/Patrol/Record/On")
                ? "{\"IsSuccess\":true,\"Content\":{\"RecordId\":\"r9\",\"IsHasUnfinished\":false}}"
                : "{\"IsSuccess\":true,\"Code\":\"1\"}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** A fix taken after the last one by more than the patrol's location interval (10 s). */
    static Location fix(double latitude, double longitude, long after) {
        // The clock advances before the fix is stamped, so each fix's elapsed time lies after the
        // previous one's.
        ShadowSystemClock.advanceBy(Duration.ofMillis(after));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis() + after);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    @Test
    public void aPatrolOpensARecordSendsItsTrackAndClosesIt() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppSystem.getInstance().setContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The fixes come from the GPS provider, so it must be enabled for them to be delivered.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // One risk point at 40.0, 116.3, matching the first fix.
        RiskPointPatrolActivity.Companion.startUpActivity(from, "m1", "", "[{\"lat\":40.0,\"lon\":116.3}]");
        RiskPointPatrolActivity activity = Robolectric.buildActivity(RiskPointPatrolActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        shadowOf(manager).simulateLocation(fix(40.0, 116.3, 0));
        await(() -> activity.getRecordId().equals("r9"));
        String on = LocalServer.requests.get("/api/Patrol/Record/On");
        // markId is the id passed at start-up; the request also carries the fix's latitude.
        assertTrue(on, on.contains("\"markId\":\"m1\"") && on.contains("\"businessId\":1121") && on.contains("\"latitude\":40.0"));

        // 11000 ms exceeds the 10 s interval, so the fix is taken. 0.001° of latitude ≈ 111 m,
        // shown as "0.11" km.
        shadowOf(manager).simulateLocation(fix(40.001, 116.3, 11000));
        TextView distance = activity.findViewById(R.id.tv_patrol_go_long);
        // The distance reads "0" until the second fix counts.
        await(() -> !"0".equals(distance.getText().toString()));
        assertTrue(LocalServer.requests.get("/api/Patrol/Record/Location").contains("\"recordId\":\"r9\""));
        assertEquals("0.11", distance.getText().toString().trim());

        // Finish only opens a confirm dialog; the confirm button closes the record and ends the
        // screen.
        activity.findViewById(R.id.tv_patrol_finish).performClick();
        Dialog ensure = ShadowDialog.getLatestDialog();
        ensure.findViewById(R.id.tv_patrol_risk_point_ensure).performClick();
        await(activity::isFinishing);
        assertTrue(LocalServer.requests.get("/api/Patrol/Record/Off").contains("\"recordId\":\"r9\""));
        assertTrue(activity.isFinishing());
    }
}
