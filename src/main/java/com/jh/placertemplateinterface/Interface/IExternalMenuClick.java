package com.jh.placertemplateinterface.Interface;

/**
 * Opens a menu item of the main screen's template from outside, by its id.
 */
public interface IExternalMenuClick {
	/**
	 * Called with the id of a menu item, as the template gives it.
	 */
	void onExternalClick(String menuId);
}
