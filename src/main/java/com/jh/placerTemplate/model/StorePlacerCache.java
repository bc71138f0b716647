package com.jh.placerTemplate.model;

import android.content.Context;

import java.util.HashMap;

/**
 * The store of each page (column) by its name, for the pages that show one store.
 */
public class StorePlacerCache {
	private static StorePlacerCache instance;
	private HashMap<String, ResStore> stores = new HashMap<String, ResStore>();

	/**
	 * One cache for the process, whatever context is passed.
	 */
	public static synchronized StorePlacerCache getInstance(Context context) {
		if (instance == null) {
			instance = new StorePlacerCache();
		}
		return instance;
	}

	public ResStore getData(String name) {
		// Null for a name with no stored store.
		return stores.get(name);
	}

	public void clear() {
		stores.clear();
	}

	public static class ResStore {
		private String id;

		public ResStore(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
}
