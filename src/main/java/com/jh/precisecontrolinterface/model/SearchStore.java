package com.jh.precisecontrolinterface.model;

import java.util.*;

public class SearchStore {
    private String Id;
    private String UnitName;
    private String StoreName;
    private String StoreSecTypeId;
    private String StoreTypeSecond;
    private String StoreAddress;
    private int StoreStatus;
    private String OrgId;
    private String CommunityId;
    private boolean PersonSelect;
    private boolean Checked;
    private String License;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setUnitName(String UnitName) {
        this.UnitName = UnitName;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public String getStoreSecTypeId() {
        return StoreSecTypeId;
    }

    public void setStoreSecTypeId(String StoreSecTypeId) {
        this.StoreSecTypeId = StoreSecTypeId;
    }

    public String getStoreTypeSecond() {
        return StoreTypeSecond;
    }

    public void setStoreTypeSecond(String StoreTypeSecond) {
        this.StoreTypeSecond = StoreTypeSecond;
    }

    public String getStoreAddress() {
        return StoreAddress;
    }

    public void setStoreAddress(String StoreAddress) {
        this.StoreAddress = StoreAddress;
    }

    public void setStoreStatus(int StoreStatus) {
        this.StoreStatus = StoreStatus;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public String getCommunityId() {
        return CommunityId;
    }

    public void setCommunityId(String CommunityId) {
        this.CommunityId = CommunityId;
    }

    public boolean isPersonSelect() {
        return PersonSelect;
    }

    public void setPersonSelect(boolean PersonSelect) {
        this.PersonSelect = PersonSelect;
    }

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean Checked) {
        this.Checked = Checked;
    }

    public void setLicense(String License) {
        this.License = License;
    }

}
