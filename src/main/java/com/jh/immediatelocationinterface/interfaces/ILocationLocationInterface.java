package com.jh.immediatelocationinterface.interfaces;

import android.content.Context;

import com.jh.immediatelocationinterface.model.LocationMessage;

/**
 * The immediate location component: reports the user's place as it changes, and keeps its
 * reminder messages.
 */
public interface ILocationLocationInterface {
	void startImmedIateLocationService(Context context);

	/**
	 * The component's latest reminder message; LocationMessage carries its title and time.
	 */
	LocationMessage getMsgLastLocationMessage();

	String getImmedIateLocationMessageId();

	void deleteAllDate();
}
