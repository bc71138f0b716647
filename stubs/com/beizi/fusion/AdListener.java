// Stand-in for the com.beizi.fusion ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package com.beizi.fusion;

public interface AdListener {
    void onAdTick(long millisUntilFinished);

    void onAdShown();

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();

    void onAdLoaded();

    void onAdClicked();
}
