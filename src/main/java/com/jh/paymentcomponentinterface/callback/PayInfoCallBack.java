package com.jh.paymentcomponentinterface.callback;

/**
 * Told how a payment ended.
 */
public interface PayInfoCallBack {
	void success();

	/**
	 * A failure carries a code and a text; a cancel comes separately.
	 */
	void failed(int code, String error);

	void cancel();
}
