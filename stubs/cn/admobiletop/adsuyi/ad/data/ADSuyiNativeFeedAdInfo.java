// Stand-in for the ADSuyi ad network SDK (cn.admobiletop.adsuyi, an ad service): it serves no ad; every load answers with the SDK's failure callback.
package cn.admobiletop.adsuyi.ad.data;

import android.view.View;
import android.view.ViewGroup;

/** One native feed ad; the stand-in never hands one out. */
public class ADSuyiNativeFeedAdInfo extends ADSuyiNativeAdInfo {
    public boolean hasMediaView() {
        return false;
    }

    public View getMediaView(ViewGroup parent) {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getDesc() {
        return null;
    }

    public String getCtaText() {
        return null;
    }

    public int getPlatformIcon() {
        return 0;
    }

    public void registerViewForInteraction(ViewGroup container, View... clickViews) {
    }
}
