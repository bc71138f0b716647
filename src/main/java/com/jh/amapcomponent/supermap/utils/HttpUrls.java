/*
 * Builds service URLs by joining a base address, read from AddressConfig under a named key, with a
 * fixed path. Each call looks the address up again, so configuration changes are picked up. No
 * separator is inserted, so each base address must end with a slash for the result to form a valid
 * path.
 */
package com.jh.amapcomponent.supermap.utils;

import com.jh.common.app.application.AddressConfig;

public class HttpUrls {

    public static String getBaseAddress(){
        return AddressConfig.getInstance().getAddress("PatrolCheckAddress");
    }

    /**
     * 获取地图logo
     *
     * @return
     */
    public static String getMapIcon(String url) {
        StringBuilder string = new StringBuilder();
        // url is appended as given after the fixed ui/mapLogo/ segment, with no encoding or
        // checks.
        string.append(getBaseAddress()).append("ui/mapLogo/").append(url);
        return string.toString();
    }

    /**
     * 获取政府人员信息
     *
     * @return
     */
    public static String getMapGovernmentDetail() {
        String url = AddressConfig.getInstance().getAddress("ReportDomainName") + "api/Personage/GetById";
        return url;
    }

    /**
     * 出店脏乱问题
     *
     * @return
     */
    public static String getDirtBossList() {
        String url = AddressConfig.getInstance().getAddress("stbxAddress") + "api/ComplaintInfoApi/GetStoreCompPageByStoreId";
        return url;
    }

    /**
     * 问题事件详情（出店--）
     *
     * @return
     */
    public static String GetWorkComplaintDetail() {
        String url = AddressConfig.getInstance().getAddress("stbxAddress") + "api/ComplaintInfoApi/GetWorkComplaintDetail";
        return url;
    }

    public static String GetMapStoreBase() {
        String url = AddressConfig.getInstance().getAddress("TVDeviceAddress") + "StoreDetail/GetMapStoreBase";
        return url;
    }
}
