package com.jh.jhwebview.oabusiness.oalogin;

import android.app.Activity;
import android.webkit.WebView;

import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.event.WebEvent;
import com.jh.jhwebview.utils.AppVersion;
import org.json.JSONObject;

/** The page's "getCurrentLocalVersion" call: the page gets the app's version name in its getCurrentLocalVersion. */
public class GetCordovaVersionControl implements IBusinessDeal {
    public GetCordovaVersionControl(WebView webView) {
    }

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // quote turns the name into an escaped JS string, so 1.2 becomes "1.2", while callBack
        // goes in raw: getCurrentLocalVersion("1.2",cb).
        WebEvent.post("javascript:getCurrentLocalVersion(" + JSONObject.quote(AppVersion.name(activity)) + "," + callBack + ")");
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
