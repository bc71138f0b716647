package com.jh.qgp.dto;

/**
 * 订单操作事件枚举
 * 1 打印
 * 2 取消订单
 * 3 完成订单
 * 4 标记订单
 * 5 作废订单
 * 6 订单结账
 * 7 确认收货
 * 8 退款
 */

public enum OrderOperation {
    /**
     * Declaration order matches the numbered list above, so ordinal() is the list number minus
     * one: PRINT is 0, REFUND is 7.
     */
    PRINT,
    CANCEL,
    COMPLETE,
    MARK,
    VOID,
    CLOSE_ACCOUNT,
    RECEIVING,
    REFUND
}
