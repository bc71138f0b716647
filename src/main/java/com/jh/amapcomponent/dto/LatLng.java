package com.jh.amapcomponent.dto;

/**
 * One point of a marked line or area, as the map data's MarkPosition lists them.
 */
public class LatLng {
    /**
     * No setters; unfilled values stay 0.0, which is also a valid coordinate.
     */
    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
