package com.jh.placerTemplate;

import android.app.Application;

import com.jh.common.app.application.AppSystem;
import com.jh.component.AppInit;
import com.jh.eventControler.EventControler;
import com.jh.placerTemplate.util.EventReceiveController;

/**
 * The placer template's start-up: reads the layout type of the app and registers the template's
 * event handlers (menu clicks, layout updates, login).
 */
public class PlacerTemplateApp implements AppInit {
	/**
	 * Static and shared by the whole process; null until initApp has run.
	 */
	public static String layoutType;
	public static boolean isHaveMenu;

	@Override
	public void initApp(Application application, String processName) {
		// The value is read from appId.xml in the assets.
		layoutType = AppSystem.getInstance().readXMLFromAssets("appId.xml", "layoutType");
		EventControler.getDefault().register(new EventReceiveController());
	}
}
