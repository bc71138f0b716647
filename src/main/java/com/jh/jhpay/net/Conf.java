/*
 * Builds endpoint URLs by appending fixed paths to base addresses that AddressConfig looks up by
 * key. One key serves token refresh and another serves the shop APIs. The paths have no leading
 * slash, so each base must end with one. Order ids and operation names are joined unchanged.
 */
package com.jh.jhpay.net;

import com.jh.common.app.application.AddressConfig;

public class Conf {
    private static String getRefreshTokenUrl() {
        return AddressConfig.getInstance().getAddress("NewRestaurantOrderMealRefreshToken");
    }

    public static String getTokenUrl() {
        return getRefreshTokenUrl() + "mobToken/Refresh";
    }

    public static String getNewRefreshTokenUrl() {
        return getRefreshTokenUrl() + "mobToken/GetNewRefreshToken";
    }

    private static String getMainUrl() {
        return AddressConfig.getInstance().getAddress("ShopGoodsAddress");
    }
    /**
     * 获取支付方式
     */
    public static String getPayModeInfo(String orderId) {
        // The order id goes into the query string; for orderId "abc" the result is the base
        // followed by "pgs/api/PayOnline/GetPaymentModeByOrderId?orderId=abc".
        return getMainUrl() + "pgs/api/PayOnline/GetPaymentModeByOrderId?orderId="+orderId;
    }
    /**
     * 获取扫码支付方式
     */
    public static String getScanQrPayModeInfo(String orderId) {
        return getMainUrl() + "pgs/api/PayOnline/GetScanQRPaymentModeByOrderId?orderId="+orderId;
    }
    /**
     * 确认支付方式
     */
    public static String getPayInfo() {
        return getMainUrl() + "pgs/api/PayOnline/ConfirmPayWayAsync";
    }

    /**
     * 订单操作
     */
    public static String handleOperation(String operation) {
        return getMainUrl() + "oap/api/OrderManage/operation/"+operation;
    }
   /** 获取支付状态
     */
    public static String getPayStatus(String orderId) {
        // Here the order id is a path segment, placed between "OrderManage/" and "/State".
        return getMainUrl() + "oap/api/OrderManage/"+orderId +"/State";
    }

    /**
     * 添加支付方式
     */
    public static String addPayType(String orderId) {
        return getMainUrl() + "oap/api/PosOrders/"+orderId+"/Payments";
    }
}
