// Stand-in for the pro.dxys.ad ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package pro.dxys.ad;

import android.app.Activity;
import android.view.View;

import pro.dxys.ad.listener.OnAdSdkFeedListener;
import pro.dxys.ad.listener.OnLoadAdSdkExpressListener;

public class AdSdkFeed {
    private final OnLoadAdSdkExpressListener listener;

    public AdSdkFeed(Activity activity, int count, int widthDp, OnLoadAdSdkExpressListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            listener.onError("no ad");
        }
    }

    /** One feed ad; the stand-in never hands one out. */
    public static class AdSdkFeedHolder {
        private boolean isClose;
        private OnAdSdkFeedListener feedListener;

        public boolean isClose() {
            return isClose;
        }

        public void setClose(boolean close) {
            isClose = close;
        }

        public void setOnFeedListener(OnAdSdkFeedListener listener) {
            this.feedListener = listener;
        }

        public View getView() {
            return null;
        }

        public void render() {
            if (feedListener != null) {
                feedListener.onError("no ad");
            }
        }
    }
}
