// Stand-in for the ADSuyi ad network SDK (cn.admobiletop.adsuyi, an ad service): it serves no ad; every load answers with the SDK's failure callback.
package cn.admobiletop.adsuyi.ad.data;

import android.view.View;
import android.view.ViewGroup;

/** One express native ad; the stand-in never hands one out. */
public class ADSuyiNativeExpressAdInfo extends ADSuyiNativeAdInfo {
    public View getNativeExpressAdView(ViewGroup parent) {
        return null;
    }

    public void render(ViewGroup parent) {
    }
}
