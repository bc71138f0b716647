// Stand-in for the com.kuaiyou.open ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package com.kuaiyou.open.interfaces;

public interface AdViewInstlListener {
    void onAdDisplayed();

    void onAdClosed();

    void onAdReceived();

    void onAdReady();

    void onAdFailedReceived(String error);

    void onAdClicked();
}
