/*
 * Holds a store id and SN, both set by the only constructor, which replaces SN's empty default
 * even when passed null.
 */
package com.jh.amapcomponent.supermap.mode.requset;

public class LotCommonStoreRequest {


    public String SN = "";

    public LotCommonStoreRequest(String StoreId, String SN) {
        this.storeId = StoreId;
        this.SN = SN;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String storeId;
}
