package com.jh.webviewinterface.interfaces;

/**
 * Reloads the web page that is open.
 */
public interface IRefreshJHWeb {
	/**
	 * Loads the given url; the no-argument form reloads the page already shown.
	 */
	void reFresh(String url);

	void reFresh();

	void reFreshHomePage();
}
