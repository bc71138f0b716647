package com.jh.templateinterface.menu.clickbinder;

import android.content.Context;

import com.jh.templateinterface.model.SonMenuItem;

/**
 * Handles a click on a sub page's menu entry; true when the click was handled.
 */
public interface SonIMenuClickHandler {
	/**
	 * clazz may be empty. Each form returns true only when it handled the click.
	 */
	boolean click(SonMenuItem item, Class... clazz);

	boolean click(Context context, SonMenuItem item);
}
