/*
 * Serializable request for a paged reform list query. Its public fields are named exactly like the
 * JSON keys, so no mapping annotations are needed.
 */
package com.jh.precisecontrolcom.aiexamine.bean;

import java.io.Serializable;

public class AIReformListRequestForB implements Serializable {

    public String BeginDate;
    public String EndDate;
    public String StoreName;
    public String StoreId;
    public String UserId;
    public String OrgId;
    public String AppId;
    public int BusinessType;
    public String Expiration;

    public int State;
    public int PageNo;
    public int PageSize;
    public boolean SearchNext;
}
