package com.jh.webviewinterface.interfaces;

/**
 * Registers a class that the web view component runs for its pages.
 */
public interface IRegister2JHWebView {
	/**
	 * Registers the class rather than an instance; IUnRegister2JHWebView takes back the same
	 * class.
	 */
	void addOperationClass(Class<? extends IJHWebViewInterface> operationClass);
}
