// Stand-in for the com.kuaiyou.open ad network SDK (an ad service): it serves no ad; every load answers with the SDK's failure callback.
package com.kuaiyou.open;

import android.view.View;
import android.view.ViewGroup;

import com.kuaiyou.open.interfaces.AdNativeInteractionListener;

import java.util.List;

/** One native ad; the stand-in never hands one out. */
public class NativeAd {
    public View getNativeView() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getSec_description() {
        return null;
    }

    public String getAdImage() {
        return null;
    }

    public String getAdIcon() {
        return null;
    }

    public String getAdFlagIcon() {
        return null;
    }

    public String getAdFlagLogo() {
        return null;
    }

    public int getAdType() {
        return 0;
    }

    public void renderExpressNativeAd(AdNativeInteractionListener listener) {
        listener.onNativeViewRenderFailed("no ad");
    }

    public void renderNativeAd(ViewGroup parent, List<View> clickViews, AdNativeInteractionListener listener) {
        listener.onNativeViewRenderFailed("no ad");
    }

    public void renderVideoAd(ViewGroup container) {
    }

    public void reportImpression(View view) {
    }
}
