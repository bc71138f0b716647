// Stand-in for the ADSuyi ad network SDK (cn.admobiletop.adsuyi, an ad service): it serves no ad; every load answers with the SDK's failure callback.
package cn.admobiletop.adsuyi.ad.listener;

import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

import java.util.List;

public interface ADSuyiNativeAdListener extends ADSuyiAdListener {
    void onAdClick(ADSuyiNativeAdInfo info);

    void onAdClose(ADSuyiNativeAdInfo info);

    void onAdExpose(ADSuyiNativeAdInfo info);

    void onAdFailed(ADSuyiError error);

    void onAdReceive(List<ADSuyiNativeAdInfo> list);

    void onRenderFailed(ADSuyiNativeAdInfo info, ADSuyiError error);
}
