package com.jh.jhwebview.x5web;

import android.view.View;
import android.view.ViewGroup;

import com.jh.jhwebview.webchromeclient.VideoEnabledWebChromeClient;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient.CustomViewCallback;
import com.tencent.smtt.sdk.WebChromeClient;

/**
 * Plays an X5 page's video full screen, as VideoEnabledWebChromeClient does for Android's web view
 * (which does the work): the video's view replaces the page until the video ends or leaves full screen.
 */
public class VideoEnabledX5WebChromeClient extends WebChromeClient {
    private final VideoEnabledWebChromeClient video;

    public VideoEnabledX5WebChromeClient(View nonVideoLayout, ViewGroup videoLayout, View loadingView, View webView) {
        // The Android client needs only plain Views, so the X5 layouts pass straight through.
        video = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webView);
    }

    public boolean isVideoFullscreen() {
        return video.isVideoFullscreen();
    }

    @Override
    public void onShowCustomView(View view, final CustomViewCallback callback) {
        // The X5 callback type differs from Android's, so it is wrapped. A null callback stays
        // null, because a wrapper around null would throw when the video is hidden.
        video.onShowCustomView(view, callback == null ? null : new android.webkit.WebChromeClient.CustomViewCallback() {
            @Override
            public void onCustomViewHidden() {
                callback.onCustomViewHidden();
            }
        });
    }

    @Override
    public void onHideCustomView() {
        video.onHideCustomView();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return video.getVideoLoadingProgressView();
    }
}
