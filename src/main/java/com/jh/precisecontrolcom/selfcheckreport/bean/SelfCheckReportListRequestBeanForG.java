package com.jh.precisecontrolcom.selfcheckreport.bean;

import java.io.Serializable;

/**
 * 描述:自检报告列表请求bean
 */

public class SelfCheckReportListRequestBeanForG implements Serializable {


    /**
     * PageSize : N
     * PageIndex : N
     * AppId : S
     * UserId : S
     * FrequencyValue : N
     * IsPass : N
     * CommunityId : S
     * StoreTypeId : S
     * StoreSecTypeId : S
     * LocationId : S
     * StoreName : S
     * ProvinceCode : S
     * CityCode : S
     * DistrictCode : S
     * StartDate : 2022-06
     * EndDate : 2022-07
     */

    public int PageSize;
    /**
     * Same paging pair as the store request, plus region, type and name filters.
     */
    public int PageIndex;
    public String AppId;
    public String UserId;
    public int FrequencyValue;
    public int IsPass;
    public String CommunityId;
    public String StoreTypeId;
    public String StoreSecTypeId;
    public String LocationId;
    public String StoreName;
    public String ProvinceCode;
    public String CityCode;
    public String DistrictCode;
    /**
     * Month strings such as 2022-06 to 2022-07, matching the sample in the field notes above.
     */
    public String StartDate;
    public String EndDate;

}
