package com.norradex.publicAdvertisementInterface.bean;

/**
 * That advertisements were shown or clicked: which, where and by whom.
 */
public class AdsSubmitRequestDTO {
    private String DeviceId;
    private String ADId;
    private String AppId;
    private int ProductType;
    private String UserId;
    private boolean IsAnon;
    private String ShowType;
    private int VisitType;
    private String AdPageCode;
    private String StoreId;
    /**
     * Stays 0 unless the full constructor or the setter gives another value.
     */
    private int ActivateType;

    /**
     * Leaves AdPageCode and StoreId null and ActivateType 0. Use a longer form to report the page
     * and store.
     */
    public AdsSubmitRequestDTO(String deviceId, String adId, String appId, int productType, String userId, boolean isAnon, String showType, int visitType) {
        DeviceId = deviceId;
        ADId = adId;
        AppId = appId;
        ProductType = productType;
        UserId = userId;
        IsAnon = isAnon;
        ShowType = showType;
        VisitType = visitType;
    }

    /**
     * Sets all eleven fields. The first eight go through the short constructor, so a change there
     * reaches this one too.
     */
    public AdsSubmitRequestDTO(String deviceId, String adId, String appId, int productType, String userId, boolean isAnon, String showType, int visitType, String adPageCode, String storeId, int activateType) {
        this(deviceId, adId, appId, productType, userId, isAnon, showType, visitType);
        AdPageCode = adPageCode;
        StoreId = storeId;
        ActivateType = activateType;
    }

    /**
     * Takes no show type, so ShowType is null and ActivateType stays 0. Its parameter order
     * differs from the full form: visitType comes before adPageCode here.
     */
    public AdsSubmitRequestDTO(String deviceId, String adId, String appId, int productType, String userId, boolean isAnon, int visitType, String adPageCode, String storeId) {
        this(deviceId, adId, appId, productType, userId, isAnon, null, visitType);
        AdPageCode = adPageCode;
        StoreId = storeId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String DeviceId) {
        this.DeviceId = DeviceId;
    }

    public String getADId() {
        return ADId;
    }

    public void setADId(String ADId) {
        this.ADId = ADId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int ProductType) {
        this.ProductType = ProductType;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public boolean isIsAnon() {
        return IsAnon;
    }

    public void setIsAnon(boolean IsAnon) {
        this.IsAnon = IsAnon;
    }

    public String getShowType() {
        return ShowType;
    }

    public void setShowType(String ShowType) {
        this.ShowType = ShowType;
    }

    public int getVisitType() {
        return VisitType;
    }

    public void setVisitType(int VisitType) {
        this.VisitType = VisitType;
    }

    public String getAdPageCode() {
        return AdPageCode;
    }

    public void setAdPageCode(String AdPageCode) {
        this.AdPageCode = AdPageCode;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public int getActivateType() {
        return ActivateType;
    }

    public void setActivateType(int ActivateType) {
        this.ActivateType = ActivateType;
    }
}
