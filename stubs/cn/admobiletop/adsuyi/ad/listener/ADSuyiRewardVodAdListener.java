// Stand-in for the ADSuyi ad network SDK (cn.admobiletop.adsuyi, an ad service): it serves no ad; every load answers with the SDK's failure callback.
package cn.admobiletop.adsuyi.ad.listener;

import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiRewardVodAdListener extends ADSuyiAdListener {
    void onAdClick(ADSuyiRewardVodAdInfo info);

    void onAdClose(ADSuyiRewardVodAdInfo info);

    void onAdExpose(ADSuyiRewardVodAdInfo info);

    void onAdFailed(ADSuyiError error);

    void onAdReceive(ADSuyiRewardVodAdInfo info);

    void onReward(ADSuyiRewardVodAdInfo info);

    void onVideoCache(ADSuyiRewardVodAdInfo info);

    void onVideoComplete(ADSuyiRewardVodAdInfo info);

    void onVideoError(ADSuyiRewardVodAdInfo info, ADSuyiError error);
}
