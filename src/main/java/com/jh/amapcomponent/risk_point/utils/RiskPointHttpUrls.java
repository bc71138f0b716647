/*
 * Builds the risk point service's endpoint URLs by appending fixed paths to a base address read
 * from AddressConfig under the key RiskPointAddress. The base is fetched again on every call.
 * Paths are joined without a separator, so the configured base must end with a slash.
 */
package com.jh.amapcomponent.risk_point.utils;

import com.jh.common.app.application.AddressConfig;

public class RiskPointHttpUrls {

    public static String getBaseAddress(){
        return  AddressConfig.getInstance().getAddress("RiskPointAddress");
    }

    /**
     * 获取统计数据
     */
    public static String getStatisticalDataUrl() {
        return getBaseAddress() + "api/RiskList/GetRiskAnaly";
    }

    /**
     * 获取选择项1的数据
     */
    public static String getChooseItem1Url() {
        return getBaseAddress() + "api/RiskList/GetUserAreaList";
    }

    /**
     * 获取选择项2的数据
     */
    public static String getChooseItem2Url() {
        return getBaseAddress() + "api/RiskList/GetCpyList";
    }

    /**
     * 获取选择项3的数据
     */
    public static String getChooseItem3Url() {
        return getBaseAddress() + "api/RiskList/GetNumberRiskList";
    }

    /**
     * 获取风险点列表的数据
     */
    public static String getRiskPointListDataUrl() {
        return getBaseAddress() + "api/RiskList/GetRiskListAnaly";
    }

}
