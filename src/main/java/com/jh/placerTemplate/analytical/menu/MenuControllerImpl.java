/*
 * Holds the active menu: the item list, an id-keyed map of the same items, and copies of them in
 * TemplateConstants. getInstance(list, b) creates the controller on its first call; after that, a
 * call replaces the menu only when b is true. Each time a menu is installed, items with a parent
 * id are grouped by that id for MoreMenuConfig, and the id map and the default-page entry are
 * rebuilt.
 */
package com.jh.placerTemplate.analytical.menu;

import android.text.TextUtils;

import com.jh.menu.JHMenuItem;
import com.jh.menu.SideiItemDto;
import com.jh.templateinterface.constants.TemplateConstants;
import com.jh.util.GsonUtil;
import com.pelmedor.moremenu.MoreMenuConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuControllerImpl implements IMenuController {

	private ArrayList<JHMenuItem> mainMenus;
	private HashMap<String,JHMenuItem> mainMenu;
	private static MenuControllerImpl controller;
	/**
	 * If several items have defaultLoad set, the last one in the list fills
	 * TemplateConstants.defaultLoad; with duplicate ids, the later item replaces the earlier one
	 * in the map.
	 */
	private MenuControllerImpl(ArrayList<JHMenuItem> menuItems) {
		this.mainMenus = menuItems;
		TemplateConstants.menu  = null;
		TemplateConstants.items = menuItems; 
		mainMenu = new HashMap<String,JHMenuItem>();
		for (JHMenuItem menuItem : mainMenus) {
			mainMenu.put(menuItem.getId(), menuItem);
			if(menuItem.isDefaultLoad()) {

				// 设置 模板默认首页
				TemplateConstants.defaultLoad[0] = menuItem.getBusiness();
				TemplateConstants.defaultLoad[1] = menuItem.getId();
			}
		}
	}
	
	public static MenuControllerImpl getInstance(ArrayList<JHMenuItem> menuItems, boolean b) {
		if(controller == null) {
			// Groups child items by parent id in list order. For example, A and B with parent id P
			// give {P: [A, B]}; items with an empty parent id or the fixed id compared below are
			// left out.
			HashMap<String, List<JHMenuItem>> menu = new HashMap<String, List<JHMenuItem>>();
			ArrayList<JHMenuItem>  jMenuItem = new ArrayList<JHMenuItem>();
			for (JHMenuItem item : menuItems) {
				if(!TextUtils.isEmpty(item.getParentid())
						&& !"00000000-0000-0000-0000-000000000000".equals(item.getParentid())) {
					jMenuItem.add(item);
					String key = item.getParentid();
					List<JHMenuItem> list = menu.get(key);
					if(list == null) {
						list = new ArrayList<JHMenuItem>();
					}
					list.add(item);
					menu.put(key, list);
				}
			}
			MoreMenuConfig.getInstance().setMoreMenu(menu);
			controller = new MenuControllerImpl(menuItems);
		}else if(b){
			HashMap<String, List<JHMenuItem>> menu = new HashMap<String, List<JHMenuItem>>();
			ArrayList<JHMenuItem>  jMenuItem = new ArrayList<JHMenuItem>();
			for (JHMenuItem item : menuItems) {
				if(!TextUtils.isEmpty(item.getParentid())
						&& !"00000000-0000-0000-0000-000000000000".equals(item.getParentid())) {
					jMenuItem.add(item);
					String key = item.getParentid();
					List<JHMenuItem> list = menu.get(key);
					if(list == null) {
						list = new ArrayList<JHMenuItem>();
					}
					list.add(item);
					menu.put(key, list);
				}
			}
			MoreMenuConfig.getInstance().setMoreMenu(menu);
			controller.setJHMenuItem(menuItems);
		}
		return controller;
	}
	
	/* 同步Menu */
	private void setJHMenuItem(ArrayList<JHMenuItem> menuItems) {
		this.mainMenus = menuItems;
		TemplateConstants.menu  = null;
		TemplateConstants.items = menuItems;
		mainMenu = new HashMap<String,JHMenuItem>();
		for (JHMenuItem menuItem : mainMenus) {
			mainMenu.put(menuItem.getId(), menuItem);
			if(menuItem.isDefaultLoad()) {
				// 设置 模板默认首页
				TemplateConstants.defaultLoad[0] = menuItem.getBusiness();
				TemplateConstants.defaultLoad[1] = menuItem.getId();
			}
		}
	}
	/**
	 * Returns null until getInstance(list, b) has been called once.
	 */
	public static MenuControllerImpl getInstance() {
		return controller == null ? null : controller;
	}
	
	@Override
	public ArrayList<JHMenuItem> getMenuItems() {
		return mainMenus;
	}

	public HashMap<String,JHMenuItem> getMainMenu() {
		return mainMenu;
	}
	
	/**
	 * Returns null for an unknown id or before any menu is installed.
	 */
	public JHMenuItem getJHMenuItem(String id) {
		if(mainMenu != null && mainMenu.containsKey(id)) {
			return mainMenu.get(id);
		}
		return null;
	}

	/**
	 * Returns the first item whose extended JSON contains "PartName", whose parentflag equals 0,
	 * and whose parsed partId matches id ignoring case; items whose JSON fails to parse are
	 * skipped, and null means no match.
	 */
	public Object getBindSideiItemDto(String id) {
		for (JHMenuItem item : mainMenus) {
			String extList = item.getExtended();
			if(TextUtils.isEmpty(extList)) continue;
			if(extList.contains("PartName")) {
				if(Integer.valueOf(0).equals(item.getParentflag())) {
					try {
						SideiItemDto sideidto = GsonUtil.parseMessage(extList, SideiItemDto.class);
						SideiItemDto dto = sideidto;
						String partId = dto.getPartId();
						// A parsed DTO with no partId is skipped.
						if(partId != null && partId.equalsIgnoreCase(id)) {
							return item;	
						}	
					} catch (GsonUtil.JSONException e) {
						e.printStackTrace();
					}
					
				}
			}
		}
		return null;
	}
}
