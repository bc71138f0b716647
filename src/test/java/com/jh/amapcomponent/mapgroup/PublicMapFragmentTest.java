package com.jh.amapcomponent.mapgroup;

import static com.jh.testserver.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.jh.amapcomponent.mapgroup.fragment.PublicMapFragment;
import com.jh.amapcomponent.mapgroup.impl.MapViewImpl;
import com.jh.amapcomponent.mapgroup.model.MapModel;
import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.pelmedor.commonlib.amapcomponent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The map fragment that other screens embed: the places handed to it become markers, and a tapped
 * marker tells the host which place it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class, qualifiers = "w400dp-h800dp")
public class PublicMapFragmentTest {

    private static MapModel place(String id, String title, double latitude, double longitude) {
        MapModel model = new MapModel();
        model.setflagId(id);
        model.setTitle(title);
        model.setOrdinateLat(String.valueOf(latitude));
        model.setOrdinateLon(String.valueOf(longitude));
        return model;
    }

    /** The fragment in a screen, its marker views showing their place's position, taps kept in tapped. */
    private static PublicMapFragment startFragment(final List<Integer> tapped) {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        PublicMapFragment fragment = new PublicMapFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getMapIconView(new MapViewImpl.GetViewCallBack() {
            @Override
            public View getClickView(boolean clicked, int position) {
                TextView view = new TextView(activity);
                view.setText(String.valueOf(position));
                return view;
            }

            @Override
            public void onClick(int position) {
                tapped.add(position);
            }

            @Override
            public void onClickPolyLine(String polyLineId, String polyLineType) {
            }

            @Override
            public void onPersonClick(String franchiseeId) {
            }

            @Override
            public void HandlePolygonOption(String iconClick) {
            }
        }, false);
        return fragment;
    }

    private static void load(PublicMapFragment fragment, List<MapModel> models) throws InterruptedException {
        final boolean[] loaded = {false};
        fragment.setOnLoadDataListener(() -> loaded[0] = true);
        fragment.setMapData(models);
        await(() -> loaded[0]);
    }

    @Test
    public void placesBecomeMarkersAndATappedOneIsReported() throws InterruptedException {
        final List<Integer> tapped = new ArrayList<>();
        PublicMapFragment fragment = startFragment(tapped);
        load(fragment, Arrays.asList(place("a", "一号店", 40.05, 116.30), place("b", "二号店", 39.90, 116.50)));

        TextureMapView mapView = fragment.getView().findViewById(R.id.mapview);
        AMap map = mapView.getMap();
        List<String> titles = new ArrayList<>();
        Marker second = null;
        for (Marker marker : map.getMapScreenMarkers()) {
            titles.add(marker.getTitle());
            if ("b@@1".equals(marker.getTitle())) {
                second = marker;
            }
        }
        Collections.sort(titles);
        assertEquals(Arrays.asList("a@@0", "b@@1"), titles);

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(second.getPosition(), 12));
        Point at = map.getProjection().toScreenLocation(second.getPosition());
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y - 1, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y - 1, 0));
        assertEquals(Collections.singletonList(1), tapped);
    }

    @Test
    public void anAreaLoadedWithoutARiskListenerIsDrawnWithThePlaces() throws InterruptedException {
        PublicMapFragment fragment = startFragment(new ArrayList<>());
        MapModel area = new MapModel();
        area.setMapDataType(110);
        area.setMarkType(1);
        area.setMarkColor("1");
        area.setMarkFillColor("#00FF00");
        area.setAnnotationCode("g1");
        area.setMarkPosition("[{\"lat\":40.0,\"lon\":116.3},{\"lat\":40.01,\"lon\":116.3},{\"lat\":40.0,\"lon\":116.31}]");
        load(fragment, Arrays.asList(area, place("a", "一号店", 40.0, 116.3)));

        assertEquals(1, fragment.getpPolygonMap().size());
        List<String> titles = new ArrayList<>();
        for (Marker marker : ((TextureMapView) fragment.getView().findViewById(R.id.mapview)).getMap().getMapScreenMarkers()) {
            titles.add(marker.getTitle());
        }
        assertEquals(Collections.singletonList("a@@1"), titles);
    }
}
