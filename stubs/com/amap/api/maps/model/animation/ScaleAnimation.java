package com.amap.api.maps.model.animation;

/** Stand-in for AMap's map SDK (see com.amap.api.maps.model.LatLng): a marker's scale animation; nothing draws it. */
public class ScaleAnimation extends Animation {
    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }
}
