package com.jh.locationcomponentinterface.listener;

import com.jh.locationcomponentinterface.dto.LocationInfo;

/**
 * Receives the fixes of the location component.
 */
public interface JHLocationListener {
	/** A new fix; the flag tells whether it is the first one. */
	void onLocationChanged(LocationInfo locationInfo, boolean isFirst);

	/**
	 * The code arrives as a string, not a number, beside its message.
	 */
	void onError(String errorCode, String errorMsg);

	/** The app holds no location component. */
	void onComponentNotExisted();
}
