package com.jh.placerTemplate.util;

import android.content.Context;

/**
 * The user's type and roles in the organisation, as the server gave them.
 */
public class OrgAuthPreferencesManger {
	private static OrgAuthPreferencesManger instance;

	/**
	 * One instance per process; it holds no state, and each call brings its own context.
	 */
	public static synchronized OrgAuthPreferencesManger getInstances() {
		if (instance == null) {
			instance = new OrgAuthPreferencesManger();
		}
		return instance;
	}

	private void save(Context context, String key, String value) {
		// All values go to the "orgAuth" file; apply() writes in the background.
		context.getSharedPreferences("orgAuth", Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}

	public void saveUserType(Context context, String userType) {
		save(context, "user_type", userType);
	}

	public void saveUserRole(Context context, String userRole) {
		save(context, "user_role", userRole);
	}

	public void saveOrgAuthObtain(Context context, boolean obtain) {
		// Same file as the strings, under its own key.
		context.getSharedPreferences("orgAuth", Context.MODE_PRIVATE).edit().putBoolean("org_auth_obtain", obtain).apply();
	}
}
