/*
 * Prepares POST requests with a JSON body and the common header map. Unlike the DELETE and PUT
 * helpers, each postJson call asks SmartOkhttpOperation for a new PostBuilder. It remembers that
 * builder in mPostBuilder, so tag, addHeader and headers act on the most recently created request.
 * Those three need a postJson call first, because mPostBuilder is only set there.
 */
package com.jh.qgp.network.helper;

import com.google.gson.Gson;
import com.jh.qgp.network.okhttp.SmartOkhttpOperation;
import com.jh.qgp.network.okhttp.builder.PostBuilder;

import java.util.List;
import java.util.Map;

/**
 * gson方式
 */
public class NetWorkPostHelper {

	private PostBuilder mPostBuilder;

	private NetWorkPostHelper() {

	}

	public static final NetWorkPostHelper getInstance() {
		return SingletonHolder.INSTANCE;

	}

	/**
	 * A null obj becomes "{}". Each call builds a new POST builder, so state from one request does
	 * not carry into the next.
	 */
	public PostBuilder postJsonObject(String url, Object obj) {

		String json = "{}";
		if (obj != null) {
			json = new Gson().toJson(obj);
		}
		PostBuilder builder = SmartOkhttpOperation.getInstance().getOkhttp().post();
		// Remembered so the tag, addHeader and headers methods below reach this request.
		mPostBuilder = builder;

		builder.url(url).jsonParams(json);

		// 塞公共head
		Map<String, String> head = SmartNetHeaderHelper.getHeader(null, null);
		builder.headers(head);

		return builder;
	}

	public PostBuilder postJsonArray(String url, List list) {

		// A null list and an empty list both become "[]"; only a non-empty list is serialized by
		// Gson.
		String json = "[]";
		if (list != null && list.size() > 0) {
			json = new Gson().toJson(list);
		}

		PostBuilder builder = SmartOkhttpOperation.getInstance().getOkhttp().post();
		mPostBuilder = builder;
		builder.url(url).jsonParams(json);

		// 塞公共head
		Map<String, String> head = SmartNetHeaderHelper.getHeader(null, null);
		builder.headers(head);

		return builder;
	}

	public PostBuilder tag(Object tag) {
		return mPostBuilder.tag(tag);
	}

	public PostBuilder addHeader(String key, String val) {
		return mPostBuilder.addHeader(key, val);
	}

	public PostBuilder headers(Map<String, String> head) {
		return mPostBuilder.headers(head);
	}

	private static class SingletonHolder {
		private static final NetWorkPostHelper INSTANCE = new NetWorkPostHelper();
	}
}
