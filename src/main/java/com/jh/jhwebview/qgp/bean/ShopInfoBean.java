/*
 * Describes the store a user is working in: its ids, name, app and organisation, the user's
 * identity and role, and the area code. It is a plain holder whose fields all carry @Expose, so
 * all of them take part when Gson is set to honour that annotation.
 */
package com.jh.jhwebview.qgp.bean;

import com.google.gson.annotations.Expose;

/**
 * 获取门店信息对应的实体类
 *
 */
public class ShopInfoBean {
    /**
     * AreaCode alone starts with a capital, so with default naming its JSON key differs in case
     * from the others.
     */
    @Expose
    private String AreaCode;
    @Expose
    private String identity;
    /**
     * operateId and storeOperateId are separate fields with separate keys; setting one does not
     * fill the other.
     */
    @Expose
    private String operateId;
    @Expose
    private String storeId;
    @Expose
    private String storeAppId;
    @Expose
    private String storeName;
    @Expose
    private String roleName;
    @Expose
    private String appId;
    @Expose
    private String orgId;
    @Expose
    private String storeOperateId;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    /**
     * No this. is needed because the lower-case parameter areaCode does not shadow the field
     * AreaCode.
     */
    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getStoreOperateId() {
        return storeOperateId;
    }

    public void setStoreOperateId(String storeOperateId) {
        this.storeOperateId = storeOperateId;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getOperateId() {
        return operateId;
    }

    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreAppId() {
        return storeAppId;
    }

    public void setStoreAppId(String storeAppId) {
        this.storeAppId = storeAppId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
