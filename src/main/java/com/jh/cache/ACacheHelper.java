/*
 * Wraps MMKV's default store in one lazily built instance, so booleans go straight into MMKV and
 * other objects are saved as Gson JSON strings. Stored objects come back only as raw JSON text
 * through getAsString. formatKey builds keys that carry the app id and version. Storage errors are
 * caught and printed, so callers never see MMKV exceptions.
 */
package com.jh.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jh.common.application.PublicApplication;
import com.tencent.mmkv.MMKV;

import java.io.Serializable;

public class ACacheHelper {
    public static final String MENU_ITEM_CLICK = "menu_item_click";
    /**
     * Stays null if both initialization attempts fail. Each later storage call then throws inside
     * its own try block and is caught.
     */
    MMKV defaultMMKV;

    private final Gson gson;

    public Gson getGson() {
        return gson;
    }

    /**
     * Holder idiom: INSTANCE is built only when getInstance first touches this class, and JVM
     * class initialization runs that construction once.
     */
    private static class SingletonHolder {
        static final ACacheHelper INSTANCE = new ACacheHelper();
    }

    public static ACacheHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public MMKV getDefaultMMKV() {
        return defaultMMKV;
    }

    public void putBoolean(String key, boolean value) {
        try {
            defaultMMKV.putBoolean(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getBoolean(String key, boolean def) {
        try {
            return defaultMMKV.getBoolean(key, def);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Initialization is tried a second time if the first attempt throws, and the second failure is
     * only printed.
     */
    private ACacheHelper() {
        try {
            MMKV.initialize(PublicApplication.getInstance());
            defaultMMKV = MMKV.defaultMMKV();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                MMKV.initialize(PublicApplication.getInstance());
                defaultMMKV = MMKV.defaultMMKV();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        GsonBuilder builder = new GsonBuilder();
        gson = builder.create();
    }

    /**
     * For example, app id "a.b", version "1.0" and keyTail "Foo" give "a.b_1.0_newFoo". The same
     * tail therefore maps to a different key after a version change.
     */
    public static String formatKey(String keyTail) {
        return String.format("%s_%s_%s", AppInfoHolder.getInstance().getAppId(), AppInfoHolder.getInstance().getAppVersion(), "new" + keyTail);
    }


    /**
     * A null value writes nothing, so any value already stored under the key is kept.
     */
    private void putObjectByMMKV(String key, Object value) {
        if (value != null) {
            try {
                defaultMMKV.encode(key, gson.toJson(value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A missing key and a stored empty string both come back as null.
     */
    private String getObjectByMMKV(String key) {
        String value = null;
        try {
            value = defaultMMKV.decodeString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return value;
    }

    public void putObject(String key, Serializable value) {
        putObjectByMMKV(key, value);
    }


    /**
     * Returns the JSON text written by putObject, or null. Turning it back into an object is left
     * to the caller, for example through getGson.
     */
    public String getAsString(String key) {
        return getObjectByMMKV(key);
    }


}
