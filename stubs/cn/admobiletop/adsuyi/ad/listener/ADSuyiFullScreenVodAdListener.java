// Stand-in for the ADSuyi ad network SDK (cn.admobiletop.adsuyi, an ad service): it serves no ad; every load answers with the SDK's failure callback.
package cn.admobiletop.adsuyi.ad.listener;

import cn.admobiletop.adsuyi.ad.data.ADSuyiFullScreenVodAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiFullScreenVodAdListener extends ADSuyiAdListener {
    void onAdClick(ADSuyiFullScreenVodAdInfo info);

    void onAdClose(ADSuyiFullScreenVodAdInfo info);

    void onAdExpose(ADSuyiFullScreenVodAdInfo info);

    void onAdFailed(ADSuyiError error);

    void onAdReceive(ADSuyiFullScreenVodAdInfo info);

    void onVideoCache(ADSuyiFullScreenVodAdInfo info);

    void onVideoComplete(ADSuyiFullScreenVodAdInfo info);

    void onVideoError(ADSuyiFullScreenVodAdInfo info, ADSuyiError error);
}
