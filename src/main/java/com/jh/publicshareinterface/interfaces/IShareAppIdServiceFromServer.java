package com.jh.publicshareinterface.interfaces;

import android.content.Context;

/** The share component: fetches the app's share ids from the server. */
public interface IShareAppIdServiceFromServer {
    /**
     * Returns nothing, so the ids do not come back to the caller through this call.
     */
    void getShareAppId(Context context);
}
