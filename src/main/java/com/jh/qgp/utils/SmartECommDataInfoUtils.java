/*
 * Holds one order item JSON string in a static field shared across the process. The value is null
 * until set, is kept only in memory, and every read is logged.
 */
package com.jh.qgp.utils;

import android.util.Log;

/**
 * 智慧电商订单数据工具类
 */
public class SmartECommDataInfoUtils {

    private static String smartOrderItemJson;

    /**
     * 获取数据
     */
    public static String getSmartOrderItemJson() {
        Log.e("kkk", smartOrderItemJson + "//");
        return smartOrderItemJson;
    }

    /**
     * 设置数据
     */
    public static void setSmartOrderItemJson(String json) {
        smartOrderItemJson = json;
    }
}
