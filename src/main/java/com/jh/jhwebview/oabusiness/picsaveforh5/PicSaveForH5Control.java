package com.jh.jhwebview.oabusiness.picsaveforh5;

import android.webkit.WebView;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "PicViewerForH5" call: the picture viewer. */
public class PicSaveForH5Control extends AbsentComponentControl {
    public PicSaveForH5Control(WebView webView) {
    }
}
