/*
 * Request for looking up stores. It carries a store name, a size, app and user IDs and a store ID,
 * and all strings start null.
 */
package com.jh.precisecontrolcom.reformmanger.net.request;

public class ReqGetStore {

    private String StoreName;
    /**
     * An int that defaults to 0 when never set.
     */
    private int Size;
    private String AppId;
    private String UserId;
    /**
     * The only field starting with a lower-case letter, though its accessors follow the same
     * getStoreId/setStoreId pattern as the others.
     */
    private String storeId;

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public int getSize() {
        return Size;
    }

    public void setSize(int size) {
        Size = size;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
