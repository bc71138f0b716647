package com.norradex.publicAdvertisementInterface.interfaces;

import android.app.Activity;

import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;

/**
 * Hands the start page's advertisement, once loaded, to the start screen that waits for it: the
 * current activity, when it is a FirstPageCallBack.
 */
public class AdsFisrtPageCallBackManager {
    /** A start screen that shows the first page's advertisement. */
    public interface FirstPageCallBack {
        /** localPath: the advertisement's image on the device, or "" when it is not stored. */
        void onFirstPageLoadSuccess(AdvertiseResponseDTO advertise, String localPath);

        void onFirstPageLoadFaild(String error);
    }

    private static final AdsFisrtPageCallBackManager INSTANCE = new AdsFisrtPageCallBackManager();

    /**
     * Held by the static INSTANCE, so it stays reachable until set to null.
     */
    private Activity currentActivity;

    public static AdsFisrtPageCallBackManager getInstance() {
        return INSTANCE;
    }

    /** The start screen that waits; null when it has gone. */
    public void setCurrentActivity(Activity activity) {
        // Any activity may be set, but only one that implements FirstPageCallBack is ever told.
        currentActivity = activity;
    }

    public void notifyFirstPageLoadSuccess(AdvertiseResponseDTO advertise, String localPath) {
        // instanceof is also false for null, so no separate null check is needed.
        if (currentActivity instanceof FirstPageCallBack) {
            ((FirstPageCallBack) currentActivity).onFirstPageLoadSuccess(advertise, localPath);
        }
    }

    public void notifyFirstPageLoadFaild(String error) {
        if (currentActivity instanceof FirstPageCallBack) {
            ((FirstPageCallBack) currentActivity).onFirstPageLoadFaild(error);
        }
    }
}
