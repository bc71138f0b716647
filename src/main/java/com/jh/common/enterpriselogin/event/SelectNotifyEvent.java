/*
 * Event posted when a store is picked, carrying that store and an int jump type.
 */
package com.jh.common.enterpriselogin.event;

import com.jh.common.enterpriselogin.model.res.StoreDataRes;

public class SelectNotifyEvent {
    private StoreDataRes.Store store;
    /**
     * Copied from EnterpriseStoreFragment.type at the moment of selection.
     */
    private int skipType;

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public StoreDataRes.Store getStore() {
        return store;
    }

    public void setStore(StoreDataRes.Store store) {
        this.store = store;
    }
}
