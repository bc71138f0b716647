package com.jh.publicshareinterface.interfaces;

import android.view.View;

/**
 * The "share to others" entry of the settings: its title, and what a tap on it does.
 */
public interface IShareToOthersView {
	/**
	 * The caller gets the tap handler and the style setters, but not the view itself.
	 */
	View.OnClickListener getOnClickListener();

	void setTitles(String title);

	void setTextSize(int textSize);

	void setTextColor(int textColor);
}
