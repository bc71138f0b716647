// Stand-in for the com.kuaiyou.open ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package com.kuaiyou.open;

import android.app.Activity;

import com.kuaiyou.open.interfaces.AdViewInstlListener;

public class InstlManager {
    private boolean requested;

    public void loadInstlAd(Activity activity, String appId, String posId, boolean highPriority) {
        requested = true;
    }

    public void setInstlListener(AdViewInstlListener listener) {
        if (requested && listener != null) {
            listener.onAdFailedReceived("no ad");
        }
    }

    public void showInstl(Activity activity) {
    }
}
