package com.jh.amapcomponent.supermap;

import static com.jh.testserver.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.jh.amapcomponent.supermap.mode.MapDataSourceBean;
import com.jh.amapcomponent.supermap.presenter.domian.GetMapIcon;
import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.component.getImpl.ImplerControl;
import com.jh.templateinterface.interfaces.IShowFragment;
import com.jh.testserver.LocalServer;
import com.pelmedor.commonlib.amapcomponent.R;
import com.sun.net.httpserver.HttpServer;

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
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The super map as the main screen opens it for a menu of business MapTemplate1: the category's
 * maps (the default one with its map switch button) and their filters, then the places of the
 * default map, from the map service on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class, qualifiers = "w400dp-h800dp")
public class MapCommonFragmentTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(8080, (path, body, headers) -> answer(path, body));
    }

    /** The map service's answers: the category's one map, its filters, keyword matches and places. */
    static String answer(String path, String body) {
        if (path.endsWith("/api/MapConfig/V2/GetMapList")) {
            return "{\"IsSuccess\":true,\"Content\":{\"MapInfoList\":[{\"Id\":\"m1\",\"Name\":\"门店地图\",\"IsDefault\":1,"
                    + "\"MapTemplateId\":\"t1\",\"MapDataTypeInfoList\":[{\"MapDataType\":1}],"
                    + "\"LayoutConfig\":{\"Bottom\":[{}],\"TopCenter\":[{\"Id\":\"1\",\"Code\":\"搜索门店\"}],"
                    + "\"MiddleRight\":[{\"Id\":\"1\",\"Code\":\"1\"}]}}]}}";
        }
        if (path.endsWith("/api/MapFiltrate/V2/FilterColumnList")) {
            return "{\"IsSuccess\":true,\"Content\":{\"ColumnItems\":[{\"TempId\":\"t1\",\"ColumnItems\":[]}]}}";
        }
        if (path.endsWith("/api/MapDataConfig/GetConfigMapKeywords")) {
            return "{\"IsSuccess\":true,\"Content\":[{\"StoreId\":\"s2\",\"StoreName\":\"平安药店\",\"Address\":\"长安街1号\"}]}";
        }
        if (path.endsWith("/api/MapDataConfig/GetConfigMap")) {
            String first = "{\"AnnotationId\":\"s1\",\"Latitude\":40.01,\"Longitude\":116.31},";
            return "{\"IsSuccess\":true,\"Content\":{\"MapId\":\"m1\",\"MapAnnotationInfoList\":[{\"MapDataType\":1,"
                    + "\"MapAnnotationList\":[" + (body.contains("\"StoreIds\":[\"s2\"]") ? "" : first)
                    + "{\"AnnotationId\":\"s2\",\"Latitude\":40.02,\"Longitude\":116.32}]}]}}";
        }
        return "{}";
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Opens the map as the main screen does for a menu of business MapTemplate1, and gives it a place to start from. */
    public static Fragment openMap() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppSystem.getInstance().setContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        IShowFragment show = (IShowFragment) ImplerControl.getInstance().getImpl("MapTemplate1", "IShowFragment", null);
        Fragment fragment = show.getFragment("c1:地图:MapTemplate1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.0);
        fix.setLongitude(116.3);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
        return fragment;
    }

    static List<String> markers(Fragment fragment) {
        AMap map = ((TextureMapView) fragment.getView().findViewById(R.id.mapview)).getMap();
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMapScreenMarkers()) {
            titles.add(marker.getTitle());
        }
        Collections.sort(titles);
        return titles;
    }

    @Test
    public void theMapShowsTheCategorysPlacesFromTheMapService() throws InterruptedException {
        Fragment fragment = openMap();
        await(() -> markers(fragment).size() == 2);
        assertTrue(LocalServer.requests.get("/api/MapConfig/V2/GetMapList").contains("\"MapCategoryId\":\"c1\""));
        assertTrue(LocalServer.requests.get("/api/MapFiltrate/V2/FilterColumnList").contains("\"TempId\":\"t1\""));
        assertTrue(LocalServer.requests.get("/api/MapDataConfig/GetConfigMap").contains("\"MapId\":\"m1\""));
        assertEquals("[s1@@0, s2@@1]", markers(fragment).toString());
    }

    /**
     * An alarm point's marker counts down to its finish time. Under the plain Application, as a
     * second start of PublicApplication in this class would set Glide's view tag after the map's
     * image requests, which Glide refuses.
     */
    @Test
    @Config(application = Application.class)
    public void anAlarmPointDueInAnHourShowsTheHourLeftWithoutAMinus() {
        MapDataSourceBean alarm = new MapDataSourceBean();
        alarm.setAnnotationId("a1");
        alarm.setMapDataType(122);
        alarm.setFinishtime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 3_630_000L)));
        View marker = GetMapIcon.getInstance(RuntimeEnvironment.getApplication(), "m1")
                .getGoverIconLayout(Collections.singletonList(alarm), RuntimeEnvironment.getApplication(), false, 0, 1f);
        assertEquals("01:00", ((TextView) marker.findViewById(R.id.tv_risk_amap_time)).getText().toString());
    }
}
