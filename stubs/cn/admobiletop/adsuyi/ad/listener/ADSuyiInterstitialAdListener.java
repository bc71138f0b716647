// Stand-in for the ADSuyi ad network SDK (cn.admobiletop.adsuyi, an ad service): it serves no ad; every load answers with the SDK's failure callback.
package cn.admobiletop.adsuyi.ad.listener;

import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiInterstitialAdListener extends ADSuyiAdListener {
    void onAdReady(ADSuyiInterstitialAdInfo info);

    void onAdReceive(ADSuyiInterstitialAdInfo info);

    void onAdExpose(ADSuyiInterstitialAdInfo info);

    void onAdClick(ADSuyiInterstitialAdInfo info);

    void onAdClose(ADSuyiInterstitialAdInfo info);

    void onAdFailed(ADSuyiError error);
}
