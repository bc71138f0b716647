// Stand-in for the ADSuyi ad network SDK (cn.admobiletop.adsuyi, an ad service): it serves no ad; every load answers with the SDK's failure callback.
package cn.admobiletop.adsuyi.ad.listener;

import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

/** What every kind of ad listener is told when no ad comes. */
public interface ADSuyiAdListener {
    void onAdFailed(ADSuyiError error);
}
