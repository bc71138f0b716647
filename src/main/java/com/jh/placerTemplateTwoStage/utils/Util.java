package com.jh.placerTemplateTwoStage.utils;

import android.app.Activity;

import com.jh.menu.JHMenuItem;
import com.jh.placerTemplate.analytical.menu.MenuControllerImpl;
import com.jh.placerTemplateThirdStage.activity.RectangleThirdStageActivity;

/**
 * Opens the next stage of a menu: the list of its entries.
 */
public class Util {
	public static void goRectangleTwoStage(Activity activity, String menuId) {
		MenuControllerImpl controller = MenuControllerImpl.getInstance();
		// With no controller or an unknown id, the title is empty but the stage still opens.
		JHMenuItem item = controller == null ? null : controller.getMainMenu().get(menuId);
		RectangleThirdStageActivity.startActivity(activity, menuId, item == null ? "" : item.getName());
	}
}
