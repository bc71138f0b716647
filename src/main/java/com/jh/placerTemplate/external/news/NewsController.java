package com.jh.placerTemplate.external.news;

import com.jh.component.Components;
import com.jh.newsinterface.constants.NewsConstants;

/**
 * The home page's news. Stand-in: the news component (and the service it reads) is not in this
 * app, so there is nothing to load.
 */
public class NewsController {
	private static NewsController instance;

	/**
	 * Created on first use; synchronized so that concurrent callers get the same instance.
	 */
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
