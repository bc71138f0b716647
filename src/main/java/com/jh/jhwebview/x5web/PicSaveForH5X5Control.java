package com.jh.jhwebview.x5web;

import com.tencent.smtt.sdk.WebView;
import com.jh.jhwebview.impl.AbsentComponentControl;

/** The X5 page's "PicViewerForH5" and "GetAppVersion" calls: the picture viewer. */
public class PicSaveForH5X5Control extends AbsentComponentControl {
    public PicSaveForH5X5Control(WebView webView) {
    }
}
