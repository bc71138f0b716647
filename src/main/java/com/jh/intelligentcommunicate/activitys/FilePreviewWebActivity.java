package com.jh.intelligentcommunicate.activitys;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.jh.fragment.JHFragmentActivity;

import java.io.File;

/**
 * Shows a notice's attachment (intent extra "filePath": a downloaded file or an address) in a web
 * view.
 */
public class FilePreviewWebActivity extends JHFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Lets the web view load the file URIs built below for downloaded attachments.
        webView.getSettings().setAllowFileAccess(true);
        setContentView(webView);
        String filePath = getIntent().getStringExtra("filePath");
        // With no extra the page stays blank.
        if (filePath != null) {
            // A path starting with "/" is a local file and becomes a file URI. Anything else loads
            // as given.
            webView.loadUrl(filePath.startsWith("/") ? Uri.fromFile(new File(filePath)).toString() : filePath);
        }
    }
}
