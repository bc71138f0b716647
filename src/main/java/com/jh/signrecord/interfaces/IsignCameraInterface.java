/*
 * Nests a single-method callback that hands a JSON string to whoever implements it.
 */
package com.jh.signrecord.interfaces;

public interface IsignCameraInterface {

	interface ISCameraControlInter{

		void onCameraChange(String json);
	}
}
