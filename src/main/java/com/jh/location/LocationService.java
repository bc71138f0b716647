package com.jh.location;

import android.content.Context;

import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.locationcomponentinterface.listener.JHLocationListener;

/**
 * The app's entry to device location: listeners register here and the location component
 * (LocationUtils, over AMap's location client) answers them.
 */
public class LocationService {
    private static final LocationService INSTANCE = new LocationService();

    public static LocationService getInstance() {
        return INSTANCE;
    }

    /**
     * Answers the listener with the last fix when it is under timeIntervalMinutes old and has an
     * address, else locates the device again.
     */
    public void registerListener(Context context, int timeIntervalMinutes, JHLocationListener listener) {
        LocationUtils.getInstance().registerListenerWithTimeInterva(context, timeIntervalMinutes, listener);
    }

    public void unregisterListener(JHLocationListener listener) {
        LocationUtils.getInstance().unregisterListener(listener);
    }

    /** A point in degrees. */
    public static class LatLng {
        public final double latitude;
        public final double longitude;

        public LatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
