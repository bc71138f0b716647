package com.jh.placerTemplate.placer;

import com.jh.placerTemplate.analytical.layout.model.Widget;

/**
 * A widget view that redraws itself from its layout widget and the menus.
 */
public interface INotifyData {
	void notify$();

	void reNotify$();

	String getWidgetID();

	void initView$(Widget widget);
}
