/*
 * Count request whose fields produce, through SerializedName, the same JSON keys as
 * AIReformListRequestForB while keeping lowercase Java names. Dates are strings, businessType,
 * state and the paging values are integers, and searchNext is a flag.
 */
package com.jh.precisecontrolcom.aiexamine.bean;

import com.google.gson.annotations.SerializedName;

public class ReqReformCountRequestForB {

    @SerializedName("BeginDate")
    public String beginDate;
    @SerializedName("EndDate")
    public String endDate;
    @SerializedName("StoreName")
    public String storeName;
    @SerializedName("StoreId")
    public String storeId;
    @SerializedName("UserId")
    public String userId;
    @SerializedName("OrgId")
    public String orgId;
    @SerializedName("AppId")
    public String appId;
    @SerializedName("BusinessType")
    public int businessType;
    @SerializedName("Expiration")
    public String expiration;
    @SerializedName("State")
    public int state;
    @SerializedName("PageNo")
    public int pageNo;
    @SerializedName("PageSize")
    public int pageSize;
    @SerializedName("SearchNext")
    public boolean searchNext;
}
