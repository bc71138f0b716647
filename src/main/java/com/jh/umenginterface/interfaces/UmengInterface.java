package com.jh.umenginterface.interfaces;

import android.content.Context;

import java.util.Map;

/**
 * The analytics component: records events.
 */
public interface UmengInterface {
	void onEvent(Context context, String eventId, String value);

	/**
	 * Records one event with several named values, where onEvent records a single value.
	 */
	void onEvenObject(Context context, String eventId, Map<String, String> values);
}
