package com.jh.publicInterfaces;

/**
 * Told the url in which the parameters were replaced, or that it could not be done.
 */
public interface IReplaceUrlResult {
	/**
	 * url already carries the replaced parameters.
	 */
	void success(String url);

	/**
	 * No reason is given when it fails.
	 */
	void fail();
}
