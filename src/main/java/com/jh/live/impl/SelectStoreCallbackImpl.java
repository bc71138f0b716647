package com.jh.live.impl;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.publicintelligentsupersion.utils.PBSharedUtils;

/**
 * The live component's store holder, which this app does not otherwise hold: keeps the store that
 * the user chose (saved by the web view's change-store call) in the app's preferences, as JSON
 * under "store_cache_" and the last user's id, the entry that ParamsUtils.getStoreUrl reads, and
 * its id and shop app id under "PageStoreId" and "PageShopAppId", where the store screens read them.
 */
public class SelectStoreCallbackImpl implements ISelectStoreCallback {

    private static String key() {
        // The key follows the last user, so each user keeps their own store. With another user
        // logged in, getStoreInfo reads a different entry.
        return "store_cache_" + ILoginService.getIntance().getLastUserId();
    }

    @Override
    public StoreBaseInfo getStoreInfo() {
        // Null when nothing has been saved for this user.
        return PBSharedUtils.getInstance().getObject(key(), null, StoreBaseInfo.class);
    }

    @Override
    public void saveStoreInfo(StoreBaseInfo storeBaseInfo) {
        // storeBaseInfo must not be null, since its getters are called below. The JSON entry is
        // written before that point is reached.
        PBSharedUtils.getInstance().putObject(key(), storeBaseInfo);
        JHSharedPreferencesUtils page = JHSharedPreferencesUtils.init(AppSystem.getInstance().getContext());
        page.put("PageStoreId", storeBaseInfo.getStoreId());
        page.put("PageShopAppId", storeBaseInfo.getShopAppId());
    }
}
