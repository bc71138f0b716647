/*
 * Hands out one shared Gson through the holder-class idiom, so the instance is created lazily on
 * first getInstance call without locking.
 */
package com.jh.qgp.network.helper;

import com.google.gson.Gson;

public class GsonHelper {

	private Gson mGson = new Gson();
	private static GsonHelper singleton = null;

	public static GsonHelper getInstance() {
		return SingletonInner.instance;
	}

	/**
	 * The JVM loads this nested class, and so builds the instance, only when getInstance first
	 * touches it.
	 */
	private static class SingletonInner {
		private static final GsonHelper instance = new GsonHelper();
	}

	public Gson getGson() {
		if (mGson == null) {
			mGson = new Gson();
		}
		return mGson;
	}
}
