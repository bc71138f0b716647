package com.jh.webviewinterface.interfaces;

/**
 * The class name of the web view component's screen.
 */
public interface IGetJHWebViewActName {
	/**
	 * A class name as text, so the screen can be started without referring to its class.
	 */
	String getJHWWebActName();
}
