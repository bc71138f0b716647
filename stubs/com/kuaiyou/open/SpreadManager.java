// Stand-in for the com.kuaiyou.open ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package com.kuaiyou.open;

import android.app.Activity;
import android.view.ViewGroup;

import com.kuaiyou.open.interfaces.AdViewSpreadListener;

public class SpreadManager {
    private boolean requested;

    public void loadSpreadAd(Activity activity, String appId, String posId) {
        requested = true;
    }

    public void setBackgroundColor(int color) {
    }

    public void setSpreadNotifyType(int type) {
    }

    public void setSpreadListener(AdViewSpreadListener listener) {
        if (requested && listener != null) {
            listener.onAdFailedReceived("no ad");
        }
    }

    public void showAd(ViewGroup container) {
    }
}
