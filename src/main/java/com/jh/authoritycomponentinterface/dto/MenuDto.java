package com.jh.authoritycomponentinterface.dto;

import java.io.Serializable;

/**
 * What a menu is drawn for: the store whose rights decide its items.
 */
public class MenuDto implements Serializable {
	/**
	 * Null until set; the menu's items follow this store's rights.
	 */
	private StoreInfoForAuthority storeInfo;

	public StoreInfoForAuthority getStoreInfo() {
		return storeInfo;
	}

	public void setStoreInfo(StoreInfoForAuthority storeInfo) {
		this.storeInfo = storeInfo;
	}
}
