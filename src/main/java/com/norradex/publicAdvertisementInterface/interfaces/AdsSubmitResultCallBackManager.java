package com.norradex.publicAdvertisementInterface.interfaces;

import com.norradex.publicAdvertisementInterface.bean.AdsSubmitRequestDTO;

/**
 * Tells the screen that waits for it that a reported visit of an advertisement counted.
 */
public class AdsSubmitResultCallBackManager {
    /** A screen that waits for a reported visit. */
    public interface SubmitResultCallBack {
        /** A launch advertisement's visit counted: its id. */
        void onAdsSubmitSuccess(String adId);

        /** A visit counted: what was reported. */
        void onAdsSubmitSuccessOO(AdsSubmitRequestDTO submitted);
    }

    private static final AdsSubmitResultCallBackManager INSTANCE = new AdsSubmitResultCallBackManager();
    /**
     * Only the latest callback is kept; a second screen replaces the first.
     */
    private SubmitResultCallBack callBack;

    public static AdsSubmitResultCallBackManager getInstance() {
        return INSTANCE;
    }

    /** The screen that waits; null when it has gone. */
    public void setCallBack(SubmitResultCallBack callBack) {
        // Pass null when the screen goes, or the static INSTANCE keeps it reachable.
        this.callBack = callBack;
    }

    /**
     * Both notifications are dropped when no screen waits.
     */
    public void notifyAdsSubmitSuccess(String adId) {
        if (callBack != null) {
            callBack.onAdsSubmitSuccess(adId);
        }
    }

    public void notifyAdsSubmitSuccessOO(AdsSubmitRequestDTO submitted) {
        if (callBack != null) {
            callBack.onAdsSubmitSuccessOO(submitted);
        }
    }
}
