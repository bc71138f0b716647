/*
 * Request body naming one store by two identifiers, StoreOrgId and StoreId, both null until their
 * setters are called.
 */
package com.jh.precisecontrolcom.patrol.model.req;

public class ReqGetStoreBasic {
    private String StoreOrgId;
    private String StoreId;


    public String getStoreOrgId() {
        return StoreOrgId;
    }

    public void setStoreOrgId(String storeOrgId) {
        StoreOrgId = storeOrgId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }


}
