package com.jh.jhwebview.x5web;

import com.tencent.smtt.sdk.WebView;
import com.jh.jhwebview.oabusiness.picsaveforh5.PicSaveForH5Control;

/** The X5 page's "PicViewerForH5" and "GetAppVersion" calls: the page's picture is saved, as in the plain web view. */
public class PicSaveForH5X5Control extends PicSaveForH5Control {
    /**
     * The picture saving itself does not receive the X5 web view.
     */
    public PicSaveForH5X5Control(WebView webView) {
        super(null);
    }
}
