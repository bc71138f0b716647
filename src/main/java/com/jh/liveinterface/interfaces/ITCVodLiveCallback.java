/*
 * Supplies a live list as a Fragment built without arguments.
 */
package com.jh.liveinterface.interfaces;

import androidx.fragment.app.Fragment;

public interface ITCVodLiveCallback {
	
	public final static  String InterfaceName = "ITCVodLiveCallback";
	
	/**
	 * 获取直播列表 
	 */
	Fragment getTCVocLiveListFragment();

}
