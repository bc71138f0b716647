package com.pelmedor.cordovaInterface.Interface;

import android.content.Context;

/**
 * The Cordova component: opens a local page (entryUrl) with its title; url is the page's own
 * address.
 */
public interface IStartCordovaActivity {
    /**
     * Starts the Cordova page from context, showing title over entryUrl.
     */
    void startCordovaActivity(Context context, String entryUrl, String title, String url);
}
