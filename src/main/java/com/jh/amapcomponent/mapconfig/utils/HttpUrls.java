/*
 * Builds HTTP endpoint URLs by reading base addresses from the shared AddressConfig under fixed
 * keys and appending a relative API path for each call.
 */
package com.jh.amapcomponent.mapconfig.utils;

import com.jh.common.app.application.AddressConfig;

public class HttpUrls {

    public static String getBaseAddress() {
        return AddressConfig.getInstance().getAddress("IntelligentDevice");
    }

    public static String getMapBaseAddress() {
        return AddressConfig.getInstance().getAddress("MapConfigAddress");
    }

    /**
     * 获取表单地址
     *
     * @return
     */
    public static String getMapFormList() {
        // The relative path is appended with no separator, so the address under MapConfigAddress
        // must end with a slash. The address is looked up again on every call, so nothing is
        // cached here.
        return  getMapBaseAddress()+ "api/MapDataConfig/GetOperList";
    }

    /**
     * 获取自理列表地址
     *
     * @return
     */
    public static String getMapSelfCareList() {
        return getMapBaseAddress()+ "api/MapDataConfig/GetLabelList";
    }

    /**
     * 保持配置
     * @return
     */
    public static String saveMapRegulatoryConfig(){
        return getMapBaseAddress() + "api/MapDataConfig/SetControl";
    }

    public static String getMapRegulatoryConfig(){
        return getMapBaseAddress() + "api/MapDataConfig/GetControl";
    }

}
