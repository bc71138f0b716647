/*
 * Supplies a store list as a Fragment; the boolean governs title display.
 */
package com.jh.liveinterface.menuinterface;

import androidx.fragment.app.Fragment;

public interface IGetStoreListInterface {

	public final static  String InterfaceName = "IGetStoreListInterface";
	
	/**
	 * 获取列表
	 * @param showTitle
	 */
    Fragment getStoreList(boolean showTitle);
}
