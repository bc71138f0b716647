package com.norradex.publicAdvertisementInterface.bean;

/**
 * That a user has seen or clicked an advertisement that may reward them: which, where, by whom and on what device.
 */
public class ReqUserVisitCostAD {
    private String AppId;
    private String FromAppId;
    private String UserId;
    private int ProductType;
    private boolean IsAnon;
    private String AdPageCode;
    private String ClientType;
    private String ADId;
    private int AdPosition;
    private String DeviceId;
    private int VisitType;
    private String AppVersion;
    private String PhoneBrand;
    private String PhoneModel;
    private String Device_model;
    private String Device_info;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getFromAppId() {
        return FromAppId;
    }

    public void setFromAppId(String FromAppId) {
        this.FromAppId = FromAppId;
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

    public String getADId() {
        return ADId;
    }

    public void setADId(String ADId) {
        this.ADId = ADId;
    }

    public int getAdPosition() {
        return AdPosition;
    }

    public void setAdPosition(int AdPosition) {
        this.AdPosition = AdPosition;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String DeviceId) {
        this.DeviceId = DeviceId;
    }

    public int getVisitType() {
        return VisitType;
    }

    public void setVisitType(int VisitType) {
        this.VisitType = VisitType;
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
}
