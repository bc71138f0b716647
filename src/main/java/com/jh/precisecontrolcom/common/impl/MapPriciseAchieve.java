package com.jh.precisecontrolcom.common.impl;

import android.content.Context;
import android.text.TextUtils;

import com.jh.precisecontrolcom.common.activitys.GoverSearchActivity;

/**
 * Opens the supervisor's store map. This app holds no map manager screen of its own: the map is
 * reached through its store search (GoverSearchActivity), or, for a store, on the map at once.
 */
public class MapPriciseAchieve {

    /**
     * @param storeId the store to show on the map, or empty for the search of the supervisor's
     *                stores
     */
    public void startMapGoverManager(Context context, String storeId) {
        // A null id and an empty id both open the search. Any other id goes straight to that store
        // on the map.
        if (TextUtils.isEmpty(storeId)) {
            GoverSearchActivity.startSearchActivity(context, 2, 0, 0, 0);
        } else {
            GoverSearchActivity.startMessageSearchActivity(context, storeId);
        }
    }
}
