// Stand-in for the pro.dxys.ad ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package pro.dxys.ad.listener;

import java.util.List;

import pro.dxys.ad.AdSdkFeed;

public interface OnLoadAdSdkExpressListener {
    void onError(String msg);

    void onLoaded(List<AdSdkFeed.AdSdkFeedHolder> list);
}
