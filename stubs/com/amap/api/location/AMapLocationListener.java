package com.amap.api.location;

/** Stand-in for AMap's location SDK (see AMapLocation): hears fixes and errors. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
