package com.jh.qgp.dto;

/**
 * One coupon of a product (the coupons list of RealPromotionBean).
 */
public class SmartCouponsBean {
}
