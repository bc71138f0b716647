package com.jh.authoritycomponentinterface;

import android.content.Context;

/**
 * The authority component: a user's authority for an entry, and whether it may open (it tells
 * the user when not).
 */
public interface IGetAuthority {
    /**
     * The int returned here is meant to be passed back to showToast as its authority argument.
     */
    int getAuthority(String authority, String key, Object param);

    /**
     * Returns true when the entry may open; when it returns false, the user has already been told
     * why.
     */
    boolean showToast(Context context, String key, int authority, String navigateNote);
}
