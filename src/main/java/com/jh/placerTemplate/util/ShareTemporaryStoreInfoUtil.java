package com.jh.placerTemplate.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The store that a shared link opened, kept until the main screen shows again.
 */
public class ShareTemporaryStoreInfoUtil {
	private static ShareTemporaryStoreInfoUtil instance;
	private SharedPreferences preferences;

	private ShareTemporaryStoreInfoUtil(Context context) {
		// The application context is held, so no Activity is kept alive; only the first caller's
		// context counts.
		preferences = context.getApplicationContext().getSharedPreferences("ShareTemporaryStoreInfo", Context.MODE_PRIVATE);
	}

	public static synchronized ShareTemporaryStoreInfoUtil getInstance(Context context) {
		if (instance == null) {
			instance = new ShareTemporaryStoreInfoUtil(context);
		}
		return instance;
	}

	public void clearStoreInfo() {
		// Removes every key in this file.
		preferences.edit().clear().apply();
	}
}
