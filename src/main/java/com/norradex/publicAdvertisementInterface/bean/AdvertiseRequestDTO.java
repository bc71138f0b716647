package com.norradex.publicAdvertisementInterface.bean;

/**
 * What an advertisement request asks for: the page, the app and user, the device and the place.
 */
public class AdvertiseRequestDTO {
    /**
     * Every String field is null until set. ReqUserVisitCostAD extends this class, so a field
     * added here is also carried by every rewarding-ad visit request.
     */
    private String AppId;
    private String UserId;
    /**
     * ProductType and IsAnon are primitives, so an unset request reads as product type 0 and not
     * anonymous rather than as missing.
     */
    private int ProductType;
    private boolean IsAnon;
    private String AdPageCode;
    private String ClientType;
    private String AreaCode;
    private String AppVersion;
    private String PhoneBrand;
    private String PhoneModel;
    /**
     * Device_model and Device_info keep the underscore in the field, getter and setter names.
     * PhoneModel is a separate field, not another name for this one.
     */
    private String Device_model;
    private String Device_info;
    private String OrgId;
    private String StoreId;
    private String MapId;
    private String Phone;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int ProductType) {
        this.ProductType = ProductType;
    }

    public boolean isIsAnon() {
        return IsAnon;
    }

    public void setIsAnon(boolean IsAnon) {
        this.IsAnon = IsAnon;
    }

    public String getAdPageCode() {
        return AdPageCode;
    }

    public void setAdPageCode(String AdPageCode) {
        this.AdPageCode = AdPageCode;
    }

    public String getClientType() {
        return ClientType;
    }

    public void setClientType(String ClientType) {
        this.ClientType = ClientType;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }

    public String getPhoneBrand() {
        return PhoneBrand;
    }

    public void setPhoneBrand(String PhoneBrand) {
        this.PhoneBrand = PhoneBrand;
    }

    public String getPhoneModel() {
        return PhoneModel;
    }

    public void setPhoneModel(String PhoneModel) {
        this.PhoneModel = PhoneModel;
    }

    public String getDevice_model() {
        return Device_model;
    }

    public void setDevice_model(String Device_model) {
        this.Device_model = Device_model;
    }

    public String getDevice_info() {
        return Device_info;
    }

    public void setDevice_info(String Device_info) {
        this.Device_info = Device_info;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getMapId() {
        return MapId;
    }

    public void setMapId(String MapId) {
        this.MapId = MapId;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }
}
