package com.jh.amapcomponent.attendance;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The attendance map's clusters: people within the cluster radius on screen share one marker,
 * zooming in splits them, and a tap on a marker hands over the people under it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClusterOverlayTest {

    /**
     * A cluster item whose id, user id and name are all the one letter it is built with, so
     * shown() can spell a cluster from its members' names.
     */
    static class Person implements ClusterItem {
        final String name;
        final LatLng position;

        Person(String name, double latitude, double longitude) {
            this.name = name;
            this.position = new LatLng(latitude, longitude);
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public String getMId() {
            return name;
        }

        @Override
        public String getMUserId() {
            return name;
        }

        @Override
        public String getMName() {
            return name;
        }

        @Override
        public String getMHeaderIcon() {
            return null;
        }

        @Override
        public String getMTime() {
            return "";
        }
    }

    /**
     * Each cluster becomes its members' names joined in the order the cluster holds them, e.g.
     * clusters {A,B} and {C} give ["AB", "C"]; the list is sorted so the result does not depend on
     * the order of the clusters.
     */
    private static List<String> shown(List<Cluster> clusters) {
        List<String> shown = new ArrayList<>();
        for (Cluster cluster : clusters) {
            StringBuilder names = new StringBuilder();
            for (ClusterItem item : cluster.getClusterItems()) {
                names.append(item.getMName());
            }
            shown.add(names.toString());
        }
        Collections.sort(shown);
        return shown;
    }

    @Test
    public void nearbyPeopleShareAMarkerUntilTheMapZoomsIn() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView mapView = new MapView(activity);
        activity.setContentView(mapView);
        AMap map = mapView.getMap();
        // Lets the map finish setting up on the main looper before the camera moves.
        ShadowLooper.idleMainLooper();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.05, 116.30), 12));
        ShadowLooper.idleMainLooper();

        // A and B lie 0.0002° apart and share a marker at zoom 12; C lies 0.02° north and 0.03°
        // east of A, far enough to stand alone.
        List<ClusterItem> people = Arrays.<ClusterItem>asList(new Person("A", 40.0500, 116.3000),
                new Person("B", 40.0502, 116.3002), new Person("C", 40.0700, 116.3300));
        final List<List<Cluster>> visible = new ArrayList<>();
        final List<List<ClusterItem>> tapped = new ArrayList<>();
        ClusterOverlay overlay = new ClusterOverlay(map, people, 60, activity);
        overlay.setClusterRenderer(new ClusterRender() {
            @Override
            public View getMarkerView(Cluster cluster) {
                TextView view = new TextView(activity);
                view.setText(cluster.getClusterItems().size() + "人");
                return view;
            }
        });
        overlay.setOnClusterClickListener(new ClusterClickListener() {
            @Override
            public void onClick(Marker marker, List<ClusterItem> items) {
                tapped.add(items);
            }
        });
        overlay.setClusterVisibleItemsListener(new ClusterVisibleItems() {
            @Override
            public void getClusterItems(List<Cluster> clusters) {
                visible.add(clusters);
            }
        });
        // The looper is not idled after the listener is set, so at least one report must already
        // have arrived by this point.
        List<Cluster> last = visible.get(visible.size() - 1);
        assertEquals(Arrays.asList("AB", "C"), shown(last));

        // Picks the A+B cluster whichever order the overlay listed the clusters in.
        Cluster shared = shown(Collections.singletonList(last.get(0))).get(0).equals("AB") ? last.get(0) : last.get(1);
        // The touch lands one pixel above the marker's projected position, inside the marker's
        // view.
        Point at = map.getProjection().toScreenLocation(shared.getMarker().getPosition());
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, and the UP follows 50 ms later, so the map sees a short
        // tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y - 1, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y - 1, 0));
        // The first click hands over both people under the shared marker.
        assertEquals(2, tapped.get(0).size());

        // At zoom 19 the 0.0002° gap between A and B spans tens of pixels and they split. C, 0.03°
        // east, is off screen, so only A and B are reported.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.05, 116.30), 19));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("A", "B"), shown(visible.get(visible.size() - 1)));
    }
}
