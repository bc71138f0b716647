package com.jh.webviewinterface.interfaces;

/**
 * Takes back a class registered with IRegister2JHWebView.
 */
public interface IUnRegister2JHWebView {
	/**
	 * Pass the same class that was given to addOperationClass.
	 */
	void removeOperationClass(Class<? extends IJHWebViewInterface> operationClass);
}
