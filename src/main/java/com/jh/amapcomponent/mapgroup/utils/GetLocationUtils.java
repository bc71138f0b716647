/*
 * Requests a device location, caches results in the shores_location SharedPreferences file and
 * reports the outcome to one settable ILocationResultCallBack. getLocation registers this object
 * with LocationService and arms a timeout. A location update, an error or the timeout then ends
 * the request through clearStates, which unregisters the listener and cancels the pending timeout.
 * The save and get methods read and write plain keys in that file, and the getters return 0 or an
 * empty string when nothing is stored.
 */
package com.jh.amapcomponent.mapgroup.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.jh.amapcomponent.mapgroup.impl.ILocationResultCallBack;
import com.jh.common.application.PublicApplication;
import com.jh.location.LocationService;
import com.jh.location.LocationStatus;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;

public class GetLocationUtils implements JHLocationListener {
    private ILocationResultCallBack iLocationResultCallBack;
    /**
     * Created with the instance, so it is bound to the Looper of the thread that first calls
     * getInstance. The timeout runnable runs on that thread, which must have a Looper.
     */
    private Handler mHandler = new Handler();
    /**
     * Milliseconds before getLocation gives up: 10 * 1000 = 10 s.
     */
    private long timeoutTime = 10 * 1000;
    private static GetLocationUtils getLocationUtils;
    /**
     * The context argument is not used; the single instance reaches preferences through
     * PublicApplication.
     */
    public static GetLocationUtils getInstance(Context context) {
        if (getLocationUtils == null) {
            synchronized (GetLocationUtils.class) {
                if (getLocationUtils == null) {
                    getLocationUtils = new GetLocationUtils();
                }
            }
        }
        return getLocationUtils;
    }

    public ILocationResultCallBack getiLocationResultCallBack() {
        return iLocationResultCallBack;
    }

    public void setiLocationResultCallBack(ILocationResultCallBack iLocationResultCallBack) {
        this.iLocationResultCallBack = iLocationResultCallBack;
    }

    /**
     * Coordinates are narrowed to float before storing. For values between 32 and 64 that keeps
     * about five decimal places. commit writes synchronously, and its result is ignored.
     */
    public void saveLocation(double latitude, double longitude) {
        SharedPreferences shared = PublicApplication.getInstance().getSharedPreferences(
                "shores_location", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putFloat("latitude", (float) latitude);
        editor.putFloat("longitude", (float) longitude);
        editor.commit();
    }

    public void saveCurrentLocation(String addr) {
        SharedPreferences shared = PublicApplication.getInstance().getSharedPreferences(
                "shores_location", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString("currentLocation", addr);
        editor.commit();
    }

    public void saveAdCode(String adCode) {
        SharedPreferences shared = PublicApplication.getInstance().getSharedPreferences(
                "shores_location", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString("adCode", adCode);
        editor.commit();
    }

    /**
     * Returns an empty string until a code has been saved, either by saveAdCode or by a successful
     * onLocationChanged.
     */
    public String getAdCode() {
        SharedPreferences shared = PublicApplication.getInstance().getSharedPreferences(
                "shores_location", Context.MODE_PRIVATE);
        return shared.getString("adCode", "");
    }

    public String getCurrentLocation() {
        SharedPreferences shared = PublicApplication.getInstance().getSharedPreferences(
                "shores_location", Context.MODE_PRIVATE);
        return shared.getString("currentLocation", "");
    }

    /**
     * Returns 0 when no location has been saved, which reads the same as a stored 0.
     */
    public float getLastLatitude() {
        SharedPreferences shared = PublicApplication.getInstance().getSharedPreferences(
                "shores_location", Context.MODE_PRIVATE);
        return shared.getFloat("latitude", 0);
    }

    public float getLastLongitude() {
        SharedPreferences shared = PublicApplication.getInstance().getSharedPreferences(
                "shores_location", Context.MODE_PRIVATE);
        return shared.getFloat("longitude", 0);
    }

    /**
     * 清理缓存定位标记
     */
    public void clear() {
        // Removes every key in the file, including the center saved by saveCenter, not only the
        // location fields.
        SharedPreferences shared = PublicApplication.getInstance().getSharedPreferences(
                "shores_location", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.clear();
        editor.commit();
    }

    @Override
    public void onComponentNotExisted() {
        if (iLocationResultCallBack != null)
            iLocationResultCallBack.fail();
    }

    @Override
    public void onLocationChanged(LocationInfo locationInfo, boolean isCacheLocation) {
        // A latitude or longitude of exactly 0 is treated as a failed fix. Such a point is
        // reported through fail and is not saved.
        if (locationInfo != null && locationInfo.getLatitude() != 0 && locationInfo.getLongitude() != 0) {
            //定位成功后，把数据保存起来
            saveLocation(locationInfo.getLatitude(), locationInfo.getLongitude());
            saveCurrentLocation(locationInfo.getAddress());
            saveAdCode(locationInfo.getAdCode());
            if (iLocationResultCallBack != null)
            iLocationResultCallBack.success();
        }else{
            if (iLocationResultCallBack != null)
                iLocationResultCallBack.fail();
        }
        // Runs after either branch, so the listener is released and the pending timeout cannot
        // later call timeOut after success or fail.
        clearStates();
    }

    @Override
    public void onError(String errorCode, String error) {
        if (iLocationResultCallBack != null)
            iLocationResultCallBack.fail();
        clearStates();
        LocationStatus.showLocationErrorMsg(error);
    }

    public void getLocation() {
        // Registers with the application context, not a caller's context.
        LocationService.getInstance().registerListener(PublicApplication.getInstance(), 0, this);
        // Arms the timeout: if no result arrives within timeoutTime, the listener is released and
        // timeOut is reported. Calling getLocation again before a result posts a second timeout,
        // and the first clearStates cancels both.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clearStates();
                if (iLocationResultCallBack != null)
                    iLocationResultCallBack.timeOut();
            }
        }, timeoutTime);
    }

    public void clearStates(){
        LocationService.getInstance().unregisterListener(this);
        // Passing null removes every pending runnable and message on this handler, which here
        // means any armed timeout.
        mHandler.removeCallbacksAndMessages(null);
    }
    /**
     * The center is kept under its own keys, separate from the device location, and is narrowed to
     * float the same way as in saveLocation.
     */
    public void saveCenter(double latitude, double longitude) {
        SharedPreferences shared = PublicApplication.getInstance().getSharedPreferences(
                "shores_location", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putFloat("center_latitude", (float) latitude);
        editor.putFloat("center_longitude", (float) longitude);
        editor.commit();
    }
    public float getCenterLatitude() {
        SharedPreferences shared = PublicApplication.getInstance().getSharedPreferences(
                "shores_location", Context.MODE_PRIVATE);
        return shared.getFloat("center_latitude", 0);
    }

    public float getCenterLongitude() {
        SharedPreferences shared = PublicApplication.getInstance().getSharedPreferences(
                "shores_location", Context.MODE_PRIVATE);
        return shared.getFloat("center_longitude", 0);
    }
}
