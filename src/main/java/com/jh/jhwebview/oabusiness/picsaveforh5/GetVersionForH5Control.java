package com.jh.jhwebview.oabusiness.picsaveforh5;

import android.app.Activity;
import android.webkit.WebView;

import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.event.WebEvent;
import com.jh.jhwebview.utils.AppVersion;
import org.json.JSONObject;

/** The page's "GetAppVersion" call: the page gets the app's version name in its GetAppVersion. */
public class GetVersionForH5Control implements IBusinessDeal {
    public GetVersionForH5Control(WebView webView) {
    }

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // JSONObject.quote wraps and escapes the name, so a version 2.1 arrives as the string
        // "2.1". callBack stays raw.
        WebEvent.post("javascript:GetAppVersion(" + JSONObject.quote(AppVersion.name(activity)) + "," + callBack + ")");
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
