/*
 * Reads the current store selection from another component through the ImplerControl registry and
 * gives back its ids. Each method returns an id only when all of these hold: a store-selection
 * callback is registered, it reports a store with a non-empty store id, and the "is_store" flag
 * under "smart_home" in shared preferences is true. In every other case both methods return the
 * same fixed constant id string. The two methods repeat the same lookup independently, so calling
 * both makes two registry and preference reads.
 */
package com.jh.jhpay.net;

import android.text.TextUtils;

import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;

public class PayUtils {
    public static String getStoreId() {
        ISelectStoreCallback callback = (ISelectStoreCallback) ImplerControl.getInstance()
                .getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        // A missing implementation falls through to the constant at the end.
        if (callback != null) {

            StoreBaseInfo storeBaseInfo = callback.getStoreInfo();
            if (storeBaseInfo != null && !TextUtils.isEmpty(storeBaseInfo.getStoreId())) {
                // The preference flag is read only after a store is known, so a selected store is
                // still ignored while the flag is false.
                if (SharedPreferencesUtil.getInstance()
                        .getSharedBoolData("smart_home", "is_store")) {
                    return storeBaseInfo.getStoreId();
                }

            }
        }
        return "00000000-0000-0000-0000-000000000000";
    }

    public static String getShopId() {
        ISelectStoreCallback callback = (ISelectStoreCallback) ImplerControl.getInstance()
                .getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        if (callback != null) {

            StoreBaseInfo storeBaseInfo = callback.getStoreInfo();
            // The test is on the store id; the shop app id that is returned is not checked, so it
            // may be empty.
            if (storeBaseInfo != null && !TextUtils.isEmpty(storeBaseInfo.getStoreId())) {
                if (SharedPreferencesUtil.getInstance()
                        .getSharedBoolData("smart_home", "is_store")) {
                    return storeBaseInfo.getShopAppId();
                }
            }

        }
        return "00000000-0000-0000-0000-000000000000";
    }
}
