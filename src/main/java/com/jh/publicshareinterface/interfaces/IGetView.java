package com.jh.publicshareinterface.interfaces;

import android.content.Context;

/**
 * The share component's views, and the WeChat key that it shares with.
 */
public interface IGetView {
	/**
	 * Each of the three views needs a Context. The WeChat key does not.
	 */
	IshareView getShareView(Context context);

	IShareDialog getShareDialog(Context context);

	IShareToOthersView getShareToOthersView(Context context);

	String getWXShareKey();
}
