/*
 * Carries the parameters sent when fetching advertisements: app version and device details, the
 * store, organisation, map and area the user is in, the page code of the ad slot, and user
 * identity flags. It is a plain holder with getters and setters. Its Gson @Expose marks decide
 * which fields take part when Gson is configured to honour them.
 */
package com.jh.jhwebview.qgp.bean;

import com.google.gson.annotations.Expose;

/**
 * 获取广告对应的参数bean
 *
 */
public class AdsRequestBean {
    /**
     * With Gson's default naming the JSON key is the field name exactly, so these capitalised
     * names are what the server receives and renaming a field changes its key.
     */
    @Expose
    private String AppVersion;
    @Expose
    private String PhoneBrand;
    @Expose
    private String PhoneModel;
    @Expose
    private String device_model;
    @Expose
    private String device_info;
    private String FromAppId;
    @Expose
    private String StoreId;
    @Expose
    private String OrgId;
    @Expose
    private String MapId;
    @Expose
    private String AreaCode;
    @Expose
    private String ClientType;
    @Expose
    private String AdPageCode;
    @Expose
    private String AppId;
    @Expose
    private String UserId;
    /**
     * IsAnon defaults to false and ProductType to 0 when never set, and both are still written,
     * since primitives cannot be null and Gson by default skips only null values.
     */
    @Expose
    private boolean IsAnon;
    @Expose
    private int ProductType;
    /**
     * nettype, like device_model and device_info, is lower-case, unlike most keys here; each key
     * follows its field's spelling exactly.
     */
    @Expose
    private String nettype;
    @Expose
    private String AppVersionCode;
    /**
     * NativePaymentCenterEnabled likewise serialises as false unless it is set.
     */
    @Expose
    private boolean NativePaymentCenterEnabled;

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
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public String getDevice_info() {
        return device_info;
    }

    public void setDevice_info(String device_info) {
        this.device_info = device_info;
    }

    public String getFromAppId() {
        return FromAppId;
    }

    public void setFromAppId(String FromAppId) {
        this.FromAppId = FromAppId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public String getMapId() {
        return MapId;
    }

    public void setMapId(String MapId) {
        this.MapId = MapId;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    public String getClientType() {
        return ClientType;
    }

    public void setClientType(String ClientType) {
        this.ClientType = ClientType;
    }

    public String getAdPageCode() {
        return AdPageCode;
    }

    public void setAdPageCode(String AdPageCode) {
        this.AdPageCode = AdPageCode;
    }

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

    /**
     * Gson reads fields directly, so accessor names such as isIsAnon do not affect the JSON.
     */
    public boolean isIsAnon() {
        return IsAnon;
    }

    public void setIsAnon(boolean IsAnon) {
        this.IsAnon = IsAnon;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int ProductType) {
        this.ProductType = ProductType;
    }

    public String getNettype() {
        return nettype;
    }

    public void setNettype(String nettype) {
        this.nettype = nettype;
    }

    public String getAppVersionCode() {
        return AppVersionCode;
    }

    public void setAppVersionCode(String AppVersionCode) {
        this.AppVersionCode = AppVersionCode;
    }

    public boolean isNativePaymentCenterEnabled() {
        return NativePaymentCenterEnabled;
    }

    public void setNativePaymentCenterEnabled(boolean NativePaymentCenterEnabled) {
        this.NativePaymentCenterEnabled = NativePaymentCenterEnabled;
    }
}
