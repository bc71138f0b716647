package com.jh.publicInterfaces;

/**
 * A page with a web view, which goes back in its history on the back key.
 */
public interface IWebViewGoBack {
	/** Goes back one page; false when the web view has nothing to go back to. */
	boolean isWebViewGoBack();
}
