package com.jh.qgp.goodsinterface.dto;

import java.io.Serializable;

/**
 * Which shop's goods list to open: the shop's app, its name and the category.
 */
public class ShopGoodsListTransInfo implements Serializable {
    /**
     * Each field is set once in the constructor and never changed. Any of the three may be null.
     */
    private String shopAppId;
    private String shopName;
    private String categoryId;

    public ShopGoodsListTransInfo(String shopAppId, String shopName, String categoryId) {
        this.shopAppId = shopAppId;
        this.shopName = shopName;
        this.categoryId = categoryId;
    }

    public String getShopAppId() {
        return shopAppId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
