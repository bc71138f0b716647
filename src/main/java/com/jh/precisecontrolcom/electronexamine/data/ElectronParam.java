package com.jh.precisecontrolcom.electronexamine.data;

import java.util.*;

public class ElectronParam {
    private String UserId;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
    private String OrgId;

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }
    private String AppId;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    /**
     * Unset fields keep their defaults: 0 for ByDays, PageIndex and PageSize, and null for
     * AreaCode and EleSource. Raise PageIndex for the next page.
     */
    private int ByDays;
    private int PageIndex;
    private int PageSize;
    private List<String> AreaCode;
    private String EleSource;

    public void setByDays(int ByDays) {
        this.ByDays = ByDays;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setAreaCode(List<String> AreaCode) {
        this.AreaCode = AreaCode;
    }

    public void setEleSource(String EleSource) {
        this.EleSource = EleSource;
    }

}
