// Stand-in for the pro.dxys.ad ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package pro.dxys.ad.listener;

public interface OnAdSdkRewardListener {
    void onError(String msg);
    void onAdLoad();
    void onVideoCached();
    void onAdShow();
    void onAdClick();
    void onAdClose(boolean rewarded);
    void onReward();
    void onVideoComplete();
}
