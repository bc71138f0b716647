package com.jh.precisecontrolcom.taskengine.net.req;

import java.util.*;

/**
 * One page request of the person search.
 */
public class ReqSearchPerson {
    private String UserId;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
    private String AppId;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }
    private String OrgId;

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    private String UserName;
    private String AreaLevel;
    private String AreaCode;
    /**
     * PageNo is read back by PersonSearchListPresenter and handed to the view with the result.
     */
    private int PageNo;
    private int PageSize;

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setAreaLevel(String AreaLevel) {
        this.AreaLevel = AreaLevel;
    }

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    /**
     * Read by the presenter to tag the page that comes back.
     */
    public int getPageNo() {
        return PageNo;
    }
}
