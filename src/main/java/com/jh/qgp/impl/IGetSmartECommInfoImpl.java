/*
 * Supplies order-item data to the smart e-commerce interface by returning, unchanged, the JSON
 * string that SmartECommDataInfoUtils builds.
 */
package com.jh.qgp.impl;

import com.jh.qgp.utils.SmartECommDataInfoUtils;
import com.jh.smartecomminfointerface.callback.IGetSmartECommInfo;

/**
 * Describe:实现获取智能电商需要的信息
 */
public class IGetSmartECommInfoImpl implements IGetSmartECommInfo {
    /**
     * Describe:获取订单详情
     */
    @Override
    public String getOrderItems() {

        return SmartECommDataInfoUtils.getSmartOrderItemJson();
    }
}
