package com.jh.precisecontrolcom.common.model.req;

import java.util.*;

public class ReqGetPatrolImgList {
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
