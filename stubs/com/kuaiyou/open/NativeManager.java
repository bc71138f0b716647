// Stand-in for the com.kuaiyou.open ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package com.kuaiyou.open;

import android.app.Activity;

import com.kuaiyou.open.interfaces.AdViewNativeListener;

public class NativeManager {
    private AdViewNativeListener listener;

    public void loadNativeAd(Activity activity, String appId, String posId) {
    }

    public void setNativeListener(AdViewNativeListener listener) {
        this.listener = listener;
    }

    public void setAdSize(int widthDp, int heightDp) {
    }

    public void requestAd(int count) {
        if (listener != null) {
            listener.onNativeAdReceiveFailed("no ad");
        }
    }
}
