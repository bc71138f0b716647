/*
 * Builds the two token endpoint URLs by appending fixed paths to one base address that
 * AddressConfig looks up under a single key; RefreshTokenHelper posts to both.
 */
package com.jh.jhwebview.qgp.net;

import com.jh.common.app.application.AddressConfig;

public class Conf {
    private static final String REFRESHTOKEN = "NewRestaurantOrderMealRefreshToken";

    private static String getRefreshTokenUrl() {

        return AddressConfig.getInstance().getAddress(REFRESHTOKEN);
    }

    /**
     * 获取Token接口
     *
     * @return
     */
    public static String getTokenUrl() {
        return getRefreshTokenUrl() + "mobToken/Refresh";
    }

    /**
     * 获取刷新Token接口
     *
     * @return
     */
    public static String getNewRefreshTokenUrl() {
        return getRefreshTokenUrl() + "mobToken/GetNewRefreshToken";
    }
}
