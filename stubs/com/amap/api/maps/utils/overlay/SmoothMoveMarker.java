package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's map SDK (see com.amap.api.maps.MapsInitializer): a marker that moves along
 * a line of points, one point at a time, in equal steps of the total duration.
 */
public class SmoothMoveMarker {
    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor descriptor;
    private Marker marker;
    private long totalDuration = 10;
    private int index;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) {
            marker.setIcon(descriptor);
        }
    }

    /** Puts the marker on the first point. */
    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
        index = 0;
        if (points.isEmpty()) {
            return;
        }
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(points.get(0)).icon(descriptor).anchor(0.5f, 0.5f));
        } else {
            marker.setPosition(points.get(0));
        }
    }

    /** The total duration in seconds. */
    public void setTotalDuration(int seconds) {
        this.totalDuration = seconds;
    }

    public Marker getMarker() {
        return marker;
    }

    public LatLng getPosition() {
        return marker == null ? null : marker.getPosition();
    }

    public void startSmoothMove() {
        if (points.size() < 2 || marker == null) {
            return;
        }
        final long step = totalDuration * 1000 / (points.size() - 1);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (index < points.size() - 1 && !marker.isRemoved()) {
                    // The marker jumps a whole point each step (10 s over 5 points gives 2500 ms
                    // steps); the SDK's marker glides along each segment.
                    marker.setPosition(points.get(++index));
                    handler.postDelayed(this, step);
                }
            }
        }, step);
    }

    public void stopMove() {
        handler.removeCallbacksAndMessages(null);
    }
}
