package com.jh.amapcomponent.supermap;

import static com.jh.amapcomponent.supermap.MapCommonFragmentTest.markers;
import static com.jh.testserver.LocalServer.await;
import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.jh.amapcomponent.supermap.ui.layout.bottomgroup.ReprotBottomView;
import com.jh.common.application.PublicApplication;
import com.jh.testserver.LocalServer;
import com.pelmedor.commonlib.amapcomponent.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A tapped report on the super map (data type 72) shows its card: what, where and who reported it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class, qualifiers = "w400dp-h800dp")
public class MapCommonTapTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Reuses the fragment test's answers with every data type 1 turned into 72. Only s2 gets a
        // report name, address and reporter.
        server = LocalServer.start(8080, (path, body, headers) -> MapCommonFragmentTest.answer(path, body)
                .replace("\"MapDataType\":1", "\"MapDataType\":72")
                .replace("\"AnnotationId\":\"s2\",", "\"AnnotationId\":\"s2\",\"EmName\":\"路灯损坏\",\"Address\":\"长安街1号\",\"SubName\":\"张三\","));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void aTappedReportShowsItsCard() throws InterruptedException {
        Fragment fragment = MapCommonFragmentTest.openMap();
        await(() -> markers(fragment).size() == 2);
        TextureMapView mapView = fragment.getView().findViewById(R.id.mapview);
        AMap map = mapView.getMap();
        // Takes the marker whose title starts with "s2@@". If several matched, the last one would
        // win.
        Marker report = null;
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getTitle().startsWith("s2@@")) {
                report = marker;
            }
        }
        // The marker's geographic position as a point on the map view.
        Point at = map.getProjection().toScreenLocation(report.getPosition());
        long now = SystemClock.uptimeMillis();
        // DOWN and UP 50 ms apart at the same point make a tap, aimed one pixel above the
        // projected point.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y - 1, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y - 1, 0));

        // The card may sit at any depth in this layout.
        ViewGroup card = fragment.getView().findViewById(R.id.mapBottomComLayout);
        await(() -> find(card) != null);
        ReprotBottomView shown = find(card);
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < shown.getChildCount(); i++) {
            lines.append(((TextView) shown.getChildAt(i)).getText()).append('/');
        }
        // One line per child in child order, each followed by "/". The reporter line gets the
        // "上报人：" prefix before the name.
        assertEquals("路灯损坏/长安街1号/上报人：张三/", lines.toString());
    }

    /**
     * Depth-first search that returns the first ReprotBottomView met, or null when there is none.
     */
    private static ReprotBottomView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ReprotBottomView) {
                return (ReprotBottomView) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                ReprotBottomView found = find((ViewGroup) group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
