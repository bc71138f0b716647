package com.jh.common.about.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;

/**
 * The user agreement: the page that the app's settings name (UserAgreement_Address in
 * assets/appId.xml), else the service agreement on the store server, as the login agreement line
 * opens it.
 */
public class UserLicenseAgreementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // A non-empty value in the app's settings takes precedence over the store server page.
        String url = AppSystem.getInstance().readXMLFromAssets("appId.xml", "UserAgreement_Address");
        if (TextUtils.isEmpty(url)) {
            url = AddressConfig.getInstance().getAddress("IuStoreAddress") + "BusinessEnterHtml/index.html";
        }
        setTitle("用户协议");
        webView.loadUrl(url);
    }
}
