// Stand-in for the pro.dxys.ad ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package pro.dxys.ad;

import android.app.Application;

public class AdSdk {
    public interface OnAdSdkInitListener {
        void onSuccess();

        void onFailed();
    }

    public static void init(Application application, String appKey, OnAdSdkInitListener listener) {
        if (listener != null) {
            listener.onFailed();
        }
    }
}
