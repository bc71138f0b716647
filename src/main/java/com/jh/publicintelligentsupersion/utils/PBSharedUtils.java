package com.jh.publicintelligentsupersion.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jh.common.app.application.AppSystem;

/**
 * Values that the shared screens keep in the app's preferences, as JSON.
 */
public class PBSharedUtils {
	private static final String FILE = "public_intelligent_supersion";
	private static final PBSharedUtils INSTANCE = new PBSharedUtils();

	public static PBSharedUtils getInstance() {
		return INSTANCE;
	}

	private SharedPreferences preferences() {
		// Looked up on every call through AppSystem's context, so it works only once that context
		// is set.
		return AppSystem.getInstance().getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	/** The value kept under key, read as type (a String as it was kept); defaultValue when none. */
	@SuppressWarnings("unchecked")
	public <T> T getObject(String key, T defaultValue, Class<T> type) {
		String json = preferences().getString(key, null);
		if (json == null) {
			return defaultValue;
		}
		// Strings are kept raw rather than as JSON, so they come back without parsing; putObject
		// writes them the same way.
		if (type == String.class) {
			return (T) json;
		}
		try {
			T value = new Gson().fromJson(json, type);
			return value == null ? defaultValue : value;
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/** Keeps value under key as JSON (a String as it is). */
	public void putObject(String key, Object value) {
		String json = value instanceof String ? (String) value : new Gson().toJson(value);
		// commit writes synchronously on the calling thread.
		preferences().edit().putString(key, json).commit();
	}
}
