// Stand-in for the com.beizi.fusion ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package com.beizi.fusion;

import android.content.Context;

public class NativeAd {
    private final NativeAdListener listener;

    public NativeAd(Context context, String adId, NativeAdListener listener, long timeout, int count) {
        this.listener = listener;
    }

    public void loadAd(float widthDp, float heightDp) {
        if (listener != null) {
            // This fails before loadAd returns, on the calling thread; the SDK answers later,
            // after its ad request.
            listener.onAdFailed(SplashAd.ERROR_NO_AD);
        }
    }
}
