// Stand-in for the ADSuyi ad network SDK (cn.admobiletop.adsuyi, an ad service): it serves no ad; every load answers with the SDK's failure callback.
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import cn.admobiletop.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener;

public class ADSuyiFullScreenVodAd extends ADSuyiAd<ADSuyiFullScreenVodAdListener> {
    public ADSuyiFullScreenVodAd(Activity activity) {
    }

    public ADSuyiFullScreenVodAd(Fragment fragment) {
    }
}
