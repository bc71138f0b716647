package com.jh.amapcomponent.mapgroup.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Map geometry shared by the map screens.
 */
public class MapUtils {
    /**
     * Kilometres in one degree of latitude, taken as constant.
     */
    private static final double KM_PER_DEGREE = 111.32;

    /**
     * The square around center that holds a circle of radiusKm kilometres, so that fitting the
     * camera to it shows the whole circle.
     */
    public static LatLngBounds getLatLngBounds(LatLng center, float radiusKm) {
        double dLat = radiusKm / KM_PER_DEGREE;
        // Longitude degrees shrink with cos(latitude). Example: 10 km at latitude 60 gives dLat
        // 0.0898 and dLng 0.1797. Near the poles dLng grows without bound.
        double dLng = radiusKm / (KM_PER_DEGREE * Math.cos(Math.toRadians(center.latitude)));
        return new LatLngBounds(new LatLng(center.latitude - dLat, center.longitude - dLng),
                new LatLng(center.latitude + dLat, center.longitude + dLng));
    }
}
