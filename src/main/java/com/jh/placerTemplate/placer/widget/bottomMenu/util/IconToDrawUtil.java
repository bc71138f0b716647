package com.jh.placerTemplate.placer.widget.bottomMenu.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * The drawable that a menu's icon number names ("icon3" or "3"); 0 when there is none.
 */
public class IconToDrawUtil {
	public static int getDrawResId(Context context, String iconum) {
		if (TextUtils.isEmpty(iconum)) {
			return 0;
		}
		// A name that already has the prefix keeps it, e.g. "icon3" stays icon3, not iconicon3.
		String name = iconum.startsWith("icon") ? iconum : "icon" + iconum;
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
