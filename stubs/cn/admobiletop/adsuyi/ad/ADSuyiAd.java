// Stand-in for the ADSuyi ad network SDK (cn.admobiletop.adsuyi, an ad service): it serves no ad; every load answers with the SDK's failure callback.
package cn.admobiletop.adsuyi.ad;

import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiAdListener;

/** What every kind of ad has: a listener, a scene, a platform filter, a timeout and a load. */
public class ADSuyiAd<L extends ADSuyiAdListener> {
    private L listener;

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void setSceneId(String sceneId) {
    }

    public void setOnlySupportPlatform(String platform) {
    }

    public void setTimeout(long timeout) {
    }

    public void loadAd(String posId) {
        if (listener != null) {
            listener.onAdFailed(new ADSuyiError(-1, "no ad"));
        }
    }
}
