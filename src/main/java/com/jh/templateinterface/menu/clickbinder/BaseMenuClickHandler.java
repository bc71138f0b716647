/*
 * Remembers the id of the last clicked menu; isHomeMenu is true when either the given id or the
 * stored one is empty, or when they match.
 */
package com.jh.templateinterface.menu.clickbinder;

import android.text.TextUtils;

abstract class BaseMenuClickHandler {

	private String currentMenuId;

	public String getId(){
		return currentMenuId;
	}

	public void setCurrentId(String id){
		this.currentMenuId = id;
	}

	public boolean isHomeMenu(String id) {
		return TextUtils.isEmpty(id) || TextUtils.isEmpty(currentMenuId) || (!TextUtils.isEmpty(currentMenuId)&& currentMenuId.equals(id));
	}
}
