package com.jh.webviewinterface.interfaces;

import android.content.Context;
import android.view.View;

/**
 * A web view of the web view component.
 */
public interface IGetJHWebView {
	/**
	 * Typed as View, so callers depend on no particular web view class.
	 */
	View getJHWebView(Context context);
}
