package com.jh.precisecontrolcom.patrol.net.params;

import java.util.*;

public class ReqGetColdChainStoreFilter {
    private String AppId;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }
    private String UserId;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
    private String OrgId;

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    /**
     * PageSize and AreaLevel are primitives that read 0 when unset. LabelIdLevel and
     * OperateTypeLevel are Integer and stay null when unset.
     */
    private int PageSize;
    private String Keywords;
    /**
     * PageNo is a string here, although PageSize is an int.
     */
    private String PageNo;
    private String LabelId;
    private Integer LabelIdLevel;
    private String OperateTypeId;
    private Integer OperateTypeLevel;
    private String RateState;
    private String AreaCode;
    private int AreaLevel;
    /**
     * setBusinessStates keeps the caller's list reference, so later changes to that list show
     * here.
     */
    private List<Integer> BusinessStates;

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setKeywords(String Keywords) {
        this.Keywords = Keywords;
    }

    public void setPageNo(String PageNo) {
        this.PageNo = PageNo;
    }

    public void setLabelId(String LabelId) {
        this.LabelId = LabelId;
    }

    public void setLabelIdLevel(Integer LabelIdLevel) {
        this.LabelIdLevel = LabelIdLevel;
    }

    public void setOperateTypeId(String OperateTypeId) {
        this.OperateTypeId = OperateTypeId;
    }

    public void setOperateTypeLevel(Integer OperateTypeLevel) {
        this.OperateTypeLevel = OperateTypeLevel;
    }

    public void setRateState(String RateState) {
        this.RateState = RateState;
    }

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    public void setAreaLevel(int AreaLevel) {
        this.AreaLevel = AreaLevel;
    }

    public void setBusinessStates(List<Integer> BusinessStates) {
        this.BusinessStates = BusinessStates;
    }

}
