package com.jh.qgp.dto;

/**
 * One SKU of a product (the skus list of SmartECommProSkuBean).
 */
public class SmartECommSkuBean {
}
