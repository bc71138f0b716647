// Stand-in for the pro.dxys.ad ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package pro.dxys.ad.listener;

public interface OnAdSdkSplashListener {
    void onComplete(boolean success, String msg);
    void onAdShow();
    void onAdClick();
    void onAdLoaded();
}
