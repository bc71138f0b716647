// Stand-in for the com.beizi.fusion ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package com.beizi.fusion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    /** The error code that the stand-in answers every load with: no ad. */
    public static final int ERROR_NO_AD = 3;
    private final AdListener listener;

    public SplashAd(Context context, View skipView, String adId, AdListener listener, long timeout) {
        this.listener = listener;
    }

    public void loadAd(int width, int height) {
        if (listener != null) {
            // This fails before loadAd returns; the SDK answers later, after its ad request.
            listener.onAdFailedToLoad(ERROR_NO_AD);
        }
    }

    public void show(ViewGroup container) {
    }
}
