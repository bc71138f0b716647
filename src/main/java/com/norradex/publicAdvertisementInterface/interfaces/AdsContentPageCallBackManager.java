package com.norradex.publicAdvertisementInterface.interfaces;

import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;

import java.util.List;

/**
 * Hands the content page's advertisements, once loaded, to the page that waits for them.
 */
public class AdsContentPageCallBackManager {
    /** A page that shows content advertisements. */
    public interface ContentPageCallBack {
        /** position: where the page asked for them, or -1. */
        void onContentPageLoadSuccess(List<AdvertiseResponseDTO> advertises, int position);

        void onContentPageLoadFaild(String error);
    }

    private static final AdsContentPageCallBackManager INSTANCE = new AdsContentPageCallBackManager();
    /**
     * Only one page waits at a time. A new callback replaces the old one, and results reach only
     * the latest.
     */
    private ContentPageCallBack callBack;

    public static AdsContentPageCallBackManager getInstance() {
        return INSTANCE;
    }

    /** The page that waits; null when it has gone. */
    public void setCallBack(ContentPageCallBack callBack) {
        // Pass null when the page goes away, or the static INSTANCE keeps it reachable.
        this.callBack = callBack;
    }

    /**
     * Dropped without notice when no page waits.
     */
    public void notifyContentPageLoadSuccess(List<AdvertiseResponseDTO> advertises, int position) {
        if (callBack != null) {
            callBack.onContentPageLoadSuccess(advertises, position);
        }
    }

    public void notifyContentPageLoadFaild(String error) {
        if (callBack != null) {
            callBack.onContentPageLoadFaild(error);
        }
    }
}
