/*
 * Supplies the current account, app, user and store values that request code needs, reading each
 * from shared platform singletons at call time. getStoreUrl reads a JSON store record cached in
 * shared preferences. getStoreId, getStoreName and getShopId follow one path: the store comes from
 * the "ISelectStoreCallback" implementation, and its values are used only when the store has a
 * non-empty id and the "smart_home"/"is_store" flag is true. Otherwise each of these three returns
 * its default.
 */
package com.jh.intelligentcommunicate.utils;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.publicintelligentsupersion.utils.PBSharedUtils;
import com.jh.userinfo.UserInfoController;
import com.jh.util.GsonUtil;

public class ParamsUtils {

    public static String getAccount() {
        return ILoginService.getIntance().getAccount();
    }

    public static String getAppId() {
        return AppSystem.getInstance().getAppId();
    }

    public static String getUserId() {
        return ContextDTO.getCurrentUserId();
    }

    public static String getUserName() {
        return UserInfoController.getDefault().getBasicUserInfo().getName();
    }

    public static String getUseImg() {
        return UserInfoController.getDefault().getBasicUserInfo().getHeadIcon();
    }

    /**
     * 获取 storeUrl
     *
     * @return
     */
    public static String getStoreUrl() {
        // The key includes the last user id, e.g. "u1" gives "store_cache_u1", so each user has a
        // separate cached store.
        String storeBaseInfoJson = PBSharedUtils.getInstance().getObject("store_cache_" +
                ILoginService.getIntance().getLastUserId(), null, String.class);
        if (!TextUtils.isEmpty(storeBaseInfoJson)) {
            StoreBaseInfo storeBaseInfo = GsonUtil.fromJson(storeBaseInfoJson, StoreBaseInfo.class);
            return storeBaseInfo.getStoreUrl();
        }
        // Reached when nothing is cached under the key or the cached string is empty.
        return "";
    }

    /**
     * 获取storeId
     *
     * @return
     */
    public static String getStoreId() {

        // Returned unchanged when there is no implementation, no store, an empty store id, or the
        // flag is off.
        String storeId = "00000000-0000-0000-0000-000000000000";
        ISelectStoreCallback iSelectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        if (iSelectStoreCallback != null) {
            StoreBaseInfo storeBaseInfo = iSelectStoreCallback.getStoreInfo();
            if (storeBaseInfo != null && !TextUtils.isEmpty(storeBaseInfo.getStoreId())) {
                // Even a valid selected store is ignored while this flag is false.
                if (SharedPreferencesUtil.getInstance().getSharedBoolData("smart_home", "is_store")) {
                    storeId = storeBaseInfo.getStoreId();
                }
            }
        }
        return storeId;
    }

    public static String getStoreName() {

        String storeName = "";
        ISelectStoreCallback iSelectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        if (iSelectStoreCallback != null) {
            StoreBaseInfo storeBaseInfo = iSelectStoreCallback.getStoreInfo();
            // The check is on the store id, not the name, so an empty name can still be returned
            // when the id is set.
            if (storeBaseInfo != null && !TextUtils.isEmpty(storeBaseInfo.getStoreId())) {
                if (SharedPreferencesUtil.getInstance().getSharedBoolData("smart_home", "is_store")) {
                    storeName = storeBaseInfo.getStoreName();
                }
            }
        }
        return storeName;
    }

    /**
     * 获取shopId
     *
     * @return
     */
    public static String getShopId() {

        String shopId = "00000000-0000-0000-0000-000000000000";
        ISelectStoreCallback iSelectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        if (iSelectStoreCallback != null) {
            StoreBaseInfo storeBaseInfo = iSelectStoreCallback.getStoreInfo();
            if (storeBaseInfo != null && !TextUtils.isEmpty(storeBaseInfo.getStoreId())) {
                if (SharedPreferencesUtil.getInstance().getSharedBoolData("smart_home", "is_store")) {
                    // The value is the store's shop app id, not its store id;
                    // HttpUtils.getValueCardManage sends it as the shopId parameter.
                    shopId = storeBaseInfo.getShopAppId();
                }
            }
        }
        return shopId;
    }
}
