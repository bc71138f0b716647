package com.jh.webviewinterface.interfaces;

import androidx.fragment.app.Fragment;

import com.jh.webviewinterface.dto.JHWebViewData;

/**
 * A fragment that shows a web page of the web view component.
 */
public interface IGetJHWebViewFragment {
	Fragment getJHWebViewFragment(JHWebViewData jhWebViewData);

	/**
	 * The one-argument form leaves isFragment to the implementation to decide.
	 */
	Fragment getJHWebViewFragment(JHWebViewData jhWebViewData, boolean isFragment);
}
