/*
 * Handles a click on a top menu item or a side-menu item, returning a success flag.
 */
package com.jh.templateinterface.menu.clickbinder;

import android.content.Context;

import com.jh.menu.JHMenuItem;
import com.jh.menu.SideiItemDto;

public interface IMenuClickHandler {

	boolean click(final Context context,JHMenuItem item);
    boolean click(final Context context, final SideiItemDto itemDto);
}
