package com.jh.placerTemplate.analytical.menu;

import com.jh.menu.JHMenuItem;

import java.util.ArrayList;

/**
 * The app's menus.
 */
public interface IMenuController {
	ArrayList<JHMenuItem> getMenuItems();
}
