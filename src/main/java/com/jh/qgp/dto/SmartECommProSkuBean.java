/*
 * Groups an app id and a sku id with two lists, the SKU entries and the spec entries, in a mutable
 * bean that has plain getters and setters.
 */
package com.jh.qgp.dto;

import java.util.List;

/**
 * description:SkuBean不变生成ui，知输入参数bean
 */


public class SmartECommProSkuBean {
    private String appId;
    private String skuId;
    /**
     * Nothing here ties an entry in skus to an entry in skuSpecs. The two lists are stored and
     * replaced separately, so any pairing or matching order is up to the caller.
     */
    private List<SmartECommSkuBean> skus;
    private List<SmartECommSkuSpecsBean> skuSpecs;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public List<SmartECommSkuBean> getSkus() {
        return skus;
    }

    public void setSkus(List<SmartECommSkuBean> skus) {
        this.skus = skus;
    }

    public List<SmartECommSkuSpecsBean> getSkuSpecs() {
        return skuSpecs;
    }

    public void setSkuSpecs(List<SmartECommSkuSpecsBean> skuSpecs) {
        this.skuSpecs = skuSpecs;
    }
}
