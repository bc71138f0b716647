// Stand-in for the com.beizi.fusion ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package com.beizi.fusion;

import android.view.View;

public interface NativeAdListener {
    void onAdFailed(int errorCode);

    void onAdLoaded(View view);

    void onAdShown();

    void onAdClosed();

    void onAdClosed(View view);

    void onAdClick();
}
