package com.jh.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to and from objects, through Gson. Text that does not parse gives a JSONException.
 */
public class GsonUtil {
    /**
     * One Gson, built once and shared by every call that keeps nulls out.
     */
    private static final Gson gson = new Gson();

    /** Thrown when a text is not the JSON that was asked for. */
    public static class JSONException extends RuntimeException {
        public JSONException(Throwable cause) {
            super(cause);
        }
    }

    public static String format(Object object) {
        return gson.toJson(object);
    }

    public static String formatString(Object object) {
        return gson.toJson(object);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /** With serializeNulls, fields that are null are written too. */
    public static String toJson(Object object, boolean serializeNulls) {
        // A new builder is made on each call that keeps nulls; other calls use the shared
        // instance.
        return serializeNulls ? new GsonBuilder().serializeNulls().create().toJson(object) : gson.toJson(object);
    }

    public static <T> T parseMessage(String json, Class<T> type) {
        try {
            // Any Gson failure, such as bad syntax or a field of the wrong type, leaves as a
            // JSONException.
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            throw new JSONException(e);
        }
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return parseMessage(json, type);
    }

    /** A JSON array as a list of the given type. */
    public static <T> List<T> parseList(String json, Class<T> type) {
        try {
            List<T> list = new ArrayList<T>();
            // Text that is not a JSON array, or an element of another shape, throws and ends as a
            // JSONException; an empty array gives an empty list.
            for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
                list.add(gson.fromJson(element, type));
            }
            return list;
        } catch (RuntimeException e) {
            throw new JSONException(e);
        }
    }
}
