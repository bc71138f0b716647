package com.jh.jhjsoncom.util;

import com.jh.util.GsonUtil;

/**
 * JSON 与对象互转, 同 com.jh.util.GsonUtil
 */
public class GsonUtils {

    /**
     * Every method here forwards to GsonUtil, so both produce the same output for the same input.
     */
    public static String toJson(Object object) {
        return GsonUtil.toJson(object);
    }

    /**
     * @param serializeNulls 值为 null 的字段是否写出
     */
    public static String toJson(Object object, boolean serializeNulls) {
        return GsonUtil.toJson(object, serializeNulls);
    }

    public static String format(Object object) {
        return GsonUtil.format(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GsonUtil.fromJson(json, clazz);
    }

    /**
     * parseMessage is GsonUtil's own, kept apart from fromJson.
     */
    public static <T> T parseMessage(String json, Class<T> clazz) {
        return GsonUtil.parseMessage(json, clazz);
    }
}
