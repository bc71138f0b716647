package com.jh.webviewinterface.interfaces;

import android.app.Activity;
import android.content.Context;

import com.jh.webviewinterface.dto.JHWebViewData;

/**
 * Opens a web page of the web view component in its own screen.
 */
public interface IStartJHWebViewActivity {
	/**
	 * isFragment is passed straight through; JHWebReflection passes true. The window form needs an
	 * Activity to get the result back.
	 */
	void startJHWebViewActivity(Context context, JHWebViewData jhWebViewData, boolean isFragment);

	/** Opens the page as a window, for a result. */
	void startJHJHWebViewWindowActivity(Activity context, JHWebViewData jhWebViewData, int requestCode);
}
