package com.jh.publicshareinterface.interfaces;

/**
 * Told how a share ended: through which app, or cancelled.
 */
public interface IShareResult {
	/**
	 * packageName names the app that the content went to.
	 */
	void success(String packageName);

	/**
	 * Called instead of success.
	 */
	void cancle();
}
