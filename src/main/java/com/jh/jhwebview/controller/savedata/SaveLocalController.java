package com.jh.jhwebview.controller.savedata;

import android.app.Activity;
import android.content.Context;

import com.jh.jhwebview.dto.IBusinessDeal;

/** The page's "setLocaltionStrInfo" call: the app keeps the text that the page sends, for getLocaltionStrInfo. */
public class SaveLocalController implements IBusinessDeal {
    /**
     * GetLocalController reads the same file and key, so renaming either one loses what pages have
     * saved.
     */
    static final String PREFERENCES = "jhwebview_local";
    static final String KEY = "localtionStrInfo";

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // There is one key only, so each call replaces the last text. apply() writes to disk
        // later, but reads see the new text at once.
        activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY, businessJson).apply();
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
