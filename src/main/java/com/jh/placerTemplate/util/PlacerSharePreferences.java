package com.jh.placerTemplate.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jh.common.app.application.AppSystem;

/**
 * The placer template's preferences: the icon address of each menu, whether a layout is stored.
 */
public class PlacerSharePreferences {
	private static PlacerSharePreferences instance;
	private SharedPreferences preferences;

	private PlacerSharePreferences() {
		// AppSystem's context must be set before the first call; the file is bound then for the
		// process.
		preferences = AppSystem.getInstance().getContext().getSharedPreferences("PlacerSharePreferences", Context.MODE_PRIVATE);
	}

	public static synchronized PlacerSharePreferences getInstance() {
		if (instance == null) {
			instance = new PlacerSharePreferences();
		}
		return instance;
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public SharedPreferences.Editor getEditor() {
		// Each call returns a new editor; its changes are kept only after its commit() or apply().
		return preferences.edit();
	}

	public void saveHaveLayout(boolean haveLayout) {
		preferences.edit().putBoolean("haveLayout", haveLayout).apply();
	}
}
