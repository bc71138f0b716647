// Stand-in for the com.kuaiyou.open ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package com.kuaiyou.open;

import android.app.Activity;

import com.kuaiyou.open.interfaces.AdViewVideoListener;

public class VideoManager {
    private boolean requested;

    public void loadVideoAd(Activity activity, String appId, String posId) {
        requested = true;
    }

    public void setVideoListener(AdViewVideoListener listener) {
        if (requested && listener != null) {
            listener.onFailedReceivedVideo("no ad");
        }
    }

    public void setVideoOrientation(int orientation) {
    }

    public void playVideo(Activity activity) {
    }
}
