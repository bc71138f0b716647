package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/** Stand-in for AMap's map SDK (see LatLng): a circle on the map; nothing draws it. */
public final class Circle {
    private final AMap map;

    public Circle(AMap map) {
        this.map = map;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
