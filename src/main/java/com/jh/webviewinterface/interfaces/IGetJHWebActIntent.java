package com.jh.webviewinterface.interfaces;

import android.content.Context;
import android.content.Intent;

import com.jh.webviewinterface.dto.JHWebViewData;

/**
 * The intent that opens a web page of the web view component.
 */
public interface IGetJHWebActIntent {
	/**
	 * Only builds the intent; starting it is left to the caller.
	 */
	Intent getJHWebActIntent(Context context, JHWebViewData jhWebViewData, boolean isFragment);
}
