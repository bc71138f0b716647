package com.jh.precisecontrolcom.selfexamination.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jh.location.LocationService;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectLocationResultCallBack;

/**
 * Asks the location component once for where the device is and tells the screen: success with the
 * address, fail, or timeOut after ten seconds without an answer.
 */
public class GetLocationUtils implements JHLocationListener {
    private static final long TIMEOUT = 10 * 1000;
    private final Context context;
    /**
     * Runs on the main looper, so timeOut reaches the screen on its UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IInspectLocationResultCallBack callBack;

    public GetLocationUtils(Context context) {
        // Keeps the application context, so a pending request does not hold the screen.
        this.context = context.getApplicationContext();
    }

    public void setLocationResultCallBack(IInspectLocationResultCallBack callBack) {
        this.callBack = callBack;
    }

    public void getLocation() {
        LocationService.getInstance().registerListener(context, 0, this);
        // If none of the listener callbacks arrives within TIMEOUT, the request ends as timeOut.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Unregisters first, so a location that arrives after the timeout is not also
                // reported.
                clearStates();
                if (callBack != null) {
                    callBack.timeOut();
                }
            }
        }, TIMEOUT);
    }

    public void clearStates() {
        LocationService.getInstance().unregisterListener(this);
        // This handler posts only the timeout, so clearing all of its messages cancels just that.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLocationChanged(LocationInfo locationInfo, boolean isFirst) {
        // The first answer ends the request: it drops the listener and the pending timeout, so the
        // screen gets exactly one result.
        clearStates();
        if (callBack == null) {
            return;
        }
        // A latitude or longitude of exactly 0 counts as no fix and is reported as fail.
        if (locationInfo != null && locationInfo.getLatitude() != 0 && locationInfo.getLongitude() != 0) {
            callBack.success(locationInfo.getAddress(), locationInfo);
        } else {
            callBack.fail();
        }
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        clearStates();
        if (callBack != null) {
            callBack.fail();
        }
    }

    @Override
    public void onComponentNotExisted() {
        clearStates();
        if (callBack != null) {
            callBack.fail();
        }
    }
}
