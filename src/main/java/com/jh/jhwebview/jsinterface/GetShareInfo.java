package com.jh.jhwebview.jsinterface;

import android.webkit.JavascriptInterface;

import com.jh.jhwebview.dto.ShareInfoDto;
import com.jh.jhwebview.interfaces.IGetShareInfoFromNet;
import com.jh.util.GsonUtil;

/** The page's "appshare" object: the page hands the app what it wants shared, as JSON. */
public class GetShareInfo {
    private IGetShareInfoFromNet getShareInfoFromNet;

    public void setGetShareInfoFromNet(IGetShareInfoFromNet getShareInfoFromNet) {
        this.getShareInfoFromNet = getShareInfoFromNet;
    }

    @JavascriptInterface
    public void getShareInfo(String shareInfoJson) {
        // This runs on the web view's JavaScript thread. With no listener set, the share info is
        // dropped.
        if (getShareInfoFromNet != null) {
            getShareInfoFromNet.getShareInfoFromNet(GsonUtil.parseMessage(shareInfoJson, ShareInfoDto.class));
        }
    }
}
