// Stand-in for the com.beizi.fusion ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {
    /**
     * This does nothing in this stub, unlike BeiZi's SDK, which sets itself up for the app id.
     */
    public static void init(Context context, String appId) {
    }
}
