package com.jh.menu.view.linear;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Menu pictures from the assets.
 */
public class MoreMenuView {
	/**
	 * 从assets中获取图片; null when the asset can't be read.
	 */
	public static Drawable formAssert(Context context, String name) {
		InputStream is = null;
		try {
			is = context.getAssets().open(name);
			// A stream that can't be decoded gives null too, as an IOException does.
			return Drawable.createFromStream(is, null);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// The stream is closed in finally even after the return; a failing close is only
			// printed.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
