package com.jh.placerTemplate.placer;

import android.content.Context;
import android.view.View;

import com.jh.placerTemplate.analytical.layout.model.BottomMenu;
import com.jh.placerTemplate.analytical.layout.model.Widget;
import com.jh.placerTemplate.placer.widget.bottomMenu.view.NewsMainMenuView;

import java.util.ArrayList;

/**
 * Makes the view of each layout widget and keeps the views that are drawn.
 */
public class WidgetControler {
	/**
	 * Static: views stay listed across redraws until clearAndDes() is called.
	 */
	private static ArrayList<INotifyData> widgets = new ArrayList<INotifyData>();

	/**
	 * The view of a widget, drawn; null for a widget type that has no view.
	 */
	public static View createView(Context context, Widget widget) {
		if (widget instanceof BottomMenu) {
			NewsMainMenuView menuView = new NewsMainMenuView(context, widget);
			// Drawn before it is returned, so the caller adds an already filled view.
			menuView.notify$();
			widgets.add(menuView);
			return menuView;
		}
		// Only BottomMenu widgets get a view; callers skip null.
		return null;
	}

	public static void clearAndDes() {
		widgets.clear();
	}
}
