/*
 * Prepares DELETE requests that carry a JSON body and the common header map. A single
 * DeleteBuilder is fetched from SmartOkhttpOperation on the first deleteJson call and then reused
 * for every later call, so each call overwrites url, body and headers on that same object. tag,
 * addHeader and headers act on whichever request was configured last, and they need one deleteJson
 * method to have run first, because the builder only exists after that.
 */
package com.jh.qgp.network.helper;

import com.google.gson.Gson;
import com.jh.qgp.network.okhttp.SmartOkhttpOperation;
import com.jh.qgp.network.okhttp.builder.DeleteBuilder;

import java.util.List;
import java.util.Map;

/**
 * gson方式
 */
public class NetWorkDeleteHelper {

	private DeleteBuilder mDeleteBuilder;

	private NetWorkDeleteHelper() {

	}

	public static final NetWorkDeleteHelper getInstance() {
		return SingletonHolder.INSTANCE;

	}

	public DeleteBuilder deleteJsonObject(String url, Object obj) {

		// A null obj is sent as an empty JSON object "{}".
		String json = "{}";
		if (obj != null) {
			json = new Gson().toJson(obj);
		}
		if (mDeleteBuilder == null) {
			mDeleteBuilder = SmartOkhttpOperation.getInstance().getOkhttp().delete();
		}

		mDeleteBuilder.url(url).jsonParams(json);

		// 塞公共head
		Map<String, String> head = SmartNetHeaderHelper.getHeader(null, null);
		mDeleteBuilder.headers(head);

		return mDeleteBuilder;
	}

	public DeleteBuilder deleteJsonArray(String url, List list) {
		// Both a null list and an empty list are sent as "[]"; only a non-empty list goes through
		// Gson.
		String json = "[]";
		if (list != null && list.size() > 0) {
			json = new Gson().toJson(list);
		}

		if (mDeleteBuilder == null) {
			mDeleteBuilder = SmartOkhttpOperation.getInstance().getOkhttp().delete();
		}
		mDeleteBuilder.url(url).jsonParams(json);

		// 塞公共head
		Map<String, String> head = SmartNetHeaderHelper.getHeader(null, null);
		mDeleteBuilder.headers(head);

		return mDeleteBuilder;
	}

	public DeleteBuilder tag(Object tag) {
		return mDeleteBuilder.tag(tag);
	}

	public DeleteBuilder addHeader(String key, String val) {
		return mDeleteBuilder.addHeader(key, val);
	}

	public DeleteBuilder headers(Map<String, String> head) {
		return mDeleteBuilder.headers(head);
	}

	private static class SingletonHolder {
		private static final NetWorkDeleteHelper INSTANCE = new NetWorkDeleteHelper();
	}
}
