package com.jh.jhwebview.qgp.bean;

/** What a shop page sends to open one of the app's own shop screens. */
public class JumpInterParamsBean {
    /**
     * All fields come from the shop page's JSON under these exact names, and any the page leaves
     * out stay null.
     */
    private String businessHomeLink;
    private String businessOrderId;
    private String businessType;
    private String businessViewOrderLink;
    private String commodityAppId;
    private String commodityId;
    private String commodityName;
    /**
     * This is a string, not a boolean, so test its text rather than its truth.
     */
    private String isOpenECGoodsDetail;
    private String levelId;
    private String levelName;
    private String menuId;
    /**
     * miniprogramType, openUIType and status are ints. One that the page leaves out reads as 0,
     * not null, so 0 can't tell absent from sent.
     */
    private int miniprogramType;
    private int openUIType;
    private String originId;
    private String path;
    private String shopId;
    private String signShopModel;
    private String skuId;
    private int status;
    /**
     * storeAppId, commodityAppId and wxAppId are separate fields, and none falls back on another
     * here.
     */
    private String storeAppId;
    private String storeId;
    private String storeName;
    private String title;
    private String wxAppId;

    public String getBusinessHomeLink() {
        return businessHomeLink;
    }

    public String getBusinessOrderId() {
        return businessOrderId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getBusinessViewOrderLink() {
        return businessViewOrderLink;
    }

    public String getCommodityAppId() {
        return commodityAppId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getIsOpenECGoodsDetail() {
        return isOpenECGoodsDetail;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getMenuId() {
        return menuId;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }

    public int getOpenUIType() {
        return openUIType;
    }

    public String getOriginId() {
        return originId;
    }

    public String getPath() {
        return path;
    }

    public String getShopId() {
        return shopId;
    }

    public String getSignShopModel() {
        return signShopModel;
    }

    public String getSkuId() {
        return skuId;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreAppId() {
        return storeAppId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTitle() {
        return title;
    }

    public String getWxAppId() {
        return wxAppId;
    }
}
