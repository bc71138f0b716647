package com.jh.precisecontrolinterface.model;

import java.io.Serializable;

/**
 * Asks for a store's information as far as the user may see it.
 */
public class StoreInfoForAuthorityRequest implements Serializable {
    /**
     * Only setters exist and the fields are private, so their values can be read only by
     * reflection or serialization.
     */
    private String StoreId;
    private String UserId;

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }
}
