package com.jh.jhwebview.patrol.reqbean;

/** Asks the server for the app of a store. */
public class TurnStoreInfoReq {
    private String storeId;
    private String type;

    /**
     * Both values are fixed at construction, and there are no setters.
     */
    public TurnStoreInfoReq(String storeId, String type) {
        this.storeId = storeId;
        this.type = type;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getType() {
        return type;
    }
}
