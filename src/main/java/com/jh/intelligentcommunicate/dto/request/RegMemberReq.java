package com.jh.intelligentcommunicate.dto.request;

/**
 * Registers a new member of the store.
 */public class RegMemberReq {
    private String appId;
    private String storeId;
    private String userId;
    private String phoneNumber;
    /**
     * birthday is held as text and is not parsed or checked here, so its format is whatever the
     * caller puts in.
     */
    private String birthday;
    /**
     * gender is an int with no range check. If left unset, it goes out as 0.
     */
    private int gender;
    /**
     * shopId is kept apart from storeId. Setting one does not fill in the other.
     */
    private String shopId;
    private String name;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
