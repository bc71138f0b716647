package com.jh.placertemplateinterface.event;

/**
 * Tells the main screen's pages that a recording starts or stops.
 */
public class MessageBus {
	public static final int START = 1;
	public static final int STOP = 2;

	/**
	 * Either START or STOP; no other value is given a meaning here.
	 */
	public int msg;

	public MessageBus(int msg) {
		this.msg = msg;
	}
}
