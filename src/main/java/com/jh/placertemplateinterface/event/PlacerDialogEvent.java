package com.jh.placertemplateinterface.event;

import com.jh.authoritycomponentinterface.dto.MenuDto;

/**
 * Asks the main screen to open a menu's second level as a dialog: its size and place in dp.
 */
public class PlacerDialogEvent {
	/** Id of the menu item whose children are shown. */
	public String id;
	public int width;
	public int height;
	public int gravity;
	public int x;
	public int y;
	/**
	 * Authority data for the menu whose children the dialog shows. It stays null unless assigned.
	 */
	public MenuDto menuDto;
}
