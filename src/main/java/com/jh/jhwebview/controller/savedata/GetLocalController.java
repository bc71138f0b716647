package com.jh.jhwebview.controller.savedata;

import android.app.Activity;
import android.content.Context;

import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.event.WebEvent;
import org.json.JSONObject;

/** The page's "getLocaltionStrInfo" call: the page gets back, in its getLocaltionStrInfo, the text that it left with setLocaltionStrInfo. */
public class GetLocalController implements IBusinessDeal {

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        String value = activity.getSharedPreferences(SaveLocalController.PREFERENCES, Context.MODE_PRIVATE)
                .getString(SaveLocalController.KEY, "");
        // quote() escapes the saved text and wraps it in quotes, so any text makes a valid script
        // string. With nothing saved, the page gets an empty string.
        WebEvent.post("javascript:getLocaltionStrInfo(" + JSONObject.quote(value) + "," + callBack + ")");
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
