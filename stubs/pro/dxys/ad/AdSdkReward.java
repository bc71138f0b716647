// Stand-in for the pro.dxys.ad ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package pro.dxys.ad;

import android.app.Activity;

import pro.dxys.ad.listener.OnAdSdkRewardListener;

public class AdSdkReward {
    private final OnAdSdkRewardListener listener;

    public AdSdkReward(Activity activity, OnAdSdkRewardListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) {
            listener.onError("no ad");
        }
    }
}
