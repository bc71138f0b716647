package com.jh.liveinterface.interfaces;

import com.jh.liveinterface.dto.StoreBaseInfo;

/**
 * Keeps the store that the user has chosen, for the screens that work in it.
 */
public interface ISelectStoreCallback {
	/**
	 * SelectStoreCallbackImpl returns null when none is saved for the current user.
	 */
	StoreBaseInfo getStoreInfo();

	void saveStoreInfo(StoreBaseInfo storeBaseInfo);
}
