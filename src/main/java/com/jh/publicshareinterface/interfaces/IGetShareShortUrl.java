package com.jh.publicshareinterface.interfaces;

import android.app.Activity;
import android.content.Intent;

/** The share component: the result of a share screen that the web view opened. */
public interface IGetShareShortUrl {
    /**
     * Takes the arguments of Activity.onActivityResult, together with the activity that received
     * them.
     */
    void shareCallBack(Activity activity, int requestCode, int resultCode, Intent data);
}
