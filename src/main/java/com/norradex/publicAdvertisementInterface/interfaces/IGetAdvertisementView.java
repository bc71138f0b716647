package com.norradex.publicAdvertisementInterface.interfaces;

import android.content.Context;
import android.view.View;

/**
 * The ad component: the ad view of an app.
 */
public interface IGetAdvertisementView {
    /**
     * Returns the advertisement view for the caller's app.
     */
    View getAdsViewForIndieApp(Context context);
}
