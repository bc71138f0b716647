/*
 * Prepares GET requests on one shared GetBuilder, created on the first getJsonObject call and
 * reused afterwards. Each call resets the url, query params and common headers. tag, addHeader and
 * headers act on that shared builder, so getJsonObject must have run first.
 */
package com.jh.qgp.network.helper;

import com.jh.qgp.network.okhttp.SmartOkhttpOperation;
import com.jh.qgp.network.okhttp.builder.GetBuilder;

import java.util.Map;

public class NetWorkGetHelper {


	private GetBuilder mGetBuilder;

	private NetWorkGetHelper() {

	}

	public static final NetWorkGetHelper getInstance() {
		return SingletonHolder.INSTANCE;
	}

	public GetBuilder getJsonObject(String url, Map<String, String> map) {

		if (mGetBuilder == null) {
			mGetBuilder = SmartOkhttpOperation.getInstance().getOkhttp().get();
		}

		// The map is passed straight to params, and the same url and params are overwritten on
		// every call.
		mGetBuilder.url(url).params(map);

		// 塞公共head
		Map<String, String> head = SmartNetHeaderHelper.getHeader(null, null);
		mGetBuilder.headers(head);

		return mGetBuilder;
	}

	public GetBuilder tag(Object tag) {
		return mGetBuilder.tag(tag);
	}

	public GetBuilder addHeader(String key, String val) {
		return mGetBuilder.addHeader(key, val);
	}

	public GetBuilder headers(Map<String, String> head) {
		return mGetBuilder.headers(head);
	}

	private static class SingletonHolder {
		private static final NetWorkGetHelper INSTANCE = new NetWorkGetHelper();
	}

}
