package com.jh.monitorvideointerface.bean;

/**
 * Holds the caller's callback while its five-element recording runs, so the preview screen can
 * hand the result back.
 */
public class MFiveVideoCallBack {
	private static final MFiveVideoCallBack instance = new MFiveVideoCallBack();
	/**
	 * Holds one callback at a time. A new one replaces the previous, and the singleton keeps it
	 * referenced until it is set to null.
	 */
	private OnFiveVideoBack onFiveVideoBack;

	public static MFiveVideoCallBack getInstance() {
		return instance;
	}

	public OnFiveVideoBack getOnFiveVideoBack() {
		return onFiveVideoBack;
	}

	public void setOnFiveVideoBack(OnFiveVideoBack onFiveVideoBack) {
		this.onFiveVideoBack = onFiveVideoBack;
	}
}
