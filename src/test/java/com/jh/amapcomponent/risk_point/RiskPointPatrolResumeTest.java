package com.jh.amapcomponent.risk_point;

import static com.jh.testserver.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A patrol left unfinished: the server's record resumes its clock and redraws its track. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class RiskPointPatrolResumeTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Every path gets the same unfinished record r7. Its two track points lie 0.002° of
        // latitude apart.
        server = LocalServer.start(8080, (path, body, headers) -> "{\"IsSuccess\":true,\"Content\":{\"RecordId\":\"r7\",\"IsHasUnfinished\":true,"
                + "\"UseTime\":\"01:02:03\",\"Distance\":0.5,\"StepNumber\":800,"
                + "\"PatrolLocations\":[{\"Latitude\":40.0,\"Longitude\":116.3},{\"Latitude\":40.002,\"Longitude\":116.3}]}}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void anUnfinishedRecordResumesItsClockAndTrack() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppSystem.getInstance().setContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // No risk points are passed, so only the server's record drives the screen.
        RiskPointPatrolActivity.Companion.startUpActivity(from, "m1", "", "[]");
        RiskPointPatrolActivity activity = Robolectric.buildActivity(RiskPointPatrolActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        // The fix sits on the record's last track point.
        shadowOf(manager).simulateLocation(RiskPointPatrolTest.fix(40.002, 116.3, 0));
        // The screen adopts the server's record id instead of opening a new record.
        await(() -> activity.getRecordId().equals("r7"));
        // Shown distance comes from the track, not the record's Distance of 0.5: 0.002° × about
        // 111 km per degree ≈ 0.22 km.
        assertEquals("0.22", ((TextView) activity.findViewById(R.id.tv_patrol_go_long)).getText().toString().trim());
        // The clock ticks once as it starts, then every second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // 01:02:03 plus the start tick plus one tick after a second gives 01:02:05.
        assertEquals("01:02:05", ((TextView) activity.findViewById(R.id.tv_patrol_use_time)).getText().toString());
    }
}
