/*
 * Models a special-offer block: a bottom-right link and image URL plus a list of ProductsBean
 * entries. Each entry describes one product with its special price, purchase limits, display tips,
 * ids and buy permission. Every item value except buyPermission is kept as a String, so numeric
 * values such as price and limit count must be parsed by callers before any arithmetic. The outer
 * bean and the nested items are plain mutable beans, and their fields and list start null until
 * set.
 */
package com.jh.qgp.dto;

import java.util.List;

public class SmartSpecialBean {

    private String bottomRightUrl;
    private String bottomRightImgUrl;
    /**
     * May be null when unset, so callers iterating it need a null check first.
     */
    private List<ProductsBean> products;

    public String getBottomRightUrl() {
        return bottomRightUrl;
    }

    public void setBottomRightUrl(String bottomRightUrl) {
        this.bottomRightUrl = bottomRightUrl;
    }

    public String getBottomRightImgUrl() {
        return bottomRightImgUrl;
    }

    public void setBottomRightImgUrl(String bottomRightImgUrl) {
        this.bottomRightImgUrl = bottomRightImgUrl;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * Declared static, so instances exist without an enclosing SmartSpecialBean and can be created
     * or held on their own. Each instance represents one product entry in the block.
     */
    public static class ProductsBean {
        private String bottomRight;
        private String joinlevel;
        private String limitCycle;
        /**
         * Stored as text rather than an int. Comparing it with a quantity first requires parsing,
         * and a null or non-numeric string would make that parse fail.
         */
        private String limitCount;
        /**
         * Also kept as a String, so no rounding or currency formatting is applied here. The value
         * is returned exactly as it was set.
         */
        private String specialPrice;
        private String topTip;
        private String specialType;//     商品项影响，参见“促销商品类型含义表
        private String productId;//     通用商品id
        private String specialCommoditiesId;// 	商品id
        private String limitDescription;//限购描述
        /**
         * A boxed Boolean, so it can be null as well as true or false. Using it directly in an if
         * condition unboxes it and throws NullPointerException when it is null.
         */
        private  Boolean buyPermission;
        private  String skuId;

        public String getTopTip() {
            return topTip;
        }

        public void setTopTip(String topTip) {
            this.topTip = topTip;
        }

        public String getBottomRight() {
            return bottomRight;
        }

        public void setBottomRight(String bottomRight) {
            this.bottomRight = bottomRight;
        }

        public String getLimitDescription() {
            return limitDescription;
        }

        public void setLimitDescription(String limitDescription) {
            this.limitDescription = limitDescription;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getSpecialType() {
            return specialType;
        }

        public void setSpecialType(String specialType) {
            this.specialType = specialType;
        }

        public String getJoinlevel() {
            return joinlevel;
        }

        public void setJoinlevel(String joinlevel) {
            this.joinlevel = joinlevel;
        }

        public String getLimitCycle() {
            return limitCycle;
        }

        public void setLimitCycle(String limitCycle) {
            this.limitCycle = limitCycle;
        }

        public String getLimitCount() {
            return limitCount;
        }

        public void setLimitCount(String limitCount) {
            this.limitCount = limitCount;
        }

        /**
         * Returns the boxed value unchanged, including null when it was never set.
         */
        public Boolean getBuyPermission() {
            return buyPermission;
        }

        public void setBuyPermission(Boolean buyPermission) {
            this.buyPermission = buyPermission;
        }

        /**
         * Returns the raw price string with no parsing or formatting.
         */
        public String getSpecialPrice() {
            return specialPrice;
        }

        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }

        public String getSpecialCommoditiesId() {
            return specialCommoditiesId;
        }

        public void setSpecialCommoditiesId(String specialCommoditiesId) {
            this.specialCommoditiesId = specialCommoditiesId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }
    }
}
