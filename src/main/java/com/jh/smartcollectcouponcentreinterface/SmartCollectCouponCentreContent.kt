/*
 * Name constants for the coupon-centre component and its interface.
 */
package com.jh.smartcollectcouponcentreinterface

const val COMPONENT_NAME="SmartCollectCouponCentre"
const val INTERFACE_NAME="ISmartCollectCouponCentre"
