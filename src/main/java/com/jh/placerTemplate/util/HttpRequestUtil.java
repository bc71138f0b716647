package com.jh.placerTemplate.util;

/**
 * Stand-in: the service that hands out an app's layout and menu is not rebuilt; nothing is
 * fetched, and the layout and menu that ship in the assets stay.
 */
public class HttpRequestUtil {
	/**
	 * Does nothing; the current layout and menu stay.
	 */
	public static void getAppLayoutMenuInfo() {
	}
}
