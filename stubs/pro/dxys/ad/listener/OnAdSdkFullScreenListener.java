// Stand-in for the pro.dxys.ad ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package pro.dxys.ad.listener;

public interface OnAdSdkFullScreenListener {
    void onAdClick();
    void onAdClose();
    void onError(String msg);
    void onLoaded();
    void onAdShow();
    void onVideoCached();
}
