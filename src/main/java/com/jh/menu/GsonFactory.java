package com.jh.menu;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 
 * Json数据转换工具类
 * 
 */
public final class GsonFactory {

	private final Gson gson;

	/** 使用了单例**/
	private GsonFactory() {
		gson = new Gson();
	}

	/**
	 * Holder-class idiom: the JVM creates the instance on first use, and class initialization
	 * makes that creation thread-safe.
	 */
	public static GsonFactory getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/** transform the stream to the model
	 * @return the model***/
	@SuppressWarnings("hiding")
	public <T> T streamToModel(InputStream input, Class<T> T) {
		T model = null;
		// Uses the platform default charset, and the stream is never closed here, so closing it is
		// the caller's job.
		InputStreamReader reader = new InputStreamReader(input);
		// Returns null when the input is empty.
		model = gson.fromJson(reader, T);
		return model;
	}

	/** transform the string to the model
	 * @return the model***/
	@SuppressWarnings("hiding")
	public <T> T stringToModel(String jsonString, Class<T> T) {
		T model = null;
		// Gson returns null for a null or empty string rather than throwing.
		model = gson.fromJson(jsonString, T);
		return model;
	}

	private static final class SingletonHolder {

		private static final GsonFactory INSTANCE = new GsonFactory();
	}
}
