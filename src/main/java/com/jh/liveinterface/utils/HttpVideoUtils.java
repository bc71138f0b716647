/*
 * Builds video service URLs. Some join a base address, looked up by key in AddressConfig, with a
 * fixed API path; the rest are fixed HTTPS endpoints. No result is cached in this class.
 */
package com.jh.liveinterface.utils;

import com.jh.common.app.application.AddressConfig;

public class HttpVideoUtils {

    public static String getIuStoreAddress() {
        return AddressConfig.getInstance().getAddress("IuStoreAddress");
    }

    public static String getTVDeviceAddress() {
        return AddressConfig.getInstance().getAddress("TVDeviceAddress");
    }

    /**
     * The base is joined with no separator, so a base of X/ gives X/StoreDetail/GetEncryPlayUrl.
     * The configured base must therefore end in a slash.
     */
    public static String GetVideoPlayUrl() {
        return getTVDeviceAddress() + "StoreDetail/GetEncryPlayUrl";
    }

    public static String GetBackServiceUrl() {
        return getTVDeviceAddress() + "StoreDetail/SynWriteBackEzive";
    }
    public static String GetPlayInfoByIpcIdUrl() {
        return AddressConfig.getInstance().getAddress("CoresSoreAddress")+"api/Dftc/GetPlayInfoByIpcId";
    }

    public static String GetFluoritePlayUrl(){
        return "https://open.ys7.com/api/lapp/live/address/get";
    }

    public static String GetFluoriteTokenUrl(){
        return "https://open.ys7.com/api/lapp/token/get";
    }

}
