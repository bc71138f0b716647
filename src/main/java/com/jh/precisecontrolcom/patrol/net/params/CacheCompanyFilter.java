package com.jh.precisecontrolcom.patrol.net.params;

import java.util.*;

/**
 * Setters here store values as given, without copying or checks.
 */
public class CacheCompanyFilter {

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    /**
     * StoreStatus and LabelLevel are public and also have accessors, and those accessors read and
     * write these same fields.
     */
    public String StoreStatus;
    public String oneLabelId;
    public String twoLabelId;
    public String LabelLevel;
    public String oneStoreTypeId;
    public String twoStoreTypeId;
    public String ratestate;
    public String riskLevel;
    /**
     * setLocations keeps the given list reference, so later changes by the caller appear here.
     */
    private List<PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo> Locations;
    private String UserId;
    private String OneStoreTypeId;
    private String StoreTypeLevel;
    private String Ratestate;
    private String TwoStoreTypeId;
    private String RiskLevel;

    public List<PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo> getLocations() {
        return Locations;
    }

    public void setLocations(List<PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo> Locations) {
        this.Locations = Locations;
    }

    public String getUserId() {
        return UserId;
    }

    public String getStoreStatus() {
        return StoreStatus;
    }

    /**
     * These setters write the private capitalised fields, not the public lower-case fields of
     * similar name. The two sets are independent, so one never updates the other.
     */
    public void setOneStoreTypeId(String OneStoreTypeId) {
        this.OneStoreTypeId = OneStoreTypeId;
    }

    public void setStoreTypeLevel(String StoreTypeLevel) {
        this.StoreTypeLevel = StoreTypeLevel;
    }

    public void setRatestate(String Ratestate) {
        this.Ratestate = Ratestate;
    }

    public void setTwoStoreTypeId(String TwoStoreTypeId) {
        this.TwoStoreTypeId = TwoStoreTypeId;
    }

    public void setRiskLevel(String RiskLevel) {
        this.RiskLevel = RiskLevel;
    }

    public void setLabelLevel(String LabelLevel) {
        this.LabelLevel = LabelLevel;
    }

}
