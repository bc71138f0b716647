package com.amap.api.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's location SDK (see AMapLocation): locates the device through Android's
 * LocationManager (GPS for Device_Sensors, the network for Battery_Saving, both for
 * Hight_Accuracy) and tells the listener on the main thread. A start first hands on the newest
 * fix that the providers already have; a once-location stops after one fix. Without a location
 * permission or an enabled provider the listener hears an error fix (code 12, or 14 for GPS
 * alone and 13 otherwise). Mock fixes count only when the option allows them.
 */
public class AMapLocationClient {
    private static String apiKey;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation lastLocation;
    private boolean started;
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location, false);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        this.context = context.getApplicationContext();
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public AMapLocation getLastKnownLocation() {
        return lastLocation;
    }

    public boolean isStarted() {
        return started;
    }

    @SuppressWarnings("MissingPermission")
    public void startLocation() {
        stopLocation();
        if (context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        // The option's gpsFirst, needAddress and onceLocationLatest settings are read nowhere in
        // this stub, unlike AMap's client, which acts on each of them.
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        Location newest = null;
        for (String provider : new ArrayList<>(providers)) {
            if (!manager.isProviderEnabled(provider)) {
                providers.remove(provider);
                continue;
            }
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (newest == null || known.getTime() > newest.getTime())) {
                newest = known;
            }
        }
        if (providers.isEmpty()) {
            boolean gpsOnly = option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Device_Sensors;
            fail(gpsOnly ? AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES : AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP,
                    "no location provider enabled");
            return;
        }
        started = true;
        if (newest != null && deliver(newest, true) && option.isOnceLocation()) {
            return;
        }
        for (String provider : providers) {
            manager.requestLocationUpdates(provider, option.getInterval(), 0, updates, Looper.getMainLooper());
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** H5 pages' location through AMap is not offered here: pages keep the WebView's own. */
    public void startAssistantLocation(WebView webView) {
    }

    public void stopAssistantLocation() {
    }

    private boolean deliver(Location location, boolean cached) {
        if (location.isMock() && !option.isMockEnable()) {
            return false;
        }
        AMapLocation fix = new AMapLocation(location);
        fix.setLocationType(cached ? AMapLocation.LOCATION_TYPE_FIX_CACHE
                : LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? AMapLocation.LOCATION_TYPE_GPS
                : AMapLocation.LOCATION_TYPE_WIFI);
        lastLocation = fix;
        if (option.isOnceLocation()) {
            stopLocation();
        }
        post(fix);
        return true;
    }

    private void fail(int code, String info) {
        AMapLocation error = new AMapLocation("");
        error.setErrorCode(code);
        error.setErrorInfo(info);
        post(error);
    }

    private void post(final AMapLocation location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
