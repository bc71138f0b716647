package com.jh.jhjsoncom.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON 与对象互转
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * @param serializeNulls 值为 null 的字段是否写出
     */
    public static String toJson(Object object, boolean serializeNulls) {
        return serializeNulls ? new GsonBuilder().serializeNulls().create().toJson(object) : GSON.toJson(object);
    }

    public static String format(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * 解析失败时返回 null
     */
    public static <T> T parseMessage(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
