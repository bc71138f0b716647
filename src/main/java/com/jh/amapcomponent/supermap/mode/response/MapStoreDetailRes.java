package com.jh.amapcomponent.supermap.mode.response;

import java.io.Serializable;

/**
 * A store's base data, handed to the live component's store detail screen.
 */
public class MapStoreDetailRes implements Serializable {
    private String AppId;
    private String StoreId;
    private String ShopAppId;
    private String StoreImage;
    private String EquipmentStatus;
    private String StoreName;
    private int SellType;

    public String getAppId() {
        return AppId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public String getShopAppId() {
        return ShopAppId;
    }

    public String getStoreImage() {
        return StoreImage;
    }

    public String getEquipmentStatus() {
        return EquipmentStatus;
    }

    public String getStoreName() {
        return StoreName;
    }

    public int getSellType() {
        return SellType;
    }
}
