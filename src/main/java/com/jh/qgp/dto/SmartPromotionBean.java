package com.jh.qgp.dto;

/**
 * One promotion of a product (the promotions list of RealPromotionBean).
 */
public class SmartPromotionBean {
}
