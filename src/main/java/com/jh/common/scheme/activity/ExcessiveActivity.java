package com.jh.common.scheme.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;

/**
 * Opens the app from a link: keeps the link and hands on to the launcher; the main screen opens
 * the kept link (gotoSchemePage) once it shows.
 */
public class ExcessiveActivity extends Activity {
    private static final String PREFERENCES = "scheme";
    private static final String KEY_URL = "schemeUrl";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        if (data != null) {
            // The link is stored, not put in the launch intent, so the main screen finds it
            // however the launcher reaches it.
            getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY_URL, data.toString()).apply();
        }
        // Starts this app's own launcher screen.
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        finish();
    }

    public static void gotoSchemePage(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // "" means no link is kept, and nothing opens.
        String url = preferences.getString(KEY_URL, "");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Removed before opening, so a kept link opens only once.
        preferences.edit().remove(KEY_URL).apply();
        JHWebReflection.startJHWebview(activity, new JHWebViewData(url, ""));
    }
}
