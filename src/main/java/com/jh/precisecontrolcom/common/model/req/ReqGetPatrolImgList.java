package com.jh.precisecontrolcom.common.model.req;

import java.util.*;

/**
 * Filled and sent only, so it has setters and no getters. PageNo and PageSize pick the page; an
 * unset int stays 0.
 */
public class ReqGetPatrolImgList {
    private String AppId;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }
    private int ClientType;

    public void setClientType(int ClientType) {
        this.ClientType = ClientType;
    }
    private String UserId;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    private String OrgId;
    private String StoreId;
    private int PageNo;
    private int PageSize;

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

}
