package com.amap.api.services.geocoder;

/** Stand-in for AMap's search SDK (see com.amap.api.services.core.AMapException): the app only reverse-geocodes, so no such result is made. */
public class GeocodeResult {
}
