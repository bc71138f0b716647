package com.jh.precisecontrolinterface.model;

/**
 * A store on the map as the map configuration sees it: the user's role, the store (id, name,
 * state, type, place) and the user's own place.
 */
public class MapConfigParam {
    /**
     * Public mutable fields, filled by the caller for each store before getMapStoreImage is
     * called.
     */
    public int roleCode;
    public String roleConfig;
    public int mapDataType;
    public int storeStatus;
    public String storeId;
    public String storeName;
    public String storeAddress;
    /**
     * The store's coordinates and the user's coordinates are plain doubles. A double field left
     * unset is 0.0, not null.
     */
    public double storeLat;
    public double storeLng;
    public String selfAddress;
    public double selfLat;
    public double selfLng;
    public boolean TimeInfo;
}
