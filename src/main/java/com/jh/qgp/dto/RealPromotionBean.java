/*
 * Holds two lists side by side, one of promotions and one of coupons. The setters store each list
 * exactly as passed, with no null check or default, so a list stays null until it is set.
 */
package com.jh.qgp.dto;

import java.util.List;

public class RealPromotionBean {
    private List<SmartPromotionBean> promotions;

    private List<SmartCouponsBean> coupons;

    public List<SmartPromotionBean> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<SmartPromotionBean> promotions) {
        this.promotions = promotions;
    }

    public List<SmartCouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<SmartCouponsBean> coupons) {
        this.coupons = coupons;
    }
}
