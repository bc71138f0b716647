package com.jh.precisecontrolinterface.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.*;

/**
 * A store as the search lists hold it. It is Parcelable so it can travel between screens.
 */
public class SearchStore implements Parcelable {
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

    public SearchStore() {
    }

    /**
     * The fields are read in exactly the order writeToParcel writes them: ten strings and an int,
     * with two flags as bytes. Any change to one method must be made in the other, or every later
     * field is read wrong.
     */
    protected SearchStore(Parcel in) {
        Id = in.readString();
        UnitName = in.readString();
        StoreName = in.readString();
        StoreSecTypeId = in.readString();
        StoreTypeSecond = in.readString();
        StoreAddress = in.readString();
        StoreStatus = in.readInt();
        OrgId = in.readString();
        CommunityId = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        PersonSelect = in.readByte() != 0;
        Checked = in.readByte() != 0;
        License = in.readString();
    }

    public static final Creator<SearchStore> CREATOR = new Creator<SearchStore>() {
        @Override
        public SearchStore createFromParcel(Parcel in) {
            return new SearchStore(in);
        }

        @Override
        public SearchStore[] newArray(int size) {
            return new SearchStore[size];
        }
    };

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors.
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(UnitName);
        dest.writeString(StoreName);
        dest.writeString(StoreSecTypeId);
        dest.writeString(StoreTypeSecond);
        dest.writeString(StoreAddress);
        dest.writeInt(StoreStatus);
        dest.writeString(OrgId);
        dest.writeString(CommunityId);
        dest.writeByte((byte) (PersonSelect ? 1 : 0));
        dest.writeByte((byte) (Checked ? 1 : 0));
        dest.writeString(License);
    }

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
