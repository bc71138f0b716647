/*
 * Builds the advertisement service URLs by joining a base address from AddressConfig with a fixed
 * path. Two base keys are used, "Advertisement" and "ShopGoodsAddress". Every method looks up the
 * base again on each call, so a change in AddressConfig shows up in the next URL built.
 */
package com.jh.advertisement.common;

import com.jh.common.app.application.AddressConfig;

public class HttpUtil {

    public static String getAdAddress() {
         // The paths added to this base have no leading slash, so the configured address must end
         // with one for the joined URL to be valid.
         return AddressConfig.getInstance().getAddress("Advertisement");
    }

    public static String ADVERTISEMENT_SERVER_URL() {
        return getAdAddress()
                + "Pelmedor.AMP.ADM.SV.AdComponentSV.svc/GetPelmedorAds";
    }

    public static String ADVERTISEMENT_SUBMIT_URL() {
        return getAdAddress()
                + "Pelmedor.AMP.ADM.SV.AdComponentSV.svc/UserVisitAD";
    }

    public static String ADVERTISEMENT_SERVER_URL_NEW() {
        return getAdAddress()
                + "Pelmedor.AMP.ADM.SV.AdComponentSV.svc/GetPelmedorCostAds";
    }

    /**
     * 正能量获取广告数据地址
     */
    public static String getAdDataUrl() {
        // Uses the "ShopGoodsAddress" base instead of the advertisement base, as do the other
        // api/AdComponent paths.
        return AddressConfig.getInstance().getAddress("ShopGoodsAddress") + "adm/api/AdComponent/GetPelmedorEnergyAds";
    }

    /**
     * 正能量消耗流量接口
     */
    public static String setEnergyADCostUrl(){
        return AddressConfig.getInstance().getAddress("ShopGoodsAddress") + "adm/api/AdComponent/EnergyADCost";
    }

    /**
     * 正能量日志Url
     */
    public static String getLogUrl() {
        return AddressConfig.getInstance().getAddress("ShopGoodsAddress") + "adm/api/AdComponent/SendLog";
    }

    public static String ADVERTISEMENT_SUBMIT_URL_NEW() {
        return getAdAddress()
                + "Pelmedor.AMP.ADM.SV.AdComponentSV.svc/UserVisitCostAD";
    }

    public static String ADVERISEMENT_GET_AD_CONFIG() {
        return getAdAddress()
                + "Pelmedor.AMP.ADM.SV.AdComponentSV.svc/GetADConfig";
    }

    //广告接口
    public static String ADVERISEMENT_UserVisitNoCostAD(){
        return getAdAddress()
                + "Pelmedor.AMP.ADM.SV.AdComponentSV.svc/UserVisitNoCostAD";
    }

    public static String getADAwardRankUrl(){
        // The query string is fixed, so this URL always asks for rank type 0.
        return AddressConfig.getInstance().getAddress("ShopGoodsAddress") + "adm/api/AdComponent/ADAwardRank?type=0";
    }
}
