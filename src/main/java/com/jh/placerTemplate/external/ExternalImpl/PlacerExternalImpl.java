package com.jh.placerTemplate.external.ExternalImpl;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.menu.JHMenuItem;
import com.jh.placerTemplate.analytical.layout.LayoutControllerImpl;
import com.jh.placerTemplate.analytical.menu.MenuConfigLoader;
import com.jh.placerTemplate.analytical.menu.MenuControllerImpl;
import com.jh.placertemplateinterface.Interface.IExternalMenuClick;
import com.jh.placertemplateinterface.Interface.IPlacerExternal;
import com.jh.templateinterface.menu.clickbinder.IMenuClickHandler;
import com.jh.templateinterface.menu.clickbinder.MenuBinder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Parses the menus and the page layout: the ones stored for the current layout version
 * (menuUrl_VERSION.xml, layoutUrl_VERSION.xml in the app's files), else the ones that ship in the
 * assets (menuitem.json, layout.xml). Also opens a menu entry by its id for the other components.
 */
public class PlacerExternalImpl implements IPlacerExternal, IExternalMenuClick {
	public static final String MENU_ASSET = "menuitem.json";
	public static final String LAYOUT_ASSET = "layout.xml";

	@Override
	public void parseLayoutMenu() {
		Context context = AppSystem.getInstance().getContext();
		// The files are named by this version, e.g. version 3 gives menuUrl_3.xml; a null version
		// gives menuUrl_null.xml.
		String version = SharedPreferencesUtil.getInstance().getLayoutVersion();
		File menu = new File(context.getFilesDir(), "menuUrl_" + version + ".xml");
		File layout = new File(context.getFilesDir(), "layoutUrl_" + version + ".xml");
		try {
			InputStream is;
			// Both stored files must exist and the stored menu must parse; otherwise both menu and
			// layout come from the assets.
			if (menu.exists() && layout.exists() && MenuConfigLoader.newInstance().parseXmlStream(menu)) {
				is = new FileInputStream(layout);
			} else {
				MenuConfigLoader.newInstance().pase(context, MENU_ASSET);
				is = context.getAssets().open(LAYOUT_ASSET);
			}
			// Parse failures are only logged below; the previous layout then stays current.
			LayoutControllerImpl.parse(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onExternalClick(String menuId) {
		// Before any menu has been parsed the controller is null and the click is ignored.
		MenuControllerImpl controller = MenuControllerImpl.getInstance();
		JHMenuItem item = controller == null ? null : controller.getJHMenuItem(menuId);
		Context context = AppSystem.getInstance().getContext();
		IMenuClickHandler handler = MenuBinder.getInstance(context).getHandler();
		// An unknown id or no click handler does nothing.
		if (item != null && handler != null) {
			handler.click(context, item);
		}
	}
}
