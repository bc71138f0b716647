package com.jh.advertisement.bean;

/**
 * What the launch advertisement request asks for: the app, the user, the product type and how many.
 */
public class AdvertiseRequestDTONew {
    private String AppId;
    private String UserId;
    private int ProductType;
    private boolean IsAnon;
    /**
     * Unset ints go out as 0 and IsAnon as false, so only the Strings can be null.
     */
    private int ADNum;

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public void setIsAnon(boolean isAnon) {
        IsAnon = isAnon;
    }

    public void setADNum(int ADNum) {
        this.ADNum = ADNum;
    }
}
