package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AMap's map SDK (see LatLng): a line on the map; nothing draws it. */
public final class Polyline {
    private static int count;
    private final AMap map;
    private final String id;
    private final PolylineOptions options;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
        this.id = "Polyline" + (++count);
    }

    public String getId() {
        return id;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.getPoints());
    }

    public float getWidth() {
        return options.getWidth();
    }

    public void setWidth(float width) {
        options.width(width);
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
