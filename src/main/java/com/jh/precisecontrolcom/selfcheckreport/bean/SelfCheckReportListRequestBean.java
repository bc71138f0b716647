package com.jh.precisecontrolcom.selfcheckreport.bean;

import java.io.Serializable;

/**
 * 描述:自检报告列表请求bean
 */

public class SelfCheckReportListRequestBean implements Serializable {


    /**
     * PageSize : N
     * PageIndex : N
     * StoreId : S
     * FrequencyValue : N
     * IsPass : N
     * AppId : S
     * UserId : S
     */

    public int PageSize;
    /**
     * Paging index sent with PageSize; numeric fields default to 0 when left unset.
     */
    public int PageIndex;
    public String StoreId;
    public int FrequencyValue;
    public int IsPass;
    public String AppId;
    public String UserId;
}
