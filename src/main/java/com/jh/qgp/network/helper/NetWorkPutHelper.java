/*
 * Prepares PUT requests with a JSON body and the common header map. It mirrors the DELETE helper:
 * one PutBuilder is created on the first putJson call and reused, and each call overwrites its
 * url, body and headers. tag, addHeader and headers apply to that shared builder and need a
 * putJson call before them.
 */
package com.jh.qgp.network.helper;

import com.google.gson.Gson;
import com.jh.qgp.network.okhttp.SmartOkhttpOperation;
import com.jh.qgp.network.okhttp.builder.PutBuilder;

import java.util.List;
import java.util.Map;

/**
 * gson方式
 */
public class NetWorkPutHelper {

	private PutBuilder mPutBuilder;

	private NetWorkPutHelper() {

	}

	public static final NetWorkPutHelper getInstance() {
		return SingletonHolder.INSTANCE;

	}

	public PutBuilder putJsonObject(String url, Object obj) {

		// A null obj is sent as "{}".
		String json = "{}";
		if (obj != null) {
			json = new Gson().toJson(obj);
		}
		if (mPutBuilder == null) {
			mPutBuilder = SmartOkhttpOperation.getInstance().getOkhttp().put();
		}

		mPutBuilder.url(url).jsonParams(json);

		// 塞公共head
		Map<String, String> head = SmartNetHeaderHelper.getHeader(null, null);
		mPutBuilder.headers(head);

		return mPutBuilder;
	}

	public PutBuilder putJsonArray(String url, List list) {
		// Null and empty lists both become "[]".
		String json = "[]";
		if (list != null && list.size() > 0) {
			json = new Gson().toJson(list);
		}

		if (mPutBuilder == null) {
			mPutBuilder = SmartOkhttpOperation.getInstance().getOkhttp().put();
		}
		mPutBuilder.url(url).jsonParams(json);

		// 塞公共head
		Map<String, String> head = SmartNetHeaderHelper.getHeader(null, null);
		mPutBuilder.headers(head);

		return mPutBuilder;
	}

	public PutBuilder tag(Object tag) {
		return mPutBuilder.tag(tag);
	}

	public PutBuilder addHeader(String key, String val) {
		return mPutBuilder.addHeader(key, val);
	}

	public PutBuilder headers(Map<String, String> head) {
		return mPutBuilder.headers(head);
	}

	private static class SingletonHolder {
		private static final NetWorkPutHelper INSTANCE = new NetWorkPutHelper();
	}
}
