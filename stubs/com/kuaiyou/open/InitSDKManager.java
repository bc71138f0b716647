// Stand-in for the com.kuaiyou.open ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package com.kuaiyou.open;

import android.content.Context;

public class InitSDKManager {
    private static final InitSDKManager INSTANCE = new InitSDKManager();

    public static InitSDKManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public static void needConfirmClicked(int type) {
    }

    public static void setDownloadControlEnable(boolean enable) {
    }
}
