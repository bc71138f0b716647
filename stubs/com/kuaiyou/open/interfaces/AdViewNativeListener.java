// Stand-in for the com.kuaiyou.open ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package com.kuaiyou.open.interfaces;

import com.kuaiyou.open.NativeAd;

import java.util.ArrayList;

public interface AdViewNativeListener {
    void onNativeAdReceived(ArrayList<NativeAd> nativeAds);

    void onNativeAdReceiveFailed(String error);
}
