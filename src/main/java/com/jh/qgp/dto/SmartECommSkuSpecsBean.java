package com.jh.qgp.dto;

/**
 * One specification group of a product's SKUs (the skuSpecs list of SmartECommProSkuBean).
 */
public class SmartECommSkuSpecsBean {
}
