package com.jh.placertemplateinterface.Interface;

import android.content.Context;

/**
 * Opens the template's screens for other components (component "placerTemplate").
 */
public interface IStartActivityInterface {

    /**
     * Opens the school screen with the given title, app and images, passed through unchanged.
     */
    void startMySchoolActivity(Context context, String title, String appId, String iconUrl, String logoPicture,
                               String bigImage, String smallImage, String navigationId);
}
