package com.amap.api.maps.model;

/**
 * Stand-in for AMap's map SDK (see LatLng): what a circle is made from. Nothing draws it, so its
 * looks are not kept.
 */
public final class CircleOptions {
    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions radius(double radius) {
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }

    public CircleOptions strokeColor(int color) {
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        return this;
    }
}
