package com.jh.jhpay.getpayinfo.address;

import com.jh.jhpay.net.Conf;

/**
 * Addresses of the pay requests.
 */
public class Url {
    /** Confirms the pay mode of an order and gets the pay client's order. */
    public static String getPayInfoUrl() {
        // Nothing is cached here. Each call asks Conf again.
        return Conf.getPayInfo();
    }

    /** Gets a new token for the stored refresh token. */
    public static String getRefreshTokenUrl() {
        return Conf.getTokenUrl();
    }
}
