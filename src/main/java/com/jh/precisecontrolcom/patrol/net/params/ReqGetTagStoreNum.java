package com.jh.precisecontrolcom.patrol.net.params;

import java.util.*;

/**
 * Write-only request. Unlike in ReqGetColdChainStoreFilter, LabelIdLevel, OperateTypeLevel and
 * AreaLevel are strings here, so a number must be converted first, for example 2 to "2".
 */
public class ReqGetTagStoreNum {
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

    private String IsNew;
    private String QueryType;
    private String RoleName;
    private String BusinessId;
    private String LabelId;
    private String LabelIdLevel;
    private String OperateTypeId;
    private String OperateTypeLevel;
    private String RateState;
    /**
     * The list setters keep the caller's references without copying, so a list changed after
     * setting also changes this request.
     */
    private List<Integer> BusinessStates;
    private String OperateTypeFId;
    /**
     * MinComplete and MaxComplete are independent strings, and no ordering between them is
     * enforced.
     */
    private String MinComplete;
    private String MaxComplete;
    private String AreaCode;
    private String AreaLevel;
    private List<Integer> ScaleLevels;
    private List<Integer> DrugLvl;
    private List<Integer> DrugRiskLvl;
    private List<String> CascadeList;

    public void setIsNew(String IsNew) {
        this.IsNew = IsNew;
    }

    public void setQueryType(String QueryType) {
        this.QueryType = QueryType;
    }

    public void setRoleName(String RoleName) {
        this.RoleName = RoleName;
    }

    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

    public void setLabelId(String LabelId) {
        this.LabelId = LabelId;
    }

    public void setLabelIdLevel(String LabelIdLevel) {
        this.LabelIdLevel = LabelIdLevel;
    }

    public void setOperateTypeId(String OperateTypeId) {
        this.OperateTypeId = OperateTypeId;
    }

    public void setOperateTypeLevel(String OperateTypeLevel) {
        this.OperateTypeLevel = OperateTypeLevel;
    }

    public void setRateState(String RateState) {
        this.RateState = RateState;
    }

    public void setBusinessStates(List<Integer> BusinessStates) {
        this.BusinessStates = BusinessStates;
    }

    public void setOperateTypeFId(String OperateTypeFId) {
        this.OperateTypeFId = OperateTypeFId;
    }

    public void setMinComplete(String MinComplete) {
        this.MinComplete = MinComplete;
    }

    public void setMaxComplete(String MaxComplete) {
        this.MaxComplete = MaxComplete;
    }

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    public void setAreaLevel(String AreaLevel) {
        this.AreaLevel = AreaLevel;
    }

    public void setScaleLevels(List<Integer> ScaleLevels) {
        this.ScaleLevels = ScaleLevels;
    }

    public void setDrugLvl(List<Integer> DrugLvl) {
        this.DrugLvl = DrugLvl;
    }

    public void setDrugRiskLvl(List<Integer> DrugRiskLvl) {
        this.DrugRiskLvl = DrugRiskLvl;
    }

    public void setCascadeList(List<String> CascadeList) {
        this.CascadeList = CascadeList;
    }

}
