/*
 * Eagerly created singleton holding the parsed menu. init empties both lists and reads the cfgPath
 * asset, which defaults to menuitem.json with no leading slash, through JsonAdapter into mainmenu;
 * moreMenu is only emptied here. setCfgPath must come before init to matter, and getters return
 * null before init. A read or parse failure is printed, leaving mainmenu empty.
 */
package com.jh.menu;

import com.jh.common.application.PublicApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 菜单jsonJava文件的配置
 * 
 */
public class MenuConfig implements Serializable {
	/**
	 * MENU_LEVEL_ONE一级菜单，使用一个标志在区分
	 */
	public static final int MENU_LEVEL_ONE = 1;
	private static final MenuConfig config = new MenuConfig();
	private String cfgPath = "menuitem.json";
	private List<JHMenuItem> mainmenu;
	/**更多项目列表*/
	private List<MenuGroup> moreMenu;

	public static MenuConfig getInstance() {
		return config;
	}

	private MenuConfig() {
	}

	public void setCfgPath(String cfgPath) {
		this.cfgPath = cfgPath;
	}

	public String getCfgPath() {
		return cfgPath;
	}

	/** 菜单初始化*/
	public void init() {
		mainmenu = new ArrayList<JHMenuItem>();
		moreMenu = new ArrayList<MenuGroup>();
		readMenuConfig();
	}

	/** mainmenu
	 * @return the mainmenu*/
	public List<JHMenuItem> getMainMenuItemList() {
		return mainmenu;
	}
	public List<MenuGroup> getMoreMenuItemList() {
		return moreMenu;
	}
	/**
	 * 读取路径不加斜杠
	 */
	private void readMenuConfig() {
		JsonAdapter adapter = new JsonAdapter();
		try {
			mainmenu = adapter.convert(PublicApplication.getInstance().getResources().getAssets().open(cfgPath));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		}
}
