package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for AMap's search SDK (see com.amap.api.services.core.AMapException): names a point
 * through Android's Geocoder, on a worker thread, and tells the listener on the main thread: code
 * 1000 with the address (empty where Geocoder knows none), or an error code.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    private final Context context;
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        if (!Geocoder.isPresent()) {
            throw new AMapException("no geocoder", AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR);
        }
        try {
            // The query's radius and coordinate type are ignored here, unlike AMap, which searches
            // within the radius and reads the point as GPS or AMap coordinates.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(
                    query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
            RegeocodeAddress result = new RegeocodeAddress();
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                StringBuilder lines = new StringBuilder();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    lines.append(address.getAddressLine(i));
                }
                result.setFormatAddress(lines.toString());
                result.setProvince(text(address.getAdminArea()));
                result.setCity(text(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea()));
                result.setDistrict(text(address.getSubLocality()));
                result.setTownship(text(address.getFeatureName()));
                result.setStreetNumber(new StreetNumber(text(address.getThoroughfare()), text(address.getSubThoroughfare())));
            }
            return result;
        } catch (IOException e) {
            throw new AMapException(e.getMessage(), AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION);
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                RegeocodeResult result = null;
                int code = AMapException.CODE_AMAP_SUCCESS;
                try {
                    result = new RegeocodeResult(query, getFromLocation(query));
                } catch (AMapException e) {
                    code = e.getErrorCode();
                }
                final RegeocodeResult answer = result;
                final int answerCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRegeocodeSearched(answer, answerCode);
                        }
                    }
                });
            }
        }).start();
    }
}
