package com.jh.placerTemplate.external.news;

import com.jh.component.Components;
import com.jh.newsinterface.constants.NewsConstants;

/**
 * The news that the main screen shows, when the app holds the news component.
 */
public class NewsController {
	private static NewsController instance;

	public static synchronized NewsController getInstance() {
		if (instance == null) {
			instance = new NewsController();
		}
		return instance;
	}

	public void getNewsData() {
		if (!Components.hasComponent(NewsConstants.NEWS_COMPONENT_NAME)) {
			return;
		}
	}
}
