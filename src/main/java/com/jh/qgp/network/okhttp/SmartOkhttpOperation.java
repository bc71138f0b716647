/*
 * Holds one process-wide SmartOkHttpUtils that wraps SmartOkhttpClient's client. The request
 * helpers get their GET, POST, PUT and DELETE builders from it.
 */
package com.jh.qgp.network.okhttp;

public class SmartOkhttpOperation {
	private SmartOkHttpUtils helper;

	private SmartOkhttpOperation() {
		helper = new SmartOkHttpUtils(SmartOkhttpClient.getInstance().getClient());
	}

	public static final SmartOkhttpOperation getInstance() {
		return SingletonHolder.INSTANCE;
	}

	public SmartOkHttpUtils getOkhttp() {
		return helper;
	}

	private static class SingletonHolder {
		private static final SmartOkhttpOperation INSTANCE = new SmartOkhttpOperation();
	}

}
